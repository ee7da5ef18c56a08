// Stand-in for the Alipay identity verification SDK (com.alipay.mobile.android.verify.sdk.interfaces.ICallback).
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> response);
}
