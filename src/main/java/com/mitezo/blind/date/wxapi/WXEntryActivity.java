/*
 * Receives intents that the WeChat SDK routes back to the app and passes them to the shared
 * WeChatLoginManager, which calls onResponse so the activity closes.
 */
package com.mitezo.blind.date.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXEntryActivity extends Activity implements WeChatLoginManager.WxResponseCallback {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds before handling so the manager can reach this activity when the intent yields a
        // request or response.
        WeChatLoginManager.getInstance(this)
            .bindCallback(this)
            .handleIntent(getIntent());
    }


    @Override
    public void onDestroy() {
        // Clears the binding only if this instance still holds it.
        WeChatLoginManager.getInstance(this).unbindCallback(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WeChatLoginManager.getInstance(this).handleIntent(intent);
    }

    @Override
    public void onResponse(BaseReq baseReq, BaseResp baseResp) {
        // 处理微信响应后关闭当前的Activity
        finish();

    }
}
