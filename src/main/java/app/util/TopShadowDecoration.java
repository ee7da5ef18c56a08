/*
 * Paints a vertical gradient strip at the top of a RecyclerView, from startColor fading to
 * endColor. The strip spans the list's width and is as tall as the first attached child, measured
 * on the first draw. Both draw passes paint it.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.basic.util.KLog;

public class TopShadowDecoration extends RecyclerView.ItemDecoration {
    public LinearGradient gradient;
    public int shadowHeight;
    public Paint paint = new Paint();
    public final Rect bounds = new Rect();
    // Semi-transparent black fading to fully transparent.
    public int startColor = 0x99000000;
    public int endColor = Color.TRANSPARENT;

    public TopShadowDecoration() {
        this.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.paint.setAntiAlias(true);
    }

    /**
     * Reusing onDrawOver here paints the strip under the items and again over them in every frame.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        onDrawOver(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // This is the first attached child view, which after scrolling need not be adapter
        // position 0.
        View child = parent.getChildAt(0);
        if (child == null) {
            KLog.logDebug("RoomThreeDecoration", "onDrawOver: child is null");
            return;
        }
        // A shadowHeight of 0 means setup has not happened yet. Gradient, shader and bounds are
        // built once and then reused, so later changes in width or child height are not picked up.
        // A child that measures 0 repeats the setup on each draw.
        if (this.shadowHeight == 0) {
            this.shadowHeight = child.getMeasuredHeight();
            this.gradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.shadowHeight, this.startColor, this.endColor, Shader.TileMode.CLAMP);
            this.paint.setShader(this.gradient);
            this.bounds.set(0, 0, parent.getWidth(), this.shadowHeight);
        }
        c.save();
        c.drawRect(this.bounds, this.paint);
        c.restore();
    }
}
