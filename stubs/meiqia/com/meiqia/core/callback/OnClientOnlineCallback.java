// Stand-in for Meiqia com.meiqia.core.callback.OnClientOnlineCallback: the answer to bringing a client online.
package com.meiqia.core.callback;

import com.meiqia.core.bean.MQAgent;
import com.meiqia.core.bean.MQMessage;
import java.util.List;

public interface OnClientOnlineCallback {
    void onSuccess(MQAgent agent, String conversationId, List<MQMessage> messages);

    void onFailure(int code, String message);
}
