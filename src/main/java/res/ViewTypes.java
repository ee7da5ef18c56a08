package res;

/** The turntable lists' award rows: the picture a prize shows while its image loads or when it fails. */
public final class ViewTypes {
    public static final int awardItem = DrawableIds.ic_prize_placeholder;
}
