/*
 * Turns a comma separated gift string into a GiftPairMapBean holding each accepted pair and a
 * parallel list of their ids. It returns null when nothing usable remains.
 */
package gift

import com.basic.util.KLog
import app.basic.toast.GsonProvider
import app.room.turntable.GiftPairBean
import app.room.turntable.GiftPairMapBean

// Parses comma separated "id_count" entries; entries without a count or with a count below 1 are skipped
fun parseGifts(giftIds: String?): GiftPairMapBean? {
    // Null or blank input yields null before any splitting.
    if (giftIds == null || giftIds.isBlank()) return null
    val giftPairs = arrayListOf<GiftPairBean>()
    val receiverIds = arrayListOf<String>()
    val giftPairParams = giftIds.split(",")
    for (param in giftPairParams) {
        val splitsParams = param.split("_")
        if (splitsParams.size < 2) {
            // Logs the malformed pieces for debugging, and the entry itself is dropped.
            val json = GsonProvider.gson.toJson(splitsParams, List::class.java)
            KLog.logDebug("解析礼物组合参数有误：$json")
            continue
        }
        val receiverId = splitsParams[0]
        // A non-numeric count becomes 0, so an entry such as "7_x" is rejected by the check below.
        val itemCount = splitsParams[1].toIntOrNull() ?: 0
        if (itemCount < 1) {
            KLog.logDebug("解析的礼物数量小于1")
            continue
        }
        giftPairs += GiftPairBean(receiverId, itemCount)
        receiverIds += receiverId
    }
    if (giftPairs.isEmpty() || receiverIds.isEmpty()) return null
    return GiftPairMapBean(giftIdList = receiverIds, giftPairList = giftPairs)
}
