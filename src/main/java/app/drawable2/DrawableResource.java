/*
 * Concrete drawable resource that reports the drawable's runtime class and an estimated byte size,
 * and frees nothing on recycle.
 */
package app.drawable2;

import resource.Resource;

import android.graphics.drawable.Drawable;

public final class DrawableResource extends BaseDrawableResource<Drawable> {

    public DrawableResource(Drawable drawable) {
        super(drawable);
    }

    public static Resource<Drawable> wrap(Drawable drawable) {
        // Returns null for a null drawable instead of letting the constructor reject it.
        if (drawable != null) {
            return new DrawableResource(drawable);
        }

        return null;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Estimates four bytes per pixel. A 10×20 drawable gives 800. If one dimension is -1 and
        // the other is 5, the product is -20, which is clamped to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {

    }
}
