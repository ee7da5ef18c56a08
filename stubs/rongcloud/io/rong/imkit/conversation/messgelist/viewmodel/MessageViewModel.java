// Stand-in for RongCloud IM 5.x io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel: the
// messages of the open conversation.
package io.rong.imkit.conversation.messgelist.viewmodel;

import androidx.lifecycle.MutableLiveData;
import io.rong.imkit.model.UiMessage;
import java.util.List;

public class MessageViewModel {

    private final MutableLiveData<List<UiMessage>> uiMessageLiveData = new MutableLiveData<>();

    public MutableLiveData<List<UiMessage>> getUiMessageLiveData() {
        return uiMessageLiveData;
    }
}
