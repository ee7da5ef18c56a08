package res;

/** Item view types of the turntable lists: an award row is told apart by its layout. */
public final class ViewTypes {
    public static final int awardItem = ResourceIds.roomGiftTurntableAwardVh;
}
