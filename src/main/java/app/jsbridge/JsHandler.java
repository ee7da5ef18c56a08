package app.jsbridge;

/**
 * JsBridge Handler 接口
 * 用于处理来自 JS 端的调用请求
 */
public interface JsHandler {
    /**
     * 处理来自 JS 端的消息
     * @param data JS 端传递的数据
     * @param jsCallback 用于向 JS 端返回结果的回调
     */
    void handle(String data, JsCallback jsCallback);
}
