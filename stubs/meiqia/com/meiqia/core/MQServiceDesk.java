// Stand-in for the Meiqia customer-service server: an in-process desk that holds the app key, each client
// (by the app's customized id) with its info and its messages, and the agent's side. Tests play the agent
// with agentReply; the chat screen's sends come in through clientSays.
package com.meiqia.core;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.meiqia.core.bean.MQMessage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MQServiceDesk {

    /** The broadcast the SDK sends when the agent's message arrives, with the message id as "msgId". */
    public static final String ACTION_NEW_MESSAGE = "new_msg_received_action";
    public static final String AGENT_NAME = "在线客服";

    private static final Map<String, Client> CLIENTS = new LinkedHashMap<>();
    private static final Map<String, MQMessage> MESSAGES = new HashMap<>();
    private static String appKey;
    private static Client online;
    private static String onlineId;
    private static long nextId = 1;

    private MQServiceDesk() {
    }

    /** The agent answers the client that is online; the app hears of it through ACTION_NEW_MESSAGE. */
    public static synchronized MQMessage agentReply(Context context, String text) {
        if (online == null) {
            throw new IllegalStateException("no client online");
        }
        MQMessage message = add(online, text, MQMessage.TYPE_FROM_AGENT);
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent(ACTION_NEW_MESSAGE).putExtra("msgId", String.valueOf(message.getId())));
        return message;
    }

    /** The online client writes to the agent. */
    public static synchronized MQMessage clientSays(String text) {
        if (online == null) {
            throw new IllegalStateException("no client online");
        }
        return add(online, text, MQMessage.TYPE_FROM_CLIENT);
    }

    /** The online client's messages, the oldest first. */
    public static synchronized List<MQMessage> getMessages() {
        return online == null ? new ArrayList<>() : new ArrayList<>(online.messages);
    }

    /** The app's customized id of the client that is online, or null. */
    public static synchronized String getOnlineClientId() {
        return onlineId;
    }

    /** The online client's info as the app last set it. */
    public static synchronized Map<String, String> getClientInfo() {
        return online == null ? new HashMap<>() : new HashMap<>(online.info);
    }

    public static synchronized void reset() {
        CLIENTS.clear();
        MESSAGES.clear();
        appKey = null;
        online = null;
        onlineId = null;
    }

    /** MQConfig.init: the SDK starts with the app key; answers the anonymous client id. */
    public static synchronized String init(String key) {
        appKey = key;
        return "client-" + (CLIENTS.size() + 1);
    }

    static synchronized boolean initialized() {
        return appKey != null && !appKey.isEmpty();
    }

    static synchronized List<MQMessage> goOnline(String customizedId) {
        online = CLIENTS.computeIfAbsent(customizedId, id -> new Client());
        onlineId = customizedId;
        return new ArrayList<>(online.messages);
    }

    static synchronized boolean updateInfo(Map<String, String> info) {
        if (online == null) {
            return false;
        }
        online.info.putAll(info);
        return true;
    }

    /** Up to length messages created at or before the timestamp, the oldest first; null when no client is online. */
    static synchronized List<MQMessage> messagesBefore(long timestamp, int length) {
        if (online == null) {
            return null;
        }
        List<MQMessage> before = new ArrayList<>();
        for (MQMessage message : online.messages) {
            if (message.getCreated_on() <= timestamp) {
                before.add(message);
            }
        }
        return new ArrayList<>(before.subList(Math.max(0, before.size() - length), before.size()));
    }

    static synchronized MQMessage find(String id) {
        return MESSAGES.get(id);
    }

    private static MQMessage add(Client client, String text, String from) {
        MQMessage message = new MQMessage(nextId++, text, MQMessage.TYPE_CONTENT_TEXT, from, System.currentTimeMillis());
        client.messages.add(message);
        MESSAGES.put(String.valueOf(message.getId()), message);
        return message;
    }

    private static final class Client {
        final Map<String, String> info = new HashMap<>();
        final List<MQMessage> messages = new ArrayList<>();
    }
}
