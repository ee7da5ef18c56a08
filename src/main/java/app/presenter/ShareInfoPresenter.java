/*
 * Sends a WeChat authorization code or a user query through WechatAuthModel and relays each
 * outcome to the view. initModel must run first, since it creates the model and registers this as
 * its callback. A successful user query also refreshes the locally stored user.
 */
package app.presenter;

import android.content.Context;

import com.app.business.user.QueryUserResponseBean;
import com.mitezo.blind.date.bean.response.WechatAuthenticationResponseBean;

import app.base.BaseMvpPresenter;
import app.basic.event.EventBusMessage;
import app.basic.event.UserManagerProvider;
import org.greenrobot.eventbus.EventBus;
import app.identity.WechatAuthCallback;
import app.identity.WechatAuthModel;

import callback.AuthCallback;

public class ShareInfoPresenter extends BaseMvpPresenter<AuthCallback, WechatAuthModel<String>> implements WechatAuthCallback {


    public void initModel(Context context) {
        presenter = new WechatAuthModel<>(context);
        presenter.attachView(this);
    }


    public void authorizeWechat(String code) {
        presenter.authorizeWechat(code);
    }

    @Override
    public void onAuthSuccess(WechatAuthenticationResponseBean responseBean) {
        getView().onWechatAuthSuccess(responseBean);
    }

    @Override
    public void onAuthError(int code, String message) {
        getView().onRequestFailed(code, message);
    }

    @Override
    public void onUserQuerySuccess(QueryUserResponseBean queryUserResponseBean) {
        // A null response skips the save and the REFRESH_USER_INFO broadcast, but the view is
        // still told the update finished.
        if(queryUserResponseBean!=null){
            UserManagerProvider.getUserManager().saveUserInfo(queryUserResponseBean);
            // Posted on the default EventBus after saving, so subscribers that reread user info
            // see the new data.
            EventBus.getDefault().post(new EventBusMessage<>("REFRESH_USER_INFO"));
        }
        getView().onUserInfoUpdated();
    }

    @Override
    public void onUserQueryError(int code, String message) {
        getView().onLoadFailed(code, message);

    }


    public void queryUser(String content) {
        presenter.queryUser(content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView(this);
        }
    }
}
