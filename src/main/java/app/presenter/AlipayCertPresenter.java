/*
 * Runs identity certification through the Alipay verify SDK. requestCertify remembers the bizCode
 * and asks the model to certify. The model's success callback builds a JSON payload from that
 * bizCode plus the returned URL and certify id, then launches the SDK. A passing resultStatus
 * stores the out-trade id and queries the final result, which the model reports through
 * onQuerySuccess or onQueryError to the view; other statuses only toast. The inherited presenter
 * field holds the model, so initModel must run first.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.mitezo.blind.date.bean.request.PersonalInfoCertificationQueryRequestBean;
import com.mitezo.blind.date.bean.request.PersonalInfoCertificationRequestBean;
import com.mitezo.blind.date.bean.response.PersonalInfoCertificationQueryResponseBean;
import com.mitezo.blind.date.bean.response.PersonalInfoCertificationResponseBean;

import java.util.Map;

import app.base.BaseMvpPresenter;
import app.identity.PersonalCertCallback;
import app.identity.PersonalInfoCertModel;

import com.alibaba.fastjson.JSON;

import app.basic.toast.ToastUtil;

import callback.CertificateCallback;

public class AlipayCertPresenter extends BaseMvpPresenter<CertificateCallback, PersonalInfoCertModel<String>> implements PersonalCertCallback {
    public static final String TAG = "AlipayCertPresenter";
    /**
     * Set by requestCertify and read in onCertifySuccess, so a certify response uses the bizCode
     * of the latest request.
     */
    public String bizCode;

    /**
     * Filled only by the 9001 and 9000 branches; queryCertifyResult sends whatever it holds, null
     * before either arrives.
     */
    public String outTradeId;

    /**
     * Set true only on status 9001 or through setCertifying; nothing in this class resets it.
     */
    public boolean certifying = false;

    public void initModel(Context context) {
        presenter = new PersonalInfoCertModel<>(context);
        presenter.attachView(this);
    }

    public void requestCertify(PersonalInfoCertificationRequestBean requestBean) {
        bizCode = requestBean.getBizCode();
        presenter.certify(requestBean);
    }

    public boolean isCertifying() {
        return certifying;
    }


    public void setCertifying(boolean certifying) {
        this.certifying = certifying;
    }

    @Override
    public void onCertifySuccess(PersonalInfoCertificationResponseBean responseBean) {
        JSONObject object= new JSONObject();
        try {
            object.put("bizCode",bizCode);
            object.put("url",responseBean.getCertify_url());
            object.put("certifyId",responseBean.getCertify_id());
            Log.d(TAG,"onCertificateApiSuccess: "+object);
            //提示用户认证即将开始
            ToastUtil.show("即将跳转认证页面");
            // The model's context is cast to Activity, so it must be one or a ClassCastException
            // escapes, since the catch takes only JSONException.
            ServiceFactory.build().startService((Activity) presenter.getContext(), object, new ICallback() {
                @Override
                public void onResponse(Map<String, String> response) {
                    Log.i(TAG, "onResponse: " + JSON.toJSONString(response));
                    String resultStatus = response.get("resultStatus");
                    String cancel = response.get("cancel");
                    /**
                     9000 验证通过
                     6001 用户取消
                     6002 网络异常
                     4000 系统异常
                     **/
                    if ("9001".equals(resultStatus)) {
                        // Status 9001 marks certification as in progress and keeps the trade id
                        // without querying, whereas 9000 queries immediately.
                        certifying=true;
                        outTradeId = responseBean.getOut_trade_id();
                    } else if ("9000".equals(resultStatus)) {
                        outTradeId = responseBean.getOut_trade_id();
                        queryCertifyResult();
                        // 刷新认证状态
                    } else if ("6001".equals(resultStatus)) {
                        // 手动取消了认证
                        ToastUtil.show("您取消了认证");
                    } else if ("6002".equals(resultStatus)) {
                        // 网络异常
                        ToastUtil.show("网络异常");
                    } else if ("4000".equals(resultStatus)) {
                        // 系统异常
                        ToastUtil.show("系统异常");
                    }else if("true".equals(cancel)){
                        // The cancel flag is consulted only when resultStatus matched none of the
                        // codes above.
                        ToastUtil.show("认证失败，请检查你的设备是否安装支付宝客户端");
                    } else {
                        ToastUtil.show("其它错误");
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("认证数据解析异常");
        }
    }

    @Override
    public void onCertifyError(int code, String msg) {
        // Certify errors reach the view's onError, while query errors in onQueryError go to
        // onFailure instead.
        getView().onError(code, msg);
    }

    public void queryCertifyResult() {
        PersonalInfoCertificationQueryRequestBean requestBean = new PersonalInfoCertificationQueryRequestBean();
        requestBean.setOut_trade_id(outTradeId);
        presenter.queryCertification(requestBean);
    }

    @Override
    public void onQuerySuccess(PersonalInfoCertificationQueryResponseBean responseBean) {
        getView().onCertificateQuerySuccess(responseBean);
    }

    @Override
    public void onQueryError(int code, String message) {
        getView().onFailure(code, message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers initModel never having run; detaching follows the base teardown.
        if (presenter != null) {
            presenter.detachView(this);
        }
    }
}
