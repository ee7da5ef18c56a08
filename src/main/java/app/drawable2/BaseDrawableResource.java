/*
 * Holds one non-null drawable as a resource. get hands each caller a new drawable from the held
 * one's constant state, and gives out the held instance itself only when there is no constant
 * state. initialize asks a bitmap behind the drawable to prepare for drawing.
 */
package app.drawable2;

import util.Preconditions;

import resource.Initializable;
import resource.Resource;

import graphics.BitmapSource;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class BaseDrawableResource<T extends Drawable> implements Resource<T>, Initializable {

   public final T drawable;

    public BaseDrawableResource(T drawable) {
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    @Override
    public final T get() {
        final Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            // Without a constant state no copy can be made, so every caller shares this one
            // instance.
            return drawable;
        }
        return (T) constantState.newDrawable();
    }

    @Override
    public void initialize() {
        // Other drawable types have no bitmap to prepare and are skipped.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof BitmapSource) {
            ((BitmapSource) drawable).getBitmap().prepareToDraw();
        }
    }
}
