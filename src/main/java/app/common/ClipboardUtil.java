/*
 * Copies text to the system clipboard and reads text back from it, fetching the clipboard service
 * from the given context on each call. Both methods swallow any exception, so failures are silent
 * and reading simply yields null.
 */
package app.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import app.basic.toast.ToastUtil;

public class ClipboardUtil {

    public static void copyText(Context context, CharSequence content) {
        // Null or empty content returns before the clipboard is touched, so no success toast is
        // shown.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(
                    Context.CLIPBOARD_SERVICE);
            if (manager == null) {
                return;
            }

            ClipData clipData = ClipData.newPlainText("text", content);
            if (clipData == null) {
                return;
            }

            manager.setPrimaryClip(clipData);
            // The toast is shown only after setPrimaryClip returns without throwing.
            ToastUtil.show("复制成功");
        } catch (Exception e) {
        }
    }

    public static String readClipboardText(Context context) {
        try {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(
                    Context.CLIPBOARD_SERVICE);
            if (manager == null) {
                return null;
            }

            ClipData cdata = manager.getPrimaryClip();
            // Null is returned when there is no clip or the clip holds no items, just as when the
            // service is unavailable.
            if (cdata == null || cdata.getItemCount() <= 0) {
                return null;
            }

            ClipData.Item item = cdata.getItemAt(0);
            if (item == null) {
                return null;
            }

            // coerceToText turns a non-text item, such as a URI or intent, into text, so the first
            // item's text form is returned whatever its kind.
            CharSequence cs = item.coerceToText(context);
            if (cs == null) {
                return null;
            }

            return cs.toString();
        } catch (Exception e) {
        }
        return null;
    }
}
