package wechat;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import callback.WxApiCallback;

/**
 * The outcome of a WeChat payment request in one call: WeChat's answer as the app's WeChat entry
 * hands it on (0 paid, 2 cancelled by the user, other codes failed), or a failure to send the
 * request at all.
 */
public interface PayCallback extends WxApiCallback {
    void onResult(int errCode, String errStr);

    @Override
    default void onReq(BaseReq baseReq) {
    }

    @Override
    default void onResp(BaseResp baseResp) {
        // WeChat tells a cancel as -2; the callers read it as 2.
        onResult(baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? 2 : baseResp.errCode, baseResp.errStr);
    }

    @Override
    default void onFailure(int errCode, String errStr) {
        onResult(errCode, errStr);
    }
}
