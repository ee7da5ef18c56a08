// Stand-in for RongCloud IM 5.x io.rong.imkit.picture.PictureSelector: reads the pictures a picker returned
// (the result Intent's data or clip data; the boolean extra "isOriginal" marks full-size pictures).
package io.rong.imkit.picture;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import io.rong.imkit.picture.entity.LocalMedia;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        boolean original = data.getBooleanExtra("isOriginal", false);
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    result.add(new LocalMedia(uri.toString(), original));
                }
            }
        } else if (data.getData() != null) {
            result.add(new LocalMedia(data.getData().toString(), original));
        }
        return result;
    }
}
