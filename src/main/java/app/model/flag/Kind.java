/*
 * Defines five fixed flag kinds, each an immutable code with enabled and legacy switches, listed
 * in KINDS so each array index equals its code; only KIND_2 is disabled and only KIND_1 is legacy.
 */
package app.model.flag;

public class Kind {
    public static final Kind KIND_0 = new Kind(0, true, false);
    @Deprecated
    public static final Kind KIND_1 = new Kind(1, true, true);
    public static final Kind KIND_2 = new Kind(2, false, false);
    public static final Kind KIND_3 = new Kind(3, true, false);
    public static final Kind KIND_4 = new Kind(4, true, false);

    /**
     * 类型
     */
    public final int code;
    /**
     * 是否启用
     */
    public final boolean enabled;
    /**
     * 是否旧版
     */
    public final boolean legacy;

    public Kind(int code, boolean enabled, boolean legacy) {
        this.code = code;
        this.enabled = enabled;
        this.legacy = legacy;
    }

    public static final Kind[] KINDS = {KIND_0, KIND_1, KIND_2, KIND_3, KIND_4};
}
