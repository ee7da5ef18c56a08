// Stand-in for Meiqia com.meiqia.core.MQManager: the client's calls to the customer-service desk (MQServiceDesk).
package com.meiqia.core;

import android.content.Context;
import com.meiqia.core.bean.MQAgent;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnClientInfoCallback;
import com.meiqia.core.callback.OnClientOnlineCallback;
import com.meiqia.core.callback.OnGetMessageListCallback;
import java.util.List;
import java.util.Map;

public class MQManager {

    static final int ERROR_NOT_INIT = 20001;
    static final int ERROR_NOT_ONLINE = 20002;

    private static final MQManager INSTANCE = new MQManager();

    /**
     * Ignores the context, unlike Meiqia's SDK, which builds its manager from it.
     */
    public static MQManager getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Calls back before returning, with no server round trip as in the SDK.
     */
    public void setClientOnlineWithCustomizedId(String customizedId, OnClientOnlineCallback callback) {
        if (!MQServiceDesk.initialized()) {
            callback.onFailure(ERROR_NOT_INIT, "MQConfig.init has not succeeded");
            return;
        }
        List<MQMessage> messages = MQServiceDesk.goOnline(customizedId);
        callback.onSuccess(new MQAgent(MQServiceDesk.AGENT_NAME), customizedId, messages);
    }

    public void updateClientInfo(Map<String, String> info, OnClientInfoCallback callback) {
        if (MQServiceDesk.updateInfo(info)) {
            callback.onSuccess();
        } else {
            callback.onFailure(ERROR_NOT_ONLINE, "no client online");
        }
    }

    public void getMQMessageFromService(long lastMessageCreateOnTimestamp, int length, OnGetMessageListCallback callback) {
        List<MQMessage> messages = MQServiceDesk.messagesBefore(lastMessageCreateOnTimestamp, length);
        if (messages == null) {
            callback.onFailure(ERROR_NOT_ONLINE, "no client online");
        } else {
            callback.onSuccess(messages);
        }
    }
}
