/*
 * A FrameLayout that gives each SurfaceView or TextureView child rounded corners by installing a
 * round-rect outline provider and clipping to it when the child is added, and undoes both when the
 * child is removed. The radius comes from a styled attribute read once at construction, and a
 * radius of zero or less leaves added children unchanged.
 */
package com.mitezo.blind.date.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.basic.util.KLog;

import app.resources3.AttributeIds;

public class RadiusCornerFrameLayoutForSurfaceView extends FrameLayout {
    public static class RoundCornerOutlineProvider extends ViewOutlineProvider {
        public RoundCornerOutlineProvider(int radius) {
            this.radius = radius;
        }

        public final int radius;

        /**
         * All padding is zero, so the outline covers the child's full size: a 300x200 child with
         * radius 16 gets Rect(0,0,300,200) with 16 px corners.
         */
        @Override
        public void getOutline(View view, Outline outline) {
            int paddingLeft = 0;
            int paddingTop = 0;
            int paddingRight = 0;
            int paddingBottom = 0;
            // The outline uses the child's own laid-out size, anchored at its top-left.
            int width = view.getWidth();
            int height = view.getHeight();
            outline.setRoundRect(new Rect(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom), radius);
        }
    }

    public RadiusCornerFrameLayoutForSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0, 0);
    }

    public RadiusCornerFrameLayoutForSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs, defStyleAttr, 0);
    }

    public int radius = 0;

    /**
     * The radius is copied into a new provider for each child, so a later setRadius does not
     * change children already added.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof SurfaceView || child instanceof TextureView) {
            if (radius > 0) {
                KLog.logVerbose("surfaceView加圆角：" + radius);
                ViewOutlineProvider provider = new RoundCornerOutlineProvider(radius);
                child.setOutlineProvider(provider);
                child.setClipToOutline(true);
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child instanceof SurfaceView || child instanceof TextureView) {
            // Only outlines of this class's provider type are cleared, so a provider set elsewhere
            // stays in place.
            if (child.getOutlineProvider() instanceof RoundCornerOutlineProvider) {
                KLog.logVerbose("surfaceView去圆角：" + radius);
                child.setOutlineProvider(null);
                child.setClipToOutline(false);
            }
        }
    }

    public void setRadius(int value) {
        this.radius = value;
    }

    public boolean attrsLoaded = false;

    /**
     * The attrsLoaded flag makes every call after the first a no-op, even with different
     * arguments.
     */
    public final void loadAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrsLoaded) {
            return;
        }
        attrsLoaded = true;
        TypedArray array = null;
        try {
            array = getContext().obtainStyledAttributes(attrs, AttributeIds.RadiusCornerFrameLayoutForSurfaceView, defStyleAttr, defStyleRes);
            // Reads index 0 as a pixel size, defaulting to 0 when the attribute is absent.
            radius = array.getDimensionPixelSize(0, 0);
        } catch (Exception e) {
            // the radius keeps its current value
        } finally {
            if (array != null) {
                array.recycle();
            }
        }
    }
}
