package callback;

import com.app.business.user.QueryUserResponseBean;

/**
 * The partner-filter screen, as its presenter tells it how saving the profile went: the user as the
 * server now holds it, or the error's message.
 */
public interface ProfileSaveCallback {
    void onUserInfoSaved(QueryUserResponseBean userResponseBean);

    void onError(String errorMessage);
}
