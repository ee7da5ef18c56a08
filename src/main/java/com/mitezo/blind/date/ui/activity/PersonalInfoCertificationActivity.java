/*
 * Runs real-name verification through the Alipay verify SDK. The submit click validates the name
 * and 18-character ID number, builds a return deep link, fetches a bizCode from the SDK and asks
 * the presenter to start certification. When the user comes back, the result is queried in one of
 * three ways: through the deep link in initData or onNewIntent, or through the presenter's
 * certifying flag in onResume. A successful query saves the FACE identity flag, posts an event and
 * finishes the screen with RESULT_OK. Presenter errors from both callback methods are only shown
 * as toasts.
 */
package com.mitezo.blind.date.ui.activity;

import app.qrcode.UserInfoUtils;

import databinding.BaseHeaderBinding;

import app.presenter.AlipayCertPresenter;

import app.util.ResourceUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;

import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.app.business.SimenMvvmBaseActivity;
import com.app.user.beans.IdentityType;
import com.blind.date.pan.xin.R;
import com.mitezo.blind.date.bean.request.PersonalInfoCertificationRequestBean;
import com.mitezo.blind.date.bean.response.PersonalInfoCertificationQueryResponseBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.basic.toast.ToastUtil;
import app.basic.toast.StringUtils;

import callback.CertificateCallback;

import app.moments.track.AccountTracker;

import app.basic.event.EventBusMessage;

import org.greenrobot.eventbus.EventBus;

import app.util.DensityUtil;
import app.window.SystemBarsKt;

public class PersonalInfoCertificationActivity extends SimenMvvmBaseActivity<BaseHeaderBinding, AlipayCertPresenter>  implements CertificateCallback {
    public static final String TAG5 = "PersonalInfoCertificationActivity";

    /**
     * The numeric code is ignored; only the message is shown.
     */
    @Override
    public void onError(int i, String message) {
        ToastUtil.show(message);
    }

    @Override
    public AlipayCertPresenter createViewModel() {
        return getDefaultViewModelProviderFactory().create(AlipayCertPresenter.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.simen_activity_personal_info_certification;
    }

    @Override
    public void initData() {
        // Runs before queryCertifyResult below, so the presenter is set up with this activity (the
        // CertificateCallback) before any query can start.
        presenter.initModel(this);
        setTitleText("实名认证");
        setTitleStyle(false, ResourceUtils.getColor(this, R.color.c_white), ResourceUtils.getColor(this, R.color.c_transparent));
        //实名认证返回，查询认证结果
        queryCertifyResult(getIntent());
    }

    @Override
    public void initView() {
        //姓名
        binding.nameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        //身份证号
        binding.idNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18 + 1)});
        //提交认证请求
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户信息认证成功的回调地址
                String bizCodeJumpId = System.currentTimeMillis() + "";
                // queryResult=true is the marker queryCertifyResult looks for when verification
                // returns here. bizCodeJumpId is the current time in milliseconds, which makes
                // each return URL distinct.
                Uri uri = Uri.parse("blinddateverify://" + getPackageName() + "/aliverify?queryResult=true&bizCodeJumpId=" + bizCodeJumpId);
                String name = binding.nameEditText.getText().toString();
                String idNumber = binding.idNumberEditText.getText().toString();
                // Checks run in the order empty name, empty number, number format. The first
                // failure shows its toast and ends the click without sending anything.
                if (StringUtils.isEmpty(name)) {
                    ToastUtil.show("请输入真实姓名");
                    return;
                }
                if (StringUtils.isEmpty(idNumber)) {
                    ToastUtil.show("请输入身份证号");
                    return;
                }

                if (!isValidIdNumber(idNumber)) {
                    ToastUtil.show("身份证号格式错误，请重新输入");
                    return;
                }

                // An empty bizCode from the SDK aborts with a toast instead of sending a request.
                String bizCode = ServiceFactory.build().getBizCode(PersonalInfoCertificationActivity.this);
                if (!StringUtils.isEmpty(bizCode)) {
                    PersonalInfoCertificationRequestBean requestBean = new PersonalInfoCertificationRequestBean();
                    requestBean.setCertName(name);
                    requestBean.setCertNo(idNumber);
                    requestBean.setBizCode(bizCode);
                    requestBean.setReturnUrl(uri.toString());
                    // Name, number, bizCode and return URL go to the presenter. Outcomes arrive
                    // through this activity's callback methods.
                    presenter.requestCertify(requestBean);


                } else {
                    ToastUtil.show("获取bizCode失败");
                }
            }
        });
    }

    /**
     * The pattern requires exactly 18 characters: a first digit 1-9, five more digits, a year
     * beginning 19 or 20, a month 01-12, and a day matched as 00-29, 30 or 31. It ends in four
     * digits or three digits plus X, and x is also accepted because of CASE_INSENSITIVE. For
     * example, 110101199003071234 matches. The 19-character input limit still fails any
     * 19-character entry here.
     */
    public final boolean isValidIdNumber(String idNumber) {
        String pattern = "^[1-9]\\d{5}(19|20)[0-9]\\d{1}((0[1-9])|1[012])(([012]\\d)|3[01])(\\d{4}|\\d{3}X)$";
        Pattern r = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher m = r.matcher(idNumber);
        return m.matches();

    }

    /**
     * 查询认证结果
     */
    public void queryCertifyResult(Intent intent) {
        Log.d(TAG5, "queryCertifyResult: ");
        // Only a data URI whose queryResult is exactly "true" triggers a query, so an ordinary
        // launch without that link returns early. The certifying flag is cleared first so a
        // following onResume does not query a second time.
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        if ("true".equals(uri.getQueryParameter("queryResult"))) {
            presenter.setCertifying(false);
            presenter.queryCertifyResult();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarsKt.setStatusBarDarkTheme(getWindow(), false);
        // Moves the title bar down by the status bar height so it sits below the status bar.
        setTitleBarTopMargin(DensityUtil.getStatusBarHeight(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.d(TAG5, "onNewIntent: ");
        super.onNewIntent(intent);
        // A verification link that returns to an already running instance arrives here instead of
        // through initData.
        queryCertifyResult(intent);
    }

    @Override
    public void onResume() {
        Log.d(TAG5, "onResume: ");
        super.onResume();
        // Covers a return without the deep link: if the presenter still marks a certification as
        // in progress, the result is queried once, and the flag is cleared so later resumes do not
        // repeat it.
        if (presenter.isCertifying()) {
            presenter.setCertifying(false);
            presenter.queryCertifyResult();
        }
        AccountTracker.FaceIdentityTracker.INSTANCE.trackViewExposure();
    }

    @Override
    public void onPause() {
        super.onPause();
        AccountTracker.FaceIdentityTracker.INSTANCE.trackViewExposureDefault();
    }

    @Override
    public void onCertificateQuerySuccess(PersonalInfoCertificationQueryResponseBean responseBean) {
        // The success path runs only if the FACE identity flag is saved: it shows a toast, posts
        // the certificate event, sets RESULT_OK and finishes. If saving fails, the screen stays
        // open and only a log line is written.
        if (UserInfoUtils.updateIdentity(IdentityType.FACE, true)) {
            ToastUtil.show("实名认证成功");
            EventBus.getDefault().post(new EventBusMessage<>("RECEIVE_USER_INFO_CERTIFICATE_SUCCESS"));
            setResult(RESULT_OK);
            finish();
        } else {
            Log.d(TAG5, "onCertificateQuerySuccess: save auth result fail");
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        ToastUtil.show(errorMessage);
    }

}
