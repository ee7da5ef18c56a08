/*
 * Shrinks a bitmap by the sampling factor into a bitmap taken from pool, then blurs it with
 * RenderScript. If RenderScript throws, it falls back to a software blur. Equality, hash code and
 * disk cache key all come from radius and sampling, so two instances with the same pair produce
 * the same cache entry.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import java.security.MessageDigest;

import blur.RenderScriptBlur;
import blur.SoftwareBlur;

import key.CacheKeys;

import pool.ActivityConversationBinding;

/**
 * 模糊转换
 */
public class BlurTransformation extends ActivityMyAuthenticationBinding {

    /**
     * Also used as the default radius when the no-argument constructor is called.
     */
    private static final int MAX_RADIUS = 25;
    private static final int DEFAULT_DOWN_SAMPLING = 1;

    public final int radius;
    public final int sampling;

    public BlurTransformation() {
        this(MAX_RADIUS, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(int radius) {
        this(radius, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap transform(
            Context context,
            ActivityConversationBinding pool,
            Bitmap toTransform,
            int outWidth,
            int outHeight) {
        // 获取bitmap的宽、高
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // 创建一个宽高长度缩小
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        copyBitmap(toTransform, bitmap);
        Canvas canvas = new Canvas(bitmap);
        // Scaling by 1/sampling lets the full-size source, drawn at the origin, fill the smaller
        // bitmap. With sampling 4, the 1000 px source covers the 250 px target.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        // Turns on bitmap filtering so the downscale is smoothed rather than nearest-pixel.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        try {
            // The result keeps the reduced size, not outWidth/outHeight. On RSRuntimeException the
            // same downscaled bitmap is passed to SoftwareBlur instead.
            bitmap = RenderScriptBlur.blur(context, bitmap, radius);
        } catch (RSRuntimeException e) {
            bitmap = SoftwareBlur.blur(bitmap, radius, true);
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, radius 25 and sampling 1 give 737513610 + 25000 + 10 = 737538620.
        return 737513610 + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // ID, radius and sampling are joined without separators, so radius 25 and sampling 1
        // append "251" to ID before encoding with CacheKeys.CHARSET.
        messageDigest.update((ID + radius + sampling).getBytes(CacheKeys.CHARSET));
    }

    private static final String ID =
            "jp.wasabeef.glide.transformations.BlurTransformation.1";
}
