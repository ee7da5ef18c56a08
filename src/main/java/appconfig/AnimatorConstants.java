package appconfig;

/** Window animations of dialogs: DEFAULT_ANIMATOR is none, as DialogConfig's default has. */
public final class AnimatorConstants {
    public static final int DEFAULT_ANIMATOR = -1;

    private AnimatorConstants() {
    }
}
