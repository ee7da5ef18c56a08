// Stand-in for the Alipay identity verification SDK (com.alipay.mobile.android.verify.sdk.interfaces.IService).
package com.alipay.mobile.android.verify.sdk.interfaces;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public interface IService {
    void startService(Activity activity, JSONObject request, ICallback callback);

    String getBizCode(Context context);
}
