// Stand-in for RongCloud IM 5.x io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel: the
// conversation list and its refresh events.
package io.rong.imkit.conversationlist.viewmodel;

import androidx.lifecycle.MutableLiveData;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.event.Event;
import java.util.List;

public class ConversationListViewModel {

    private final MutableLiveData<List<BaseUiConversation>> conversationListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Event.RefreshEvent> refreshEventLiveData = new MutableLiveData<>();

    public MutableLiveData<List<BaseUiConversation>> getConversationListLiveData() {
        return conversationListLiveData;
    }

    public MutableLiveData<Event.RefreshEvent> getRefreshEventLiveData() {
        return refreshEventLiveData;
    }
}
