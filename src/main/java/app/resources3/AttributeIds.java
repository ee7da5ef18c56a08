package app.resources3;

import com.blind.date.pan.xin.R;

/** Styleable attribute arrays and indexes, pointing at the generated R. */
public final class AttributeIds {
    public static final int[] KeepHeightWidthRadioLayout = R.styleable.KeepHeightWidthRadioLayout;
    public static final int[] MaxHeightRecyclerView = R.styleable.MaxHeightRecyclerView;
    public static final int[] RadiusCornerFrameLayoutForSurfaceView = R.styleable.RadiusCornerFrameLayoutForSurfaceView;
}
