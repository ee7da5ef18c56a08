/*
 * Holds int constants for other code to read by name, in two groups: thirty fixed literals named
 * as animations and attributes, and thirty entries copied from the generated R class's mipmap
 * group. The class runs no code and keeps no state beyond these static finals.
 */
package app.basic.event;

import com.blind.date.pan.xin.R;

public final class AttrMiscResIds {
    /**
     * The thirty literals down to attrSwipe are distinct and fill one unbroken run of consecutive
     * values, from attrOrientation 2131689473 up to animFadeIn 2131689502. Field order follows
     * neither the numbers nor the anim and attr prefixes, which interleave within the run.
     */
    public static final int animFadeIn = 2131689502;
    /**
     * These literals are compile-time constants, so javac copies each value into the classes that
     * use it, and a value changed here reaches those callers only after they are recompiled.
     */
    public static final int animFadeOut = 2131689499;
    public static final int attrRadius = 2131689494;
    public static final int attrColor = 2131689484;
    public static final int attrElevation = 2131689486;
    public static final int animSlideUp = 2131689501;
    public static final int attrPadding = 2131689491;
    public static final int animSlideDown = 2131689497;
    public static final int attrMargin = 2131689485;
    public static final int animBounce = 2131689496;
    public static final int attrTextSize = 2131689482;
    public static final int animPulse = 2131689500;
    public static final int attrIconSize = 2131689476;
    public static final int animRotate = 2131689498;
    public static final int attrBorder = 2131689483;
    public static final int attrShadow = 2131689495;
    public static final int attrGravity = 2131689489;
    public static final int attrAlpha = 2131689475;
    public static final int attrDivider = 2131689492;
    public static final int attrHint = 2131689488;
    public static final int attrLabel = 2131689477;
    public static final int attrTint = 2131689487;
    public static final int attrOrientation = 2131689473;
    public static final int attrWeight = 2131689481;
    public static final int attrRipple = 2131689490;
    public static final int attrSpacing = 2131689478;
    public static final int attrInset = 2131689479;
    public static final int attrCorner = 2131689493;
    public static final int attrFlavor = 2131689474;
    /**
     * Any new literal needs a value outside the run above; otherwise two fields share one id and
     * cannot be told apart by code that compares them.
     */
    public static final int attrSwipe = 2131689480;

    /**
     * From here on, each value is read from R.mipmap rather than written as a literal, so it
     * follows whatever ids the generated R assigns on each build. The number in each field name
     * matches the suffix of the mipmap name it copies.
     */
    public static final int matchHeader1 = R.mipmap.match_header_1;
    public static final int matchHeader2 = R.mipmap.match_header_2;
    public static final int matchHeader3 = R.mipmap.match_header_3;
    public static final int matchHeader4 = R.mipmap.match_header_4;
    public static final int matchHeader5 = R.mipmap.match_header_5;
    public static final int matchHeader6 = R.mipmap.match_header_6;
    public static final int matchHeader7 = R.mipmap.match_header_7;
    public static final int matchHeader8 = R.mipmap.match_header_8;
    public static final int matchHeader9 = R.mipmap.match_header_9;
    public static final int matchHeader10 = R.mipmap.match_header_10;
    public static final int matchHeader11 = R.mipmap.match_header_11;
    public static final int matchHeader12 = R.mipmap.match_header_12;
    public static final int matchHeader13 = R.mipmap.match_header_13;
    public static final int matchHeader14 = R.mipmap.match_header_14;
    public static final int matchHeader15 = R.mipmap.match_header_15;
    public static final int matchHeader16 = R.mipmap.match_header_16;
    public static final int matchHeader17 = R.mipmap.match_header_17;
    public static final int matchHeader18 = R.mipmap.match_header_18;
    public static final int matchHeader19 = R.mipmap.match_header_19;
    public static final int matchHeader20 = R.mipmap.match_header_20;
    public static final int matchHeader21 = R.mipmap.match_header_21;
    public static final int matchHeader22 = R.mipmap.match_header_22;
    public static final int matchHeader23 = R.mipmap.match_header_23;
    public static final int matchHeader24 = R.mipmap.match_header_24;
    public static final int matchHeader25 = R.mipmap.match_header_25;
    public static final int matchHeader26 = R.mipmap.match_header_26;
    public static final int matchHeader27 = R.mipmap.match_header_27;
    public static final int matchHeader28 = R.mipmap.match_header_28;
    public static final int matchHeader29 = R.mipmap.match_header_29;
    /**
     * No array or lookup spans matchHeader1 to matchHeader30, so code that wants the nth header
     * must name the field itself or build its own table.
     */
    public static final int matchHeader30 = R.mipmap.match_header_30;
}
