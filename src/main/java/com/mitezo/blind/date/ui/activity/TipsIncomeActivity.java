/*
 * Shows the signed-in user's income balance and frozen amount, and sends the user on to recharge,
 * profile or withdrawal. initData gives this activity to the presenter and asks it to load the
 * user by id. The result arrives in onUserSuccess or onUserFailed, which cache the user and fill
 * both amount fields. A REFRESH_USER_INFO bus event redraws the balance from the cached user, so
 * the EventBus registration in onCreate must stay paired with the unregister in onDestroy.
 * Withdrawal passes through identity checks before its web page opens.
 */
package com.mitezo.blind.date.ui.activity;

import app.qrcode.UserInfoUtils;

import app.moments.track.AccountTracker;

import app.databinding2.ActivityTipsIncomeBinding;

import app.presenter.ChatPresenter;

import app.util.ResourceUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.app.business.SimenMvvmBaseActivity;
import com.app.business.app.APPModuleService;
import com.app.business.user.QueryUserResponseBean;
import com.app.user.account.ui.personal_info.setting.IMCommonToastDialogFragment;
import com.app.user.beans.IdentityType;
import com.basic.NavManager;
import com.blind.date.pan.xin.R;

import app.basic.event.EventBusMessage;
import app.basic.event.UserManagerProvider;

import app.basic.toast.ToastUtil;
import app.basic.toast.StringUtils;

import app.common.ActivityNavigator;
import app.common.NumberFormatUtil;

import app.user.nav.UserNavHolder;

import app.config.AppConfig;
import app.util4.SharedInstance;

