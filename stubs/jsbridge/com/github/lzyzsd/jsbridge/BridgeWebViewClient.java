// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebViewClient): when a page has loaded, puts the
// bridge script into it and sends the messages the app queued before.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        BridgeUtil.webViewLoadLocalJs(view, BridgeUtil.toLoadJs);
        if (webView != null) {
            webView.onBridgeLoaded();
        }
    }
}
