/*
 * Loads drawables by resource id, trying the compat loader first and falling back to plain
 * Resources lookup. loadDrawableWithTheme and loadDrawable both pass through loadDrawableCompat.
 * The shared vectorEnabled flag, once cleared, makes every later call skip the compat loader.
 */
package app.drawable2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import compat.CompatDrawables;

import content.ContextDrawables;

import res.ResourceDrawables;

import theme.ThemedContextWrapper;

public final class DrawableLoader {
    // Cleared once the compat loader turns out to be missing at runtime.
    public static volatile boolean vectorEnabled = true;

    public static Drawable loadResourcesDrawable(Context context,
                                                 int resId,
                                                 Resources.Theme theme) {
        return ResourceDrawables.getDrawable(context.getResources(), resId, theme);
    }

    /**
     * The compat attempt can end in four ways. Success returns its drawable. A missing class
     * clears the flag and falls back to Resources. A not-found error also falls back to Resources.
     * An IllegalStateException is rethrown when both contexts share a package; otherwise the
     * drawable is loaded through the resource context.
     */
    public static Drawable loadDrawableCompat(Context context,
                                              Context resourceContext,
                                              int resId,
                                              Resources.Theme theme) {
        try {
            if (vectorEnabled) {
                return loadAppCompatDrawable(resourceContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            vectorEnabled = false;
        } catch (IllegalStateException e) {
            // The exception is only absorbed when the drawable comes from another package's
            // context.
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }

            return ContextDrawables.getDrawable(resourceContext, resId);
        } catch (Resources.NotFoundException ignore) {

        }

        // A null theme is replaced by the resource context's own theme for this lookup.
        return loadResourcesDrawable(resourceContext, resId, theme != null ? theme
                : resourceContext.getTheme());
    }

    public static Drawable loadAppCompatDrawable(Context context,
                                                 int resId,
                                                 Resources.Theme theme) {
        if (theme != null) {
            // The theme takes effect by wrapping the context, since the compat lookup takes only a
            // context and an id.
            context = new ThemedContextWrapper(context, theme);
        }

        return CompatDrawables.getDrawable(context, resId);
    }

    public static Drawable loadDrawableWithTheme(Context context,
                                                 int resId,
                                                 Resources.Theme theme) {
        return loadDrawableCompat(context, context, resId, theme);
    }

    public static Drawable loadDrawable(Context context,
                                        Context resourceContext,
                                        int resId) {
        // With no theme, the compat lookup uses the resource context unwrapped.
        return loadDrawableCompat(context, resourceContext, resId, null);
    }
}
