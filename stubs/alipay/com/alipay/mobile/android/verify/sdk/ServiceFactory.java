// Stand-in for the Alipay identity verification SDK (com.alipay.mobile.android.verify.sdk.ServiceFactory):
// a certification service stand-in. It certifies no one: a started certification answers, on the main
// looper, that the user cancelled it (resultStatus 6001), unless a test has set the answer.
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {
    /** The kind of certification the service offers: face verification. */
    private static final String BIZ_CODE = "FACE";
    private static volatile String testResultStatus;

    /** For tests only: the next certifications answer this status ("9000" is certified); null restores the cancelled answer. */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    public static IService build() {
        return new IService() {
            @Override
            public void startService(Activity activity, JSONObject request, ICallback callback) {
                String status = testResultStatus;
                Map<String, String> response = new HashMap<>();
                if (status != null) {
                    response.put("resultStatus", status);
                } else {
                    response.put("resultStatus", "6001");
                    response.put("cancel", "true");
                }
                new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(response));
            }

            @Override
            public String getBizCode(Context context) {
                return BIZ_CODE;
            }
        };
    }
}
