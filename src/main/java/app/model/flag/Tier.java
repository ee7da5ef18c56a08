/*
 * Orders tiers by level, alternating non-exclusive and exclusive entries, with two tiers at level
 * 10; covers ranks one tier against another, and next advances a non-exclusive tier by one TIERS
 * slot.
 */
package app.model.flag;

public class Tier {
    /**
     * 等级
     */
    public final int level;
    /**
     * 互斥
     */
    public final boolean exclusive;

    public Tier(int level, boolean exclusive) {
        this.level = level;
        this.exclusive = exclusive;
    }

    /**
     * 等级低于 other 时为真；同等级时仅在非互斥或为 {@link Tier#TIER_9} 时为真
     */
    public boolean covers(Tier other) {
        // && binds tighter than ||; e.g. TIER_2 covers TIER_2, TIER_3 does not cover TIER_3, and
        // TIER_10_ALT does not cover TIER_10.
        return this.level < other.level || (!exclusive || TIER_9 == this) && this.level == other.level;
    }

    public Tier next() {
        // TIERS puts every tier but TIER_10_ALT at the index equal to its level, so level + 1
        // picks the following entry; e.g. TIER_2 gives TIER_3 and TIER_10 gives TIER_10_ALT.
        return !exclusive ? TIERS[level + 1] : this;
    }

    public static final Tier TIER_0 = new Tier(0, false);
    public static final Tier TIER_1 = new Tier(1, true);

    public static final Tier TIER_2 = new Tier(2, false);
    public static final Tier TIER_3 = new Tier(3, true);

    public static final Tier TIER_4 = new Tier(4, false);
    public static final Tier TIER_5 = new Tier(5, true);

    public static final Tier TIER_6 = new Tier(6, false);
    public static final Tier TIER_7 = new Tier(7, true);

    public static final Tier TIER_8 = new Tier(8, false);
    public static final Tier TIER_9 = new Tier(9, true);

    public static final Tier TIER_10 = new Tier(10, false);
    public static final Tier TIER_10_ALT = new Tier(10, true);

    public static final Tier[] TIERS = {
        TIER_0,
        TIER_1, TIER_2,
        TIER_3, TIER_4,
        TIER_5, TIER_6,
        TIER_7, TIER_8,
        TIER_9, TIER_10,
        TIER_10_ALT
    };
}
