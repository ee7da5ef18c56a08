// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebView): a WebView whose page and app call each
// other's handlers by name and get the answers (protocol: see BridgeUtil). The handler and answer types are
// the app's own copies of the library's (app.jsbridge.JsHandler, JsCallback, JsMessage). Handlers run on
// the main thread; a message named by no handler goes to the default handler.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.jsbridge.JsCallback;
import app.jsbridge.JsHandler;
import app.jsbridge.JsMessage;

public class BridgeWebView extends WebView {
    /** The name the page reaches the app by: window.WebViewJavascriptBridgeNative.postMessage(json). */
    public static final String NATIVE_INTERFACE = "WebViewJavascriptBridgeNative";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, JsHandler> messageHandlers = new HashMap<>();
    private final Map<String, JsCallback> responseCallbacks = new HashMap<>();
    private JsHandler defaultHandler;
    /** Messages sent before the page has the bridge; null once it has. */
    private List<JsMessage> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), NATIVE_INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** The platform WebView leaves its frame to the web engine, and none runs here: the view takes its frame as any view does. */
    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return new PrivateAccess().super_setFrame(left, top, right, bottom);
    }

    public void registerHandler(String handlerName, JsHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(JsHandler handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler of that name; its answer comes to callback. */
    public void callHandler(String handlerName, String data, JsCallback callback) {
        send(handlerName, data, callback);
    }

    /** Sends data to the page's default handler (WebViewJavascriptBridge.init). */
    public void send(String data, JsCallback callback) {
        send(null, data, callback);
    }

    private void send(String handlerName, String data, JsCallback callback) {
        JsMessage message = new JsMessage();
        message.setHandlerName(handlerName);
        message.setData(data);
        if (callback != null) {
            String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + SystemClock.uptimeMillis();
            responseCallbacks.put(callbackId, callback);
            message.setCallbackId(callbackId);
        }
        queueMessage(message);
    }

    private void queueMessage(JsMessage message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> queueMessage(message));
        } else if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JsMessage message) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toJson()) + ");", null);
    }

    /** The page has the bridge script now: sends the queued messages. */
    void onBridgeLoaded() {
        List<JsMessage> queued = startupMessages;
        startupMessages = null;
        if (queued != null) {
            for (JsMessage message : queued) {
                dispatchMessage(message);
            }
        }
    }

    private void handleMessage(JsMessage message) {
        String responseId = message.getResponseId();
        if (responseId != null && !responseId.isEmpty()) {
            JsCallback callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.onResult(message.getResponseData());
            }
            return;
        }
        final String callbackId = message.getCallbackId();
        JsCallback respond = data -> {
            if (callbackId != null && !callbackId.isEmpty()) {
                JsMessage answer = new JsMessage();
                answer.setResponseId(callbackId);
                answer.setResponseData(data);
                queueMessage(answer);
            }
        };
        String handlerName = message.getHandlerName();
        JsHandler handler = handlerName != null && !handlerName.isEmpty()
                ? messageHandlers.get(handlerName) : defaultHandler;
        if (handler != null) {
            handler.handle(message.getData(), respond);
        }
    }

    /** What the page calls, on the WebView's own thread; the messages are handled on the main thread. */
    public class NativeBridge {
        @JavascriptInterface
        public void postMessage(String messages) {
            List<JsMessage> list = JsMessage.fromJsonArray(messages);
            mainHandler.post(() -> {
                for (JsMessage message : list) {
                    handleMessage(message);
                }
            });
        }
    }
}
