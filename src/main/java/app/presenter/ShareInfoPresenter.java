package app.presenter;

import android.content.Context;

import com.app.business.user.QueryUserResponseBean;
import com.mitezo.blind.date.bean.response.WechatAuthenticationResponseBean;

import app.base.BaseMvpPresenter;
import app.basic.event.EventBusMessage;
import app.basic.event.UserManagerProvider;
import bus.MessageBus;
import app.identity.WechatAuthCallback;
import app.identity.WechatAuthModel;

import ui.ActivityMainBinding;

public class ShareInfoPresenter extends BaseMvpPresenter<ActivityMainBinding, WechatAuthModel<String>> implements WechatAuthCallback {


    public void initModel(Context context) {
        presenter = new WechatAuthModel<>(context);
        presenter.attachView(this);
    }


    /**
     * The code goes to authorizeWechat; results come back through onAuthSuccess or onAuthError.
     */
    public void shareToChannel(String code) {
        presenter.authorizeWechat(code);
    }

    @Override
    public void onAuthSuccess(WechatAuthenticationResponseBean responseBean) {
        getView().onAuthSuccess(responseBean);
    }

    @Override
    public void onAuthError(int code, String message) {
        getView().onAuthError(code, message);
    }

    @Override
    public void onUserQuerySuccess(QueryUserResponseBean queryUserResponseBean) {
        // The user is saved before REFRESH_USER_INFO is posted, so listeners read the new data. A
        // null response skips both steps.
        if(queryUserResponseBean!=null){
            UserManagerProvider.getUserManager().saveUserInfo(queryUserResponseBean);
            MessageBus.getInstance().post(new EventBusMessage<>("REFRESH_USER_INFO"));
        }
        // Runs even for a null response, so loading always ends on success.
        getView().hideLoading();
    }

    @Override
    public void onUserQueryError(int code, String message) {
        getView().onUserQueryError(code, message);

    }


    public void shareContent(String content) {
        presenter.shareContent(content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView(this);
        }
    }
}
