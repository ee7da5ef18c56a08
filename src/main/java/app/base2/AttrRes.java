package app.base2;

/**
 * Layout resource ids. The constants are compile-time inlined, so callers need recompiling after a
 * change. The value of dialogLayout must stay the layout inflated by IosPromptDialog.
 */
public final class AttrRes {
    public static final int attr2131558817 = 2131558817;

    public static final int attr2131558819 = 2131558819;

    public static final int attr2131558818 = 2131558818;

    public static final int attr2131558815 = 2131558815;

    public static final int attr2131558480 = 2131558480;

    public static final int attr2131558816 = 2131558816;

    public static final int attr2131559154 = 2131559154;

    public static final int attr2131558479 = 2131558479;

    public static final int attr2131559087 = 2131559087;

    public static final int attr2131558489 = 2131558489;

    public static final int attr2131558820 = 2131558820;

    public static final int attr2131558477 = 2131558477;

    public static final int attr2131558532 = 2131558532;

    public static final int attr2131558492 = 2131558492;

    public static final int attr2131558493 = 2131558493;

    public static final int attr2131558478 = 2131558478;

    public static final int dialogLayout = 2131558531;

}
