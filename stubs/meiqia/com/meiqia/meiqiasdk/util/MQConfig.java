// Stand-in for Meiqia com.meiqia.meiqiasdk.util.MQConfig: starts the SDK with the app key.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import com.meiqia.core.MQServiceDesk;
import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {

    private static final int ERROR_NO_KEY = 20000;

    public static void init(Context context, String appKey, OnInitCallback callback) {
        if (appKey == null || appKey.isEmpty()) {
            callback.onFailure(ERROR_NO_KEY, "no app key");
            return;
        }
        callback.onSuccess(MQServiceDesk.init(appKey));
    }
}
