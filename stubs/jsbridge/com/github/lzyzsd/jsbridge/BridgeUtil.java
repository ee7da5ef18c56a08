// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeUtil): puts the bridge script into a page. The
// script (BRIDGE_JS, the stand-in's own) gives the page window.WebViewJavascriptBridge with
// registerHandler(name, fn(data, respond)), callHandler(name, data, fn(answer)), send(data, fn(answer))
// and init(fn(data, respond)), then fires the document event "WebViewJavascriptBridgeReady". Messages go
// to the app through the JavaScript interface BridgeWebView.NATIVE_INTERFACE (postMessage(json array of
// messages)) and come back through WebViewJavascriptBridge._handleMessageFromNative(json message); a
// message has the fields handlerName, data, callbackId, responseId and responseData.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class BridgeUtil {
    public static final String toLoadJs = "WebViewJavascriptBridge.js";

    static final String BRIDGE_JS = "(function() {\n"
            + "  if (window.WebViewJavascriptBridge) { return; }\n"
            + "  var handlers = {};\n"
            + "  var responseCallbacks = {};\n"
            + "  var uniqueId = 1;\n"
            + "  var defaultHandler = null;\n"
            + "  function post(message) {\n"
            + "    window." + BridgeWebView.NATIVE_INTERFACE + ".postMessage(JSON.stringify([message]));\n"
            + "  }\n"
            + "  function doSend(message, responseCallback) {\n"
            + "    if (responseCallback) {\n"
            + "      var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();\n"
            + "      responseCallbacks[callbackId] = responseCallback;\n"
            + "      message.callbackId = callbackId;\n"
            + "    }\n"
            + "    post(message);\n"
            + "  }\n"
            + "  function handleMessageFromNative(json) {\n"
            + "    var message = JSON.parse(json);\n"
            + "    if (message.responseId) {\n"
            + "      var callback = responseCallbacks[message.responseId];\n"
            + "      if (callback) {\n"
            + "        delete responseCallbacks[message.responseId];\n"
            + "        callback(message.responseData);\n"
            + "      }\n"
            + "      return;\n"
            + "    }\n"
            + "    var respond = function() {};\n"
            + "    if (message.callbackId) {\n"
            + "      var responseId = message.callbackId;\n"
            + "      respond = function(data) { post({responseId: responseId, responseData: data}); };\n"
            + "    }\n"
            + "    var handler = message.handlerName ? handlers[message.handlerName] : defaultHandler;\n"
            + "    if (handler) { handler(message.data, respond); }\n"
            + "  }\n"
            + "  var bridge = window.WebViewJavascriptBridge = {\n"
            + "    init: function(handler) { defaultHandler = handler; },\n"
            + "    registerHandler: function(name, handler) { handlers[name] = handler; },\n"
            + "    callHandler: function(name, data, callback) { doSend({handlerName: name, data: data}, callback); },\n"
            + "    send: function(data, callback) { doSend({data: data}, callback); },\n"
            + "    _handleMessageFromNative: handleMessageFromNative\n"
            + "  };\n"
            + "  var readyEvent = document.createEvent('Events');\n"
            + "  readyEvent.initEvent('WebViewJavascriptBridgeReady');\n"
            + "  readyEvent.bridge = bridge;\n"
            + "  document.dispatchEvent(readyEvent);\n"
            + "})();\n";

    /** Runs the script of the app's asset at path in the page; the bridge's own script when the asset is missing. */
    public static void webViewLoadLocalJs(WebView view, String path) {
        String js = readAsset(view.getContext(), path);
        if (js == null && toLoadJs.equals(path)) {
            js = BRIDGE_JS;
        }
        if (js != null) {
            view.evaluateJavascript(js, null);
        }
    }

    private static String readAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
