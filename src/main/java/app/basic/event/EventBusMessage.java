package app.basic.event;

import com.google.gson.annotations.SerializedName;

public class EventBusMessage<T> {
    /**
     * The JSON key comes from the annotation, so renaming the field keeps the wire format.
     */
    @SerializedName("msgId")
    public String msgId;


    @SerializedName("data")
    public T data;

    // Konstruktor mit nur msgId
    @SuppressWarnings("unchecked")
    public EventBusMessage(String msgId) {
        // Subscribers match a one-argument message by msgId or by data: both hold it.
        this.msgId = msgId;
        this.data = (T) msgId;
    }

    // Konstruktor mit msgId und data
    public EventBusMessage(String msgId, T data) {
        this.msgId = msgId;
        this.data = data;
    }

    @Override
    public String toString() {
        return "EventBusMessage{" +
                "msgId='" + msgId + '\'' +
                ", data=" + data +
                '}';
    }

    // Getter
    public T getData() {
        return data;
    }

    public String getMsgId() {
        return msgId;
    }
}
