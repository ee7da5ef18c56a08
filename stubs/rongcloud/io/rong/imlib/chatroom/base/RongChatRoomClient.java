// Stand-in for RongCloud IM 5.x io.rong.imlib.chatroom.base.RongChatRoomClient: joins and quits chat rooms kept by RongHub.
package io.rong.imlib.chatroom.base;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongHub;
import io.rong.imlib.RongIMClient;

public class RongChatRoomClient {

    private static final RongChatRoomClient INSTANCE = new RongChatRoomClient();
    private static volatile ChatRoomAdvancedActionListener actionListener;

    public static RongChatRoomClient getInstance() {
        return INSTANCE;
    }

    public static void setChatRoomAdvancedActionListener(ChatRoomAdvancedActionListener listener) {
        actionListener = listener;
    }

    /** Needs a connected client; the room is made on the first join. */
    public void joinChatRoom(String roomId, int defMessageCount, IRongCoreCallback.OperationCallback callback) {
        // defMessageCount is ignored in this stub, unlike the library, which uses it to fetch that
        // many of the room's latest messages once the join succeeds.
        RongHub.runOnMain(() -> {
            ChatRoomAdvancedActionListener listener = actionListener;
            String userId = connectedUserId();
            if (userId == null) {
                if (listener != null) {
                    listener.onError(roomId, IRongCoreEnum.CoreErrorCode.APP_NOT_CONNECT);
                }
                if (callback != null) {
                    callback.onError(IRongCoreEnum.CoreErrorCode.APP_NOT_CONNECT);
                }
                return;
            }
            if (listener != null) {
                listener.onJoining(roomId);
            }
            RongHub.joinChatRoom(userId, roomId);
            if (listener != null) {
                listener.onJoined(roomId);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void quitChatRoom(String roomId, IRongCoreCallback.OperationCallback callback) {
        RongHub.runOnMain(() -> {
            String userId = connectedUserId();
            if (userId == null) {
                if (callback != null) {
                    callback.onError(IRongCoreEnum.CoreErrorCode.APP_NOT_CONNECT);
                }
                return;
            }
            RongHub.quitChatRoom(userId, roomId);
            ChatRoomAdvancedActionListener listener = actionListener;
            if (listener != null) {
                listener.onQuited(roomId);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    private static String connectedUserId() {
        RongIMClient client = RongIMClient.getInstance();
        return client.getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                ? client.getCurrentUserId() : null;
    }

    public interface ChatRoomAdvancedActionListener {
        void onJoining(String roomId);

        void onJoined(String roomId);

        void onReset(String roomId);

        void onQuited(String roomId);

        void onDestroyed(String roomId, IRongCoreEnum.ChatRoomDestroyType type);

        void onError(String roomId, IRongCoreEnum.CoreErrorCode code);
    }
}
