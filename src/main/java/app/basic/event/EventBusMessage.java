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
    public EventBusMessage(String msgId) {
        // data stays null here, and toString then prints data=null.
        this.msgId = msgId;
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
