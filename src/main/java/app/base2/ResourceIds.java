/*
 * Each int[] is an attribute array to pass to obtainStyledAttributes, and each int is an index for
 * reading the TypedArray that call returns. An index only means something on a TypedArray obtained
 * with its own array, which the R name after each equals sign shows.
 */
package app.base2;

import com.blind.date.pan.xin.R;

/** Styleable attribute arrays and indexes, pointing at the generated R. */
public final class ResourceIds {
    /**
     * These three arrays pair with the indexes below by their R prefix: SuperImageView with circle
     * and the open and round indexes, SuperRecyclerView with the divider, fading-edge, layoutMode,
     * maxHeight and spanCount ones, and SuperAppBarLayout with heightOffset.
     */
    public static final int[] SuperAppBarLayout = R.styleable.SuperAppBarLayout;
    public static final int[] SuperImageView = R.styleable.SuperImageView;
    public static final int[] SuperRecyclerView = R.styleable.SuperRecyclerView;
    /**
     * For example, reading circle from a TypedArray obtained for SuperRecyclerView reads a
     * different slot, not the circle attribute.
     */
    public static final int circle = R.styleable.SuperImageView_circle;
    public static final int dividerColor = R.styleable.SuperRecyclerView_dividerColor;
    public static final int dividerEnabled = R.styleable.SuperRecyclerView_dividerEnabled;
    public static final int dividerEnd = R.styleable.SuperRecyclerView_dividerEnd;
    public static final int dividerFirst = R.styleable.SuperRecyclerView_dividerFirst;
    public static final int dividerHeight = R.styleable.SuperRecyclerView_dividerHeight;
    public static final int dividerLast = R.styleable.SuperRecyclerView_dividerLast;
    public static final int dividerResId = R.styleable.SuperRecyclerView_dividerResId;
    public static final int dividerStart = R.styleable.SuperRecyclerView_dividerStart;
    /**
     * flowLayoutStyleable is R.styleable.BasicFlowLayout, and horizontalSpacingAttr and
     * verticalSpacingAttr index into it.
     */
    public static final int[] flowLayoutStyleable = R.styleable.BasicFlowLayout;
    public static final int hasBottomFadingEdge = R.styleable.SuperRecyclerView_hasBottomFadingEdge;
    public static final int hasLeftFadingEdge = R.styleable.SuperRecyclerView_hasLeftFadingEdge;
    public static final int hasRightFadingEdge = R.styleable.SuperRecyclerView_hasRightFadingEdge;
    public static final int hasTopFadingEdge = R.styleable.SuperRecyclerView_hasTopFadingEdge;
    public static final int heightOffset = R.styleable.SuperAppBarLayout_heightOffset;
    public static final int horizontalSpacingAttr = R.styleable.BasicFlowLayout_horizontalSpacing;
    public static final int layoutMode = R.styleable.SuperRecyclerView_layoutMode;
    public static final int maxHeight = R.styleable.SuperRecyclerView_maxHeight;
    public static final int openLeftBottom = R.styleable.SuperImageView_openLeftBottom;
    public static final int openLeftTop = R.styleable.SuperImageView_openLeftTop;
    public static final int openRightBottom = R.styleable.SuperImageView_openRightBottom;
    public static final int openRightTop = R.styleable.SuperImageView_openRightTop;
    public static final int roundHeight = R.styleable.SuperImageView_roundHeight;
    public static final int roundWidth = R.styleable.SuperImageView_roundWidth;
    public static final int spanCount = R.styleable.SuperRecyclerView_spanCount;
    /**
     * styleableAttrs is the AppCompatTheme array and themeAttr is its windowActionBar index, for
     * reading that flag from a theme.
     */
    public static final int[] styleableAttrs = R.styleable.AppCompatTheme;
    public static final int themeAttr = R.styleable.AppCompatTheme_windowActionBar;
    public static final int verticalSpacingAttr = R.styleable.BasicFlowLayout_verticalSpacing;
}
