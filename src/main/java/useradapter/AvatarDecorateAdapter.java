package useradapter;

import com.app.user.view.AvatarDecorateView;

/** Binding adapter: shows a decoration state on an avatar. */
public final class AvatarDecorateAdapter {
    private AvatarDecorateAdapter() {
    }

    public static void setDecorateState(AvatarDecorateView view, AvatarDecorateView.AvatarDecorate state) {
        view.updateDecorateState(state);
    }
}