import kotlin.Unit;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import ui.ActivityRoomIncomeBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class TipsIncomeActivity extends SimenMvvmBaseActivity<ActivityTipsIncomeBinding, ChatPresenter> implements View.OnClickListener, ActivityRoomIncomeBinding {
    public static final String TAG = TipsIncomeActivity.class.getSimpleName();

    /**
     * Builds an explicit intent for this screen. No extras are needed because initData reads the
     * user id from UserInfoUtils itself.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, TipsIncomeActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.simen_activity_tips_income;
    }

    @Override
    public ChatPresenter createViewModel() {
        return getDefaultViewModelProviderFactory().create(ChatPresenter.class);
    }

    /**
     * Runs on the main thread because it writes to a binding view. equals is called on the
     * literal, so a message with null data is ignored, and any other data value leaves the balance
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncomeMsg(EventBusMessage messageTo) {
        if ("REFRESH_USER_INFO".equals(messageTo.getData())) {
            setIncome(UserInfoUtils.getCurrentSecure().getIncome());
        }
    }

    @Override
    public void initData() {
        // The presenter receives this activity before any load is requested below.
        presenter.initModel(this);
        setTitleText("收益余额");
        showBottomView();
        setTitleStyle(true, ResourceUtils.getColor(this, R.color.c_33), ResourceUtils.getColor(this, R.color.c_white));

        String userId = UserInfoUtils.getCurrentId();
        // Without a signed-in id there is nothing to query, so the screen closes. The return keeps
        // loadData from running after finish.
        if (StringUtils.isEmpty(userId)) {
            Log.d(TAG, "userId is empty");
            finish();
            return;
        }
        // The query result comes back through onUserSuccess or onUserFailed further down.
        presenter.loadData(userId);
    }

    @Override
    public void initView() {
        // All three buttons share the single onClick below, which tells them apart by view
        // identity.
        binding.btnRecharge.setOnClickListener(this);
        binding.btnMore.setOnClickListener(this);
        binding.btnWithdraw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnRecharge) {
            // navTo takes a Continuation whose context is the main dispatcher and whose resumeWith
            // is empty, so nothing runs after the recharge screen opens. The recharge intent is
            // given the qid from SharedInstance.
            NavManager.INSTANCE.navTo(TipsIncomeActivity.this, UserNavHolder.INSTANCE.getUserNavService().intentForRecharge(TipsIncomeActivity.this, SharedInstance.INSTANCE.getQid()), new Continuation<Unit>() {
                @Override
                public CoroutineContext getContext() {
                    return Dispatchers.getMain();
                }

                @Override
                public void resumeWith(Object o) {
                }
            });
        } else if (v == binding.btnMore) {
            NavManager.INSTANCE.navTo(TipsIncomeActivity.this, UserNavHolder.INSTANCE.getUserNavService().intentForUserProfile(TipsIncomeActivity.this), new Continuation<Unit>() {
                @Override
                public CoroutineContext getContext() {
                    return Dispatchers.getMain();
                }

                @Override
                public void resumeWith(Object o) {
                }
            });
        } else if (v == binding.btnWithdraw) {//申请提现
            // The review page opens before any identity check, so every withdraw tap opens it,
            // including taps that end in an authentication prompt.
            ActivityNavigator.openPage(context, "SUBMIT_WITHDRAWAL_REVIEW");
            Map<IdentityType, Boolean> identityMap = UserInfoUtils.getIdentityMap(UserInfoUtils.getCurrentUser());
            // Checks run in a fixed order: no identity data at all, then mobile, then face. Only a
            // user with both MOBILE and FACE true reaches the withdrawal web page. A missing map
            // and a missing mobile check both lead to phone authentication, each with its own
            // message.
            if (identityMap == null) {
                showToastThenNavigate(getString(R.string.ui_msg_tips_crashout_request_authentication), PersonalInfoPhoneAuthenticationActivity.class);
            } else if (!identityMap.get(IdentityType.MOBILE)) {
                showToastThenNavigate(getString(R.string.ui_msg_tips_crashout_request_phone_authentication), PersonalInfoPhoneAuthenticationActivity.class);
            } else if (!identityMap.get(IdentityType.FACE)) {
                showToastThenNavigate(getString(R.string.ui_msg_tips_crashout_request_certification), PersonalInfoCertificationActivity.class);
            } else {
                // The withdrawal address goes through AppConfig.address before it is wrapped in an
                // H5 intent with a fixed title.
                NavManager.INSTANCE.navTo(TipsIncomeActivity.this, APPModuleService.Companion.getInstance().intentForH5(TipsIncomeActivity.this, AppConfig.address("http://203.0.113.10:3880/withdrawal"), "提现"), new Continuation<Unit>() {
                    @Override
                    public CoroutineContext getContext() {
                        return Dispatchers.getMain();
                    }

                    @Override
                    public void resumeWith(Object o) {
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate, and onDestroy unregisters before super, so getIncomeMsg
        // only receives events while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Exposure tracking is paired with onResume: trackViewExposure when the screen becomes
        // visible, trackViewExposureDefault when it leaves.
        AccountTracker.BalanceTracker.INSTANCE.trackViewExposureDefault();
    }

    @Override
    public void onResume() {
        super.onResume();
        AccountTracker.BalanceTracker.INSTANCE.trackViewExposure();
    }

    @Override
    public void onUserFailed(final int errorType, final String errorMsg) {
        // A failure only shows the message as a toast, and the amounts keep whatever text they
        // already had.
        ToastUtil.showToast(errorMsg);
    }

    public final void setIncome(double income) {
        // The raw income goes through centsToYuan before display. The frozen amount in
        // onUserSuccess uses the same conversion.
        binding.tvIncome.setText(NumberFormatUtil.centsToYuan(income));
    }

    @Override
    public void onUserSuccess(final QueryUserResponseBean bean) {
        // A null bean is not saved, but the display still updates through getSecureOrEmpty, so
        // both fields are written either way.
        if (bean != null) {
            UserManagerProvider.getUserManager().saveUserInfo(bean);
        }
        QueryUserResponseBean.Secure secure = UserInfoUtils.getSecureOrEmpty(bean);
        setIncome(secure.getIncome());
        binding.tvFrozenIncome.setText("冻结金额：" + NumberFormatUtil.centsToYuan(secure.getFrozen_income()) + "元");
    }

    public final void showToastThenNavigate(String msg, final Class<?> targetClass) {
        // The dialog uses the certification show type. Its confirm button dismisses the dialog and
        // then starts the given activity, so the user reaches the target screen only by
        // confirming.
        new IMCommonToastDialogFragment.Builder().setShowType(IMCommonToastDialogFragment.Builder.ShowType.CERTIFICATION_TOAST.setMessage(msg)).setSureListener(new IMCommonToastDialogFragment.SureListener() {
            @Override
            public void onClick(final IMCommonToastDialogFragment fragment) {
                fragment.dismiss();
                TipsIncomeActivity.this.startActivity(new Intent(context, targetClass));
            }
        }).build().showFrom(this);
    }
}
