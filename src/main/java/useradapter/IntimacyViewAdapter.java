package useradapter;

import com.app.user.view.IntimacyView;

/** Binding adapter: animates the intimacy view up to a level. */
public final class IntimacyViewAdapter {
    private IntimacyViewAdapter() {
    }

    public static void setLevel(IntimacyView view, Integer level) {
        view.setProgress(level == null ? 0 : level);
        view.restart();
    }
}
