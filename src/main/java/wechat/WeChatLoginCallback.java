package wechat;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import callback.WxApiCallback;

/**
 * The outcome of a WeChat login in one call: errCode 0 with the authorization code in errStr, or
 * another code with the error text.
 */
public interface WeChatLoginCallback extends WxApiCallback {
    void onLoginResult(int errCode, String errStr);

    @Override
    default void onReq(BaseReq baseReq) {
    }

    @Override
    default void onResp(BaseResp baseResp) {
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK && baseResp instanceof SendAuth.Resp) {
            onLoginResult(baseResp.errCode, String.valueOf(((SendAuth.Resp) baseResp).code));
        } else {
            onLoginResult(baseResp.errCode, baseResp.errStr == null ? "微信授权失败" : baseResp.errStr);
        }
    }

    @Override
    default void onFailure(int errCode, String errStr) {
        onLoginResult(errCode, errStr);
    }
}
