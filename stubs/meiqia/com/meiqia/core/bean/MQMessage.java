// Stand-in for Meiqia com.meiqia.core.bean.MQMessage: one message between a client and the agent.
package com.meiqia.core.bean;

public class MQMessage {

    public static final String TYPE_CONTENT_TEXT = "text";
    public static final String TYPE_FROM_CLIENT = "client";
    public static final String TYPE_FROM_AGENT = "agent";

    private final long id;
    private final String content;
    private final String content_type;
    private final String from_type;
    private final long created_on;

    public MQMessage(long id, String content, String contentType, String fromType, long createdOn) {
        this.id = id;
        this.content = content;
        this.content_type = contentType;
        this.from_type = fromType;
        this.created_on = createdOn;
    }

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getFrom_type() {
        return from_type;
    }

    public long getCreated_on() {
        return created_on;
    }

    @Override
    public String toString() {
        return "MQMessage(" + id + ", " + from_type + ", " + content_type + ", " + content + ")";
    }
}
