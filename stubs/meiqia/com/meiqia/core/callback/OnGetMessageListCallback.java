// Stand-in for Meiqia com.meiqia.core.callback.OnGetMessageListCallback: the answer to a message list query.
package com.meiqia.core.callback;

import com.meiqia.core.bean.MQMessage;
import java.util.List;

public interface OnGetMessageListCallback {
    void onSuccess(List<MQMessage> messages);

    void onFailure(int code, String message);
}
