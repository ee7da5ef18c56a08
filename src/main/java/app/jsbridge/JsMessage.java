/*
 * Carries one bridge message between JS and Java as five string fields. It converts a message to a
 * JSON object string, or reads a batch of messages from a JSON array string. toJson and
 * fromJsonArray are the two conversions; the rest are plain accessors.
 */
package app.jsbridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsBridge 消息类
 * 用于 JS 和 Java 之间传递数据
 */
public class JsMessage {
    public String callbackId;
    public String responseId;
    public String responseData;
    public String data;
    public String handlerName;

    /**
     * 将 JsMessage 转换为 JSON 字符串
     */
    public String toJson() {
        // Null fields are left out, because JSONObject.put with a null value removes the key
        // instead of writing JSON null.
        JSONObject jo = new JSONObject();
        try {
            jo.put("callbackId", getCallbackId());
            jo.put("data", getData());
            jo.put("handlerName", getHandlerName());
            jo.put("responseData", getResponseData());
            jo.put("responseId", getResponseId());
            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when put throws JSONException, so a caller can receive null here.
        return null;
    }

    /**
     * 从 JSON 数组字符串解析为 JsMessage 列表
     */
    public static List<JsMessage> fromJsonArray(String messageJsonArrayStr) {
        List<JsMessage> list = new ArrayList<>();
        try {
            // Malformed input throws here and the catch returns the empty list. An error on a
            // later element keeps the messages already added.
            JSONArray jsonArray = new JSONArray(messageJsonArrayStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JsMessage message = new JsMessage();
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // 处理可能为 null 或不存在的字段
                message.setHandlerName(jsonObject.has("handlerName") ?
                        jsonObject.getString("handlerName") : null);
                // has() guards each key so that a missing one becomes null. getString turns a
                // non-string value into text, so data {"x":1} arrives as the string {"x":1}.
                message.setCallbackId(jsonObject.has("callbackId") ?
                        jsonObject.getString("callbackId") : null);
                message.setResponseData(jsonObject.has("responseData") ?
                        jsonObject.getString("responseData") : null);
                message.setResponseId(jsonObject.has("responseId") ?
                        jsonObject.getString("responseId") : null);
                message.setData(jsonObject.has("data") ?
                        jsonObject.getString("data") : null);

                list.add(message);
            }
        } catch (JSONException e) {
            // Parse errors are logged, not rethrown, so the method never returns null.
            e.printStackTrace();
        }

        return list;
    }

    // Getter and Setter methods
    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }
}
