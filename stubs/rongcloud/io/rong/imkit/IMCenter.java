// Stand-in for RongCloud IM 5.x io.rong.imkit.IMCenter: the kit's core over RongIMClient. It runs the app's
// interceptors on sends and receives, hands received messages to the app's listeners, asks the notification
// interceptor about each private message, keeps the local store's insert and delete calls, and tells the
// open conversation screens (change listeners) that the store changed.
package io.rong.imkit;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.notification.DefaultInterceptor;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongHub;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {

    private static final IMCenter INSTANCE = new IMCenter();

    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private volatile MessageInterceptor messageInterceptor;

    private IMCenter() {
        RongIMClient.addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                return dispatchReceived(message, left, hasPackage, offline);
            }
        });
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        messageInterceptor = interceptor;
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        MessageInterceptor interceptor = messageInterceptor;
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) {
            return;
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message attached) {
                if (callback != null) {
                    callback.onAttached(attached);
                }
                notifyChanged();
            }

            @Override
            public void onSuccess(Message sent) {
                MessageInterceptor current = messageInterceptor;
                if (current != null) {
                    current.interceptOnSentMessage(sent);
                }
                if (callback != null) {
                    callback.onSuccess(sent);
                }
                notifyChanged();
            }

            @Override
            public void onError(Message failed, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(failed, errorCode);
                }
                notifyChanged();
            }
        });
    }

    /**
     * The file is "uploaded" when the callback's uploader reports the address (without a callback the local
     * file stands as the address, there being no file server here); then the message goes out.
     */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        MessageInterceptor interceptor = messageInterceptor;
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) {
            return;
        }
        MediaMessageContent media = (MediaMessageContent) message.getContent();
        IRongCallback.ISendMessageCallback sendCallback = new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message attached) {
                notifyChanged();
            }

            @Override
            public void onSuccess(Message sent) {
                MessageInterceptor current = messageInterceptor;
                if (current != null) {
                    current.interceptOnSentMessage(sent);
                }
                if (callback != null) {
                    callback.onSuccess(sent);
                }
                notifyChanged();
            }

            @Override
            public void onError(Message failed, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(failed, errorCode);
                }
                notifyChanged();
            }
        };
        if (callback == null) {
            if (media.getMediaUrl() == null) {
                media.setMediaUrl(media.getLocalPath());
            }
            RongIMClient.getInstance().sendMessage(message, pushContent, pushData, sendCallback);
            return;
        }
        RongHub.runOnMain(() -> callback.onAttached(message, new IRongCallback.MediaMessageUploader(uploaded -> {
            media.setMediaUrl(uploaded);
            RongIMClient.getInstance().sendMessage(message, pushContent, pushData, sendCallback);
        })));
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> callback) {
        MessageInterceptor interceptor = messageInterceptor;
        if (interceptor != null
                && interceptor.interceptOnInsertOutgoingMessage(type, targetId, sentStatus, content, sentTime)) {
            return;
        }
        String userId = RongIMClient.getInstance().getCurrentUserId();
        RongHub.runOnMain(() -> {
            if (userId == null) {
                if (callback != null) {
                    callback.onError(RongIMClient.ErrorCode.APP_NOT_CONNECT);
                }
                return;
            }
            Message message = Message.obtain(targetId, type, content);
            message.setSenderUserId(userId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(sentStatus);
            message.setSentTime(sentTime);
            RongHub.insertMessage(userId, message);
            if (callback != null) {
                callback.onSuccess(message);
            }
            notifyChanged();
        });
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, int[] messageIds,
                               RongIMClient.ResultCallback<Boolean> callback) {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        RongHub.runOnMain(() -> {
            if (userId == null) {
                if (callback != null) {
                    callback.onError(RongIMClient.ErrorCode.APP_NOT_CONNECT);
                }
                return;
            }
            RongHub.deleteMessages(userId, type, targetId, messageIds);
            if (callback != null) {
                callback.onSuccess(true);
            }
            notifyChanged();
        });
    }

    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages,
                                     RongIMClient.OperationCallback callback) {
        List<String> uids = new ArrayList<>();
        for (Message message : messages) {
            uids.add(message.getUId());
        }
        String userId = RongIMClient.getInstance().getCurrentUserId();
        RongHub.runOnMain(() -> {
            if (userId == null) {
                if (callback != null) {
                    callback.onError(RongIMClient.ErrorCode.APP_NOT_CONNECT);
                }
                return;
            }
            RongHub.deleteRemoteMessages(userId, type, targetId, uids);
            if (callback != null) {
                callback.onSuccess();
            }
            notifyChanged();
        });
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        RongHub.runOnMain(() -> {
            if (userId == null) {
                if (callback != null) {
                    callback.onError(RongIMClient.ErrorCode.APP_NOT_CONNECT);
                }
                return;
            }
            RongHub.removeConversation(userId, type, targetId);
            if (callback != null) {
                callback.onSuccess(true);
            }
            notifyChanged();
        });
    }

    /** Stand-in plumbing: the conversation screens reload from the store when it changes. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    public void notifyChanged() {
        RongHub.runOnMain(() -> {
            for (Runnable listener : changeListeners) {
                listener.run();
            }
        });
    }

    private boolean dispatchReceived(Message message, int left, boolean hasPackage, boolean offline) {
        MessageInterceptor interceptor = messageInterceptor;
        boolean intercepted = interceptor != null && interceptor.interceptReceivedMessage(message, left, hasPackage, offline);
        if (!intercepted) {
            for (RongIMClient.OnReceiveMessageWrapperListener listener : receiveListeners) {
                listener.onReceived(message, left, hasPackage, offline);
            }
            DefaultInterceptor notification = RongConfigCenter.notificationConfig().getInterceptor();
            if (notification != null && message.getConversationType() != Conversation.ConversationType.CHATROOM) {
                // The answer is dropped and no notification is ever posted, whereas the kit shows
                // a system notification for messages the interceptor lets through.
                notification.isNotificationIntercepted(message);
            }
        }
        notifyChanged();
        return intercepted;
    }
}
