package app.basic.event;

/**
 * The thirty values fill one unbroken block, from 2131689473 (attrOrientation) to 2131689502
 * (animFadeIn), with no duplicates. Declaration order does not follow value order, so never derive
 * an id from its position.
 */
public final class AttrMiscResIds {
    public static final int animFadeIn = 2131689502;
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
    public static final int attrSwipe = 2131689480;
}
