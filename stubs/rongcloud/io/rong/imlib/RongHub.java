// Stand-in for the RongCloud IM server: one in-process hub per JVM. RongIMClient talks to it; the backend
// stand-in and tests use its static methods as the server API (token resolver, server-side sends, kicks,
// reads of what each user holds). It keeps every user's conversations, unread counts and history, the
// messages waiting for a user who is not connected, and the chat rooms with their members.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Function;

public final class RongHub {

    private static final Object LOCK = new Object();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static final Map<String, UserStore> USERS = new HashMap<>();
    private static final Map<String, ChatRoom> ROOMS = new HashMap<>();
    private static final List<Consumer<Message>> OBSERVERS = new CopyOnWriteArrayList<>();
    private static volatile Function<String, String> tokenResolver;
    private static int nextMessageId = 1;
    private static long nextUid = 1;

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(VoiceMessage.class);
        registerMessageType(HQVoiceMessage.class);
        registerMessageType(CommandMessage.class);
    }

    private RongHub() {
    }

    // ---- server API: the backend stand-in and tests ----

    /** Maps a connect token to a user id (null: the token is refused). Unset, the token is the user id. */
    public static void setTokenResolver(Function<String, String> resolver) {
        tokenResolver = resolver;
    }

    /**
     * Sends as the server API does: PRIVATE and SYSTEM go from fromUserId to the user targetId, CHATROOM to
     * the members of room targetId. Returns the copy the receiving side holds (for a chat room, the message).
     */
    public static Message sendMessage(Conversation.ConversationType type, String fromUserId, String targetId,
                                      MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        stamp(message, fromUserId);
        message.setSentStatus(Message.SentStatus.SENT);
        Routed routed;
        synchronized (LOCK) {
            routed = store(fromUserId, message, true);
        }
        runOnMain(() -> {
            deliver(routed.deliveries);
            notifyObservers(message);
        });
        return routed.copy != null ? routed.copy : message;
    }

    /** The same, with the content given as the server API takes it: the object name and the content JSON. */
    public static Message sendMessage(Conversation.ConversationType type, String fromUserId, String targetId,
                                      String objectName, String contentJson) {
        MessageContent content = decode(TYPES.get(objectName), contentJson.getBytes(StandardCharsets.UTF_8));
        if (content == null) {
            throw new IllegalArgumentException("no message type registered as " + objectName);
        }
        return sendMessage(type, fromUserId, targetId, content);
    }

    /** Another device logs in as userId: this process's client, if it is that user, is kicked offline. */
    public static void kickOffline(String userId) {
        runOnMain(() -> {
            RongIMClient client = RongIMClient.getInstance();
            if (client.isConnectedAs(userId)) {
                leaveAllChatRooms(userId);
                client.kick();
            }
        });
    }

    /** The connection of userId drops and comes back; chat room memberships are lost on the way. */
    public static void interruptConnection(String userId) {
        runOnMain(() -> {
            RongIMClient client = RongIMClient.getInstance();
            if (client.isConnectedAs(userId)) {
                leaveAllChatRooms(userId);
                client.interrupt();
                deliverPending(userId);
            }
        });
    }

    /** Sees every message the hub routes, from clients and from the server API (on the main thread). */
    public static void addMessageObserver(Consumer<Message> observer) {
        OBSERVERS.add(observer);
    }

    public static void removeMessageObserver(Consumer<Message> observer) {
        OBSERVERS.remove(observer);
    }

    /**
     * Forgets all users, messages and rooms, the client's session and the user info the kit cached for
     * them (the next users may get the same ids); keeps types, resolver and observers.
     */
    public static void reset() {
        synchronized (LOCK) {
            USERS.clear();
            ROOMS.clear();
        }
        RongIMClient.getInstance().forget();
        io.rong.imkit.userinfo.RongUserInfoManager.getInstance().forget();
    }

    // ---- each user's store: read by imkit and by tests ----

    /** The conversations userId has in the list, the latest first. */
    public static List<Conversation> getConversations(String userId) {
        List<Conversation> result = new ArrayList<>();
        synchronized (LOCK) {
            UserStore user = USERS.get(userId);
            if (user == null) {
                return result;
            }
            for (ConversationRecord record : user.conversations.values()) {
                if (!record.listed) {
                    continue;
                }
                Conversation conversation = new Conversation();
                conversation.setConversationType(record.type);
                conversation.setTargetId(record.targetId);
                conversation.setUnreadMessageCount(record.unread);
                if (!record.messages.isEmpty()) {
                    Message latest = record.messages.get(record.messages.size() - 1);
                    conversation.setLatestMessage(latest.getContent());
                    conversation.setLatestMessageId(latest.getMessageId());
                    conversation.setSenderUserId(latest.getSenderUserId());
                    conversation.setObjectName(latest.getObjectName());
                    conversation.setSentTime(latest.getSentTime());
                }
                result.add(conversation);
            }
        }
        result.sort(Comparator.comparingLong(Conversation::getSentTime).reversed());
        return result;
    }

    /** The history userId holds with targetId, the oldest first. */
    public static List<Message> getMessages(String userId, Conversation.ConversationType type, String targetId) {
        synchronized (LOCK) {
            ConversationRecord record = find(userId, type, targetId);
            return record == null ? new ArrayList<>() : new ArrayList<>(record.messages);
        }
    }

    public static void clearUnread(String userId, Conversation.ConversationType type, String targetId) {
        synchronized (LOCK) {
            ConversationRecord record = find(userId, type, targetId);
            if (record != null) {
                record.unread = 0;
                for (Message message : record.messages) {
                    message.getReceivedStatus().setRead();
                }
            }
        }
    }

    /** Stores a message into userId's own history without sending it (the insert calls). */
    public static Message insertMessage(String userId, Message message) {
        synchronized (LOCK) {
            message.setMessageId(nextMessageId++);
            conversation(userId, message.getConversationType(), message.getTargetId()).add(message);
        }
        return message;
    }

    public static void deleteMessages(String userId, Conversation.ConversationType type, String targetId, int[] ids) {
        Set<Integer> idSet = new HashSet<>();
        for (int id : ids) {
            idSet.add(id);
        }
        synchronized (LOCK) {
            ConversationRecord record = find(userId, type, targetId);
            if (record != null) {
                record.messages.removeIf(message -> idSet.contains(message.getMessageId()));
            }
        }
    }

    /** Deletes these messages (by UId) from the server-kept history userId has with targetId. */
    public static void deleteRemoteMessages(String userId, Conversation.ConversationType type, String targetId,
                                            Collection<String> uids) {
        synchronized (LOCK) {
            ConversationRecord record = find(userId, type, targetId);
            if (record != null) {
                record.messages.removeIf(message -> uids.contains(message.getUId()));
            }
        }
    }

    /** Takes the conversation off userId's list; its history stays, and the next message lists it again. */
    public static void removeConversation(String userId, Conversation.ConversationType type, String targetId) {
        synchronized (LOCK) {
            ConversationRecord record = find(userId, type, targetId);
            if (record != null) {
                record.listed = false;
                record.unread = 0;
            }
        }
    }

    // ---- chat rooms ----

    public static void joinChatRoom(String userId, String roomId) {
        synchronized (LOCK) {
            ROOMS.computeIfAbsent(roomId, id -> new ChatRoom()).members.add(userId);
        }
    }

    public static void quitChatRoom(String userId, String roomId) {
        synchronized (LOCK) {
            ChatRoom room = ROOMS.get(roomId);
            if (room != null) {
                room.members.remove(userId);
            }
        }
    }

    public static Set<String> getChatRoomMembers(String roomId) {
        synchronized (LOCK) {
            ChatRoom room = ROOMS.get(roomId);
            return room == null ? new LinkedHashSet<>() : new LinkedHashSet<>(room.members);
        }
    }

    /** Every message sent to the room, from its members and from the server API. */
    public static List<Message> getChatRoomMessages(String roomId) {
        synchronized (LOCK) {
            ChatRoom room = ROOMS.get(roomId);
            return room == null ? new ArrayList<>() : new ArrayList<>(room.messages);
        }
    }

    static void leaveAllChatRooms(String userId) {
        synchronized (LOCK) {
            for (ChatRoom room : ROOMS.values()) {
                room.members.remove(userId);
            }
        }
    }

    // ---- what RongIMClient uses ----

    static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) {
            synchronized (LOCK) {
                TYPES.put(tag.value(), type);
            }
        }
    }

    static String resolveToken(String token) {
        Function<String, String> resolver = tokenResolver;
        return resolver == null ? token : resolver.apply(token);
    }

    static void sendFromClient(String fromUserId, Message message, IRongCallback.ISendMessageCallback callback) {
        stamp(message, fromUserId);
        message.setSentStatus(Message.SentStatus.SENDING);
        Routed routed;
        synchronized (LOCK) {
            routed = fromUserId == null ? new Routed(RongIMClient.ErrorCode.APP_NOT_CONNECT)
                    : store(fromUserId, message, false);
        }
        runOnMain(() -> {
            if (callback != null) {
                callback.onAttached(message);
            }
            if (routed.error != null) {
                message.setSentStatus(Message.SentStatus.FAILED);
                if (callback != null) {
                    callback.onError(message, routed.error);
                }
                return;
            }
            message.setSentStatus(Message.SentStatus.SENT);
            deliver(routed.deliveries);
            if (callback != null) {
                callback.onSuccess(message);
            }
            notifyObservers(message);
        });
    }

    /** Hands userId the messages that waited while it was not connected. */
    static void deliverPending(String userId) {
        List<Message> pending;
        synchronized (LOCK) {
            UserStore user = USERS.get(userId);
            if (user == null || user.pending.isEmpty()) {
                return;
            }
            pending = new ArrayList<>(user.pending);
            user.pending.clear();
        }
        runOnMain(() -> {
            for (int i = 0; i < pending.size(); i++) {
                RongIMClient.getInstance().deliver(pending.get(i), pending.size() - 1 - i, true);
            }
        });
    }

    /** Runs at once on the main thread, else posts there: every client callback and listener runs there. */
    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    // ---- routing ----

    private static void stamp(Message message, String fromUserId) {
        long now = System.currentTimeMillis();
        message.setSenderUserId(fromUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(now);
        synchronized (LOCK) {
            message.setUId("UID-" + nextUid++);
        }
    }

    /**
     * Stores the sender's copy and each receiver's copy; the copies for the connected client go into the
     * deliveries, those for users that are not connected wait in their pending queue.
     */
    private static Routed store(String fromUserId, Message message, boolean fromServer) {
        int flag = flagOf(message.getContent());
        boolean persisted = (flag & MessageTag.ISPERSISTED) != 0;
        boolean counted = (flag & MessageTag.ISCOUNTED) != 0;
        String targetId = message.getTargetId();
        RongIMClient client = RongIMClient.getInstance();
        Routed routed = new Routed(null);
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
            ChatRoom room = fromServer ? ROOMS.computeIfAbsent(targetId, id -> new ChatRoom()) : ROOMS.get(targetId);
            if (room == null || (!fromServer && !room.members.contains(fromUserId))) {
                return new Routed(RongIMClient.ErrorCode.NOT_IN_CHATROOM);
            }
            message.setMessageId(nextMessageId++);
            room.messages.add(message);
            for (String member : room.members) {
                if (!member.equals(fromUserId) && client.isConnectedAs(member)) {
                    routed.deliveries.add(receivedCopy(message, targetId));
                }
            }
            return routed;
        }
        message.setMessageId(nextMessageId++);
        if (persisted) {
            conversation(fromUserId, message.getConversationType(), targetId).add(message);
        }
        routed.copy = receivedCopy(message, fromUserId);
        if (persisted) {
            ConversationRecord record = conversation(targetId, message.getConversationType(), fromUserId);
            record.add(routed.copy);
            if (counted) {
                record.unread++;
            }
        }
        if (client.isConnectedAs(targetId)) {
            routed.deliveries.add(routed.copy);
        } else {
            user(targetId).pending.add(routed.copy);
        }
        return routed;
    }

    private static Message receivedCopy(Message message, String ownerTargetId) {
        Message copy = new Message();
        copy.setConversationType(message.getConversationType());
        copy.setTargetId(ownerTargetId);
        copy.setMessageId(nextMessageId++);
        copy.setMessageDirection(Message.MessageDirection.RECEIVE);
        copy.setSenderUserId(message.getSenderUserId());
        copy.setSentStatus(Message.SentStatus.SENT);
        copy.setSentTime(message.getSentTime());
        copy.setReceivedTime(System.currentTimeMillis());
        copy.setContent(transport(message.getContent()));
        copy.setObjectName(message.getObjectName());
        copy.setExtra(message.getExtra());
        copy.setUId(message.getUId());
        copy.setCanIncludeExpansion(message.isCanIncludeExpansion());
        copy.setExpansion(message.getExpansion() == null ? null : new HashMap<>(message.getExpansion()));
        return copy;
    }

    /** The receiver gets the content as the wire gives it: encoded, then read back by its byte[] constructor. */
    private static MessageContent transport(MessageContent content) {
        if (content == null) {
            return null;
        }
        MessageContent decoded = decode(content.getClass(), content.encode());
        return decoded != null ? decoded : content;
    }

    private static MessageContent decode(Class<? extends MessageContent> type, byte[] data) {
        if (type == null || data == null) {
            return null;
        }
        try {
            Constructor<? extends MessageContent> constructor = type.getDeclaredConstructor(byte[].class);
            constructor.setAccessible(true);
            return constructor.newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED | MessageTag.ISPERSISTED : tag.flag();
    }

    private static void deliver(List<Message> deliveries) {
        for (Message delivery : deliveries) {
            RongIMClient.getInstance().deliver(delivery, 0, false);
        }
    }

    private static void notifyObservers(Message message) {
        for (Consumer<Message> observer : OBSERVERS) {
            observer.accept(message);
        }
    }

    private static UserStore user(String userId) {
        return USERS.computeIfAbsent(userId, id -> new UserStore());
    }

    private static ConversationRecord conversation(String userId, Conversation.ConversationType type, String targetId) {
        return user(userId).conversations.computeIfAbsent(type + "/" + targetId,
                key -> new ConversationRecord(type, targetId));
    }

    private static ConversationRecord find(String userId, Conversation.ConversationType type, String targetId) {
        UserStore user = USERS.get(userId);
        return user == null ? null : user.conversations.get(type + "/" + targetId);
    }

    private static final class UserStore {
        final Map<String, ConversationRecord> conversations = new LinkedHashMap<>();
        final List<Message> pending = new ArrayList<>();
    }

    private static final class ConversationRecord {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;
        boolean listed = true;

        ConversationRecord(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        /** Keeps the history in sent-time order and puts the conversation back on the list. */
        void add(Message message) {
            int index = messages.size();
            while (index > 0 && messages.get(index - 1).getSentTime() > message.getSentTime()) {
                index--;
            }
            messages.add(index, message);
            listed = true;
        }
    }

    private static final class Routed {
        final RongIMClient.ErrorCode error;
        final List<Message> deliveries = new ArrayList<>();
        Message copy;

        Routed(RongIMClient.ErrorCode error) {
            this.error = error;
        }
    }

    private static final class ChatRoom {
        final Set<String> members = new LinkedHashSet<>();
        final List<Message> messages = new ArrayList<>();
    }
}
