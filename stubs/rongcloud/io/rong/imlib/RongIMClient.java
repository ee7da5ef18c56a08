// Stand-in for RongCloud IM 5.x io.rong.imlib.RongIMClient: this process's IM client, connected to the in-process RongHub.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static ConnectionStatusListener connectionStatusListener;
    private static final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();

    private volatile String currentUserId;
    private volatile ConnectionStatusListener.ConnectionStatus currentStatus =
            ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            RongHub.registerMessageType(type);
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    /** Sum of the unread counts of this user's conversations of these types, posted to the main looper (answered later, as the SDK does). */
    public void getUnreadCount(Conversation.ConversationType[] types, ResultCallback<Integer> callback) {
        String userId = currentUserId;
        int count = 0;
        if (userId != null) {
            java.util.List<Conversation.ConversationType> wanted = java.util.Arrays.asList(types);
            for (Conversation conversation : RongHub.getConversations(userId)) {
                if (wanted.contains(conversation.getConversationType())) count += conversation.getUnreadMessageCount();
            }
        }
        final int total = count;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onSuccess(total));
    }

    /** The hub maps the token to a user id; an unknown token fails as RC_CONN_TOKEN_INCORRECT. */
    public static void connect(String token, int timeLimit, ConnectCallback callback) {
        // timeLimit is ignored here, while in the SDK it bounds the connect attempt in seconds and
        // the callback gets a timeout error once it runs out.
        String userId = RongHub.resolveToken(token);
        RongHub.runOnMain(() -> {
            if (userId == null || userId.isEmpty()) {
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
                return;
            }
            RongIMClient client = INSTANCE;
            boolean already = userId.equals(client.currentUserId)
                    && client.currentStatus == ConnectionStatusListener.ConnectionStatus.CONNECTED;
            if (!already) {
                if (client.currentUserId != null) {
                    RongHub.leaveAllChatRooms(client.currentUserId);
                }
                client.currentUserId = userId;
                client.changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
            }
            if (callback != null) {
                // This stub always reports a successful database open, unlike the SDK, which can
                // report DATABASE_OPEN_ERROR when the local database fails to open.
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            }
            if (!already) {
                client.changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            }
            if (callback != null) {
                callback.onSuccess(userId);
            }
            RongHub.deliverPending(userId);
        });
    }

    public void disconnect() {
        signOut();
    }

    /**
     * logout does exactly what disconnect does here, while in the SDK disconnect keeps remote push
     * notifications coming and logout stops them.
     */
    public void logout() {
        signOut();
    }

    private void signOut() {
        RongHub.runOnMain(() -> {
            String userId = currentUserId;
            if (userId == null) {
                return;
            }
            RongHub.leaveAllChatRooms(userId);
            currentUserId = null;
            changeStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
        });
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return currentStatus;
    }

    /** Whether pushes show the message text: a push service setting; there is no push service here. */
    public void setPushContentShowStatus(boolean show, OperationCallback callback) {
        if (callback != null) {
            RongHub.runOnMain(callback::onSuccess);
        }
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are dropped here, while the SDK uses them as the text and
        // payload of the remote push notification an offline receiver gets.
        RongHub.sendFromClient(connectedUserId(), message, callback);
    }

    String connectedUserId() {
        return currentStatus == ConnectionStatusListener.ConnectionStatus.CONNECTED ? currentUserId : null;
    }

    boolean isConnectedAs(String userId) {
        return userId != null && userId.equals(connectedUserId());
    }

    /** Runs on the main thread (RongHub.runOnMain). */
    void deliver(Message message, int left, boolean offline) {
        for (OnReceiveMessageWrapperListener listener : receiveListeners) {
            // hasPackage is always false here, while the SDK passes true as long as more message
            // packages are still waiting on the server.
            listener.onReceived(message, left, false, offline);
        }
    }

    /** Runs on the main thread: another client took the account over. */
    void kick() {
        currentUserId = null;
        changeStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
    }

    /** Runs on the main thread: the network drops and the client connects again, as the SDK does on its own. */
    void interrupt() {
        changeStatus(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
        changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    /** RongHub.reset: forgets the session without telling the listeners. */
    void forget() {
        currentUserId = null;
        currentStatus = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    }

    private void changeStatus(ConnectionStatusListener.ConnectionStatus status) {
        currentStatus = status;
        ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            listener.onChanged(status);
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1),
            CONNECTED(0),
            CONNECTING(1),
            UNCONNECTED(2),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3),
            SIGN_OUT(12);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1),
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONN_TOKEN_EXPIRE(31020);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0),
        DATABASE_OPEN_ERROR(33002);

        private final int value;

        DatabaseOpenStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        NOT_IN_CHATROOM(23406, "not in chat room"),
        APP_NOT_CONNECT(33001, "not connected");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }
}
