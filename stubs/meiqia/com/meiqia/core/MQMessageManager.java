// Stand-in for Meiqia com.meiqia.core.MQMessageManager: looks a message up by id.
package com.meiqia.core;

import android.content.Context;
import com.meiqia.core.bean.MQMessage;

public class MQMessageManager {

    private static final MQMessageManager INSTANCE = new MQMessageManager();

    public static MQMessageManager getInstance(Context context) {
        return INSTANCE;
    }

    public MQMessage getMQMessage(String messageId) {
        return MQServiceDesk.find(messageId);
    }
}
