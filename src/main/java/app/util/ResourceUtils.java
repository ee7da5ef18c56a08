package app.util;

import android.content.Context;

import app.res.ColorResources;

public class ResourceUtils {
    public static int getColor(Context context, int i) {
        return ColorResources.getColor(context.getResources(), i, null);
    }

    public static String getString2(Context context, int i) {
        // An unknown id throws Resources.NotFoundException.
        return context.getResources().getString(i);
    }
}
