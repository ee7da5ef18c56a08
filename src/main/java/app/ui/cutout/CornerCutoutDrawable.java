/*
 * Wraps another drawable and erases three rectangles from it, leaving transparent holes. The
 * constructor builds the path once from the status bar height and screen width. draw renders the
 * content into an offscreen layer, clears the path with CLEAR, then composites the layer back.
 * Alpha and colour filter go only to the wrapped content.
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

public class CornerCutoutDrawable extends Drawable {
    public Drawable content;
    public Paint paint;
    public Context context;
    public Path cutoutPath = new Path();

        public CornerCutoutDrawable(Context context, Drawable content) {
            this.content = content;
            this.context = context;

            float statusBarHeight = DensityUtil.getStatusBarHeight(context);
            float screenWidth = DensityUtil.getScreenWidth(context);

            // 左上角正方形，边长为可用宽度的 35%
            float cutoutSize = (screenWidth - dp(24)) * 0.35f;
            float topPadding = statusBarHeight + dp(24);
            // Example at 3 px per dp, 1080 px width and a 72 px status bar: cutoutSize is (1080 -
            // 72) * 0.35 = 352.8 and topPadding is 144, so the square spans x 36 to 388.8 and y
            // 144 to 496.8.
            cutoutPath.addRect(
                    dp(12), // 左边
                    topPadding, // 上边
                    dp(12) + cutoutSize, // 右边
                    topPadding + cutoutSize, // 下边
                    Path.Direction.CW
            );

            // Same example: the top edge is 34.42 + 144 + 352.8 + 1 = 532.22 and the bottom edge
            // is 1108.8 + 144 + 1 = 1253.8; this rect ends 1 dp left of centre at 537.
            cutoutPath.addRect(
                    dp(12), // 左边
                    cutoutSize*12/(float)123 + topPadding + cutoutSize + 1f, // 上边
                    screenWidth / 2 - dp(1), // 右边
                    (screenWidth - dp(24))*1.1f + topPadding + 1f, // 下边
                    Path.Direction.CW
            );

            // Starts 1 dp right of centre, leaving a 2 dp strip between the two lower rects.
            cutoutPath.addRect(
                    screenWidth / 2 + dp(1), // 左边
                    cutoutSize*12/(float)123 + topPadding + cutoutSize + 1f, // 上边
                    screenWidth - dp(12), // 右边
                    (screenWidth - dp(24))*1.1f + topPadding + 1f, // 下边
                    Path.Direction.CW
            );

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
        }

    public final float dp(int dp) {
        return DensityUtil.dpToPx(context, dp);
    }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // The path is in canvas coordinates and is not shifted by these bounds, so the holes
            // stay at fixed screen positions.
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
