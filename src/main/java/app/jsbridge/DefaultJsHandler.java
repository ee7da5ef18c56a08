/*
 * JsHandler that toasts the incoming data when a context has been assigned to the public field,
 * then replies to JS with an empty string. Without a callback it only toasts a prefixed notice,
 * and with a null context it shows nothing.
 */
package app.jsbridge;

import android.content.Context;
import android.widget.Toast;

/**
 * 默认的 JS Handler 实现
 */
public class DefaultJsHandler implements JsHandler {

    public Context context;
    public String defaultHandlerName = "DefaultHandler";

    public DefaultJsHandler() {
    }

    @Override
    public void handle(String data, JsCallback jsCallback) {
        if (jsCallback != null) {
            // 在这里处理来自 JS 的数据
            if (context != null) {
                Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
            }
            // 向 JS 端返回结果
            jsCallback.onResult("");
        } else {
            if (context != null) {
                Toast.makeText(context, "function是空的......." + data,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
