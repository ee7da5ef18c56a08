package callback;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * What WeChatLoginManager hands a request's outcome to: WeChat's request or answer when it calls
 * back through the entry activity, or a failure to send the request at all.
 */
public interface WxApiCallback {
    void onReq(BaseReq baseReq);

    void onResp(BaseResp baseResp);

    void onFailure(int errCode, String errStr);
}
