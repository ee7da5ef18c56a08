// Stand-in plumbing (no RongCloud counterpart): finds the app's ids and layouts by name at run time, so the
// kit's views carry the ids the app looks up (io.rong.sight.R and io.rong.imkit.R are made by aapt from the
// app's own resource table) and the layouts the app defines under the kit's names replace the built-in views.
package io.rong.imkit.utils;

import android.content.Context;
import android.view.View;

public final class ResourceLookup {

    private ResourceLookup() {
    }

    /** The id of that name, or 0 when the app defines none. */
    public static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** The layout of that name, or 0 when the app defines none. */
    public static int layout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /** Gives the view the id of that name, when the app defines one. */
    public static <T extends View> T withId(T view, String name) {
        int id = id(view.getContext(), name);
        if (id != 0) {
            view.setId(id);
        }
        return view;
    }

    /** The view of that id name under root, or null. */
    public static <T extends View> T find(View root, String name) {
        int id = id(root.getContext(), name);
        return id == 0 ? null : root.findViewById(id);
    }
}
