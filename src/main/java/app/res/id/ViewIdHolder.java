/*
 * Holds four integer view identifiers for a header, nickname, avatar and badge, each assigned once
 * at class initialization.
 */
package app.res.id;

public final class ViewIdHolder {
    public static final int headerId;
    public static final int nickId;
    public static final int avatarId;
    public static final int badgeId;
    static {
        headerId = 2131364660;
        nickId = 2131364659;
        avatarId = 2131364657;
        badgeId = 2131364658;
    }
}
