/*
 * Static page-opening entry points taking a URL, or a path plus a parameter map; both bodies are
 * empty.
 */
package app.common;

import android.content.Context;

import java.util.Map;

public class ActivityNavigator {
    public static void openPage(Context context, String url) {
    }

    public static void openPageWithParams(Context context, String path, Map<String, String> params) {
    }
}
