/*
 * Wraps another drawable and erases three fixed rectangles from its top-left corner, leaving
 * transparent holes. The rectangles are sized in dp, independent of screen size, and built once in
 * the constructor. draw renders the content into an offscreen layer, clears the path with CLEAR,
 * then composites the layer back. Alpha and colour filter go only to the wrapped content.
 */
package app.ui.cutout;

import app.util.DensityUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TopCutoutDrawable extends Drawable {
    public Drawable content;
    public Paint paint;
    public Context context;
    public Path cutoutPath = new Path();

        public TopCutoutDrawable(Context context, Drawable content) {
            this.content = content;
            this.context = context;

            float totalWidth = DensityUtil.dpToPxFloat(context, 124f);
            float totalHeight = DensityUtil.dpToPxFloat(this.context, 136.5f);

            // 左上角正方形，边长为总宽度的 35%
            float cutoutSize = totalWidth * 0.35f;
            // The square is 0.35 * 124 = 43.4 dp on a side at the canvas origin, leaving a 4.1 dp
            // gap above the lower rects at 47.5 dp.
            cutoutPath.addRect(
                    0, // 左边
                    0, // 上边
                    cutoutSize, // 右边
                    cutoutSize, // 下边
                    Path.Direction.CW
            );

            // Spans x 0 to 61.5 dp and y 47.5 to 136.5 dp.
            cutoutPath.addRect(
                    0, // 左边
                    DensityUtil.dpToPxFloat(this.context, 47.5f), // 上边
                    DensityUtil.dpToPxFloat(this.context, 61.5f), // 右边
                    totalHeight, // 下边
                    Path.Direction.CW
            );

            // Starts at 62.5 dp, leaving a 1 dp strip between the two lower rects, and ends at the
            // 124 dp total width.
            cutoutPath.addRect(
                    DensityUtil.dpToPxFloat(this.context, 62.5f), // 左边
                    DensityUtil.dpToPxFloat(this.context, 47.5f), // 上边
                    totalWidth, // 右边
                    totalHeight, // 下边
                    Path.Direction.CW
            );

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
        }
        @Override
        public void draw(@NonNull Canvas canvas) {
            // The path is in canvas coordinates and is not shifted by these bounds, so the holes
            // sit at the canvas origin.
            content.setBounds(getBounds());

            if (cutoutPath == null || cutoutPath.isEmpty()) {
                // 没有裁剪区域，直接绘制内容
                content.draw(canvas);
                return;
            }

            // 创建离屏 Layer
            int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint, Canvas.ALL_SAVE_FLAG);

            // 绘制原内容到 Layer
            content.draw(canvas);

            // 使用 CLEAR 混合模式擦除裁剪区域
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(cutoutPath, paint);
            // Resetting the mode keeps CLEAR off paint when the next draw passes it to saveLayer.
            paint.setXfermode(null);

            // 恢复画布状态
            canvas.restoreToCount(saveCount);
        }


        @Override
        public void setAlpha(int alpha) {
            content.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            content.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Any non-empty path leaves cleared pixels, so the result can never be opaque.
            return (cutoutPath == null || cutoutPath.isEmpty()) ? content.getOpacity() : PixelFormat.TRANSLUCENT;
        }

    }
