/*
 * Picks out gift messages from a list of chat messages that have not been reported before, and
 * keeps their message ids in key-value storage as a JSON list under a per-target key. The id list
 * is read from storage only on the first call of an instance and kept in memory after that. Each
 * call adds newly seen ids, hands the new gifts to the callback as a copy, clears the buffer, and
 * writes the whole id list back to storage.
 */
package gift2

import app.basic.toast.GsonProvider
import app.basic.toast.KvStore
import com.app.im.ui.custom.gift.GiftMessage
import com.app.im.ui.custom.gift.GiftMessageBean
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import io.rong.imkit.model.UiMessage

public class GiftShowRecorder() {

    private var shownGiftIds: MutableList<Int>? = null

    private val giftsToShow = ArrayList<GiftMessageBean>()

    public fun storageKey(userIdTarget: String): String {
        return "GiftShow_$userIdTarget"
    }

    public fun collectUnshownGifts(
        userIdTarget: String,
        list: List<UiMessage>,
        callback: (List<GiftMessageBean>) -> Unit
    ) {
        if (shownGiftIds == null) {
            shownGiftIds =
                GsonUtils.fromJson<MutableList<Int>>(
                    GsonProvider.gson,
                    KvStore.getString(storageKey(userIdTarget), "[]"),
                    GiftIdListType().type
                )
        }
        for (uiMessage in list) {
            val content = uiMessage.getMessage().getContent()
            if (content is GiftMessage) {
                if (!(shownGiftIds?.contains(uiMessage.getMessageId()) ?: false)) {
                    val messageBean = content.bean
                    if (messageBean != null) {
                        giftsToShow.add(messageBean)
                    }
                    // The id is recorded even when the bean is null, so that message is never
                    // offered again.
                    shownGiftIds?.add(uiMessage.getMessageId())
                }
            }
        }
        // Example: three gift messages, two with known ids, give a callback with one bean; if all
        // ids are known, the callback is not called.
        if (!giftsToShow.isEmpty()) {
            callback.invoke(giftsToShow.toList())
            giftsToShow.clear()
        }
        // Storage is rewritten on every call, even when nothing new was found.
        KvStore.putString(storageKey(userIdTarget), GsonProvider.gson.toJson(shownGiftIds ?: emptyList<Int>(), MutableList::class.java))
    }

    public class GiftIdListType() : TypeToken<MutableList<Int>>()
}
