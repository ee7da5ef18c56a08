/*
 * Turns room-entry records and received gift messages into GiftEvent objects for the gift display
 * queue. A user entering with a car gets a full-screen event and a VIP gets a VIP entry event. Car
 * effects are limited per room and user through a record list that is kept in memory and saved to
 * KvStore as JSON. For gift messages, the gift's effect value decides between a normal event,
 * which can be sent continuously, and a full-screen event.
 */
package com.app.room.gift_ui_handler

import app.basic.toast.GsonProvider
import app.basic.toast.KvStore
import app.basic.toast.TimeUtil
import app.gift.event.Gift
import app.gift.event.GiftEvent
import app.gift.event.GiftEventManager
import app.gift.event.User
import app.qrcode.UserInfoUtils
import app.room.gift.GiftType
import app.room.gift.RoomUserKey
import com.app.business.network.ServiceTimeManager
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.user.gift.UserEnterBean
import com.basic.util.KLog
import com.blankj.utilcode.util.GsonUtils
import com.mitezo.blind.date.bean.rongyun.RYGiftMessageBean
import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * Increases once per toGiftEvent call and supplies the id for both the sender and the gift, even
 * when no event is returned.
 */
private var recordCounter = 0

/**
 * Stays null until loadCarEffectRecords first reads the saved list. After that it is replaced only
 * by updateRecordList.
 */
private var carEffectRecordCache: MutableList<RoomUserKey>? = null
private val carEffectIntervalMillis = TimeUtil.MILLIS_PER_MINUTE * 5

fun UserEnterBean.toGiftEvent(): GiftEvent? {
    recordCounter++

    val senderUser = User(
        id = recordCounter.toString(),
        name = user?.profile?.nick ?: "",
        avatar = user?.profile?.avatar?.url ?: ""
    )

    KLog.logInfo { "carPack: " + user?.profile?.carPack }
    // The car check runs before the VIP check, so a VIP with a car gets the full-screen car event.
    // isShowCarEffect also records this entry as a side effect.
    if (user?.profile?.carPack?.isHasCar() == true && isShowCarEffect(this)) {
        val gift = Gift(
            id = recordCounter.toString(),
            type = GiftType.TYPE_FULL_SCREEN,
            isSupportContinuousSend = false,
            extraData = user
        )
        return GiftEvent(gift, senderUser, senderUser)
    }

    if (user?.secure?.isVip == true) {
        val gift = Gift(
            id = recordCounter.toString(),
            type = GiftType.TYPE_VIP,
            img = null,
            name = "VIP进场",
            isSupportContinuousSend = false,
            extraData = this
        )
        return GiftEvent(gift, senderUser, senderUser)
    }
    return null
}

fun isShowCarEffect(userEnterBean: UserEnterBean): Boolean {
    // The current user always sees their own car effect, and no record is read or written for
    // them.
    if (userEnterBean.user?._id == UserInfoUtils.getCurrentId()) {
        return true
    }

    val carEffectRecordNew = RoomUserKey(
        roomId = userEnterBean.roomId,
        userId = userEnterBean.user?._id,
        time = userEnterBean.time
    )
    val carEffectRecordOld = loadCarEffectRecords().firstOrNull {
        it == carEffectRecordNew
    }
    KLog.logInfo {
        "\ncarEffectRecordNew: $carEffectRecordNew\ncarEffectRecordOld:$carEffectRecordOld"
    }
    if (carEffectRecordOld != null) {
        // Example: old time 1,000,000 and new time 1,400,000 give a gap of 400,000 ms, which is
        // more than five minutes, so the effect shows again.
        if (carEffectRecordNew.time - carEffectRecordOld.time > carEffectIntervalMillis) {
            KLog.logInfo { "已进入过直播间，且距离上次超过5分钟，继续展示座驾特效" }
            // Changes the cached entry in place so that the next save stores the new time.
            carEffectRecordOld.time = carEffectRecordNew.time
            updateRecordList()
            return true
        } else {
            KLog.logInfo { "已进入过直播间，且距离上次没有超过5分钟，不展示座驾特效" }
            return false
        }
    } else {
        KLog.logInfo { "第一次进入直播间，展示座驾特效" }
        loadCarEffectRecords().add(carEffectRecordNew)
        updateRecordList()
        return true
    }
}

/**
 * Loads the list from KvStore only on the first call and returns the same cached list after that.
 * A missing key gives an empty list.
 */
fun loadCarEffectRecords(): MutableList<RoomUserKey> {
    if (carEffectRecordCache == null) {
        val json = KvStore.getString("carEffectRecordList", "[]")
        val type = object : TypeToken<MutableList<RoomUserKey>>() {}.type
        val list: MutableList<RoomUserKey> = GsonUtils.fromJson(GsonProvider.gson, json, type)
        carEffectRecordCache = list
    }
    return carEffectRecordCache!!
}

fun updateRecordList() {
    val list = carEffectRecordCache?.filter {
        // Keeps only records less than five minutes behind server time. Comparing against server
        // time rather than entry times drops stale records even if no one enters again.
        ServiceTimeManager.getServiceTimeMillis() - it.time < carEffectIntervalMillis
    } ?: emptyList<RoomUserKey>()
    KLog.logInfo { list }
    carEffectRecordCache = list.toMutableList()
    // Replaces the cache with a fresh list before saving, so the list returned earlier by
    // loadCarEffectRecords is no longer the cache.
    KvStore.putString("carEffectRecordList", GsonProvider.gson.toJson(list, List::class.java))
}



fun RYGiftMessageBean.rongGiftToEvent(): GiftEvent {
    val giftBean = gift
    val isOpenForContinuousSend = RuntimeParametersUtil.isSystemGiftBurstOpen
    //礼物连发窗口设置为系统设置参数的值
    GiftEventManager.CONTINUE_SEND_WINDOW = RuntimeParametersUtil.systemGiftBurstMillis

    KLog.logInfo("GiftEventManager") {
        "礼物连发总开关: ${isOpenForContinuousSend}," +
                "连发时长：${GiftEventManager.CONTINUE_SEND_WINDOW}s," +
                "礼物连发开关：${giftBean.isSupportContinuousSend()}"
    }

    val sender = User(
        id = sender?._id,
        name = sender?.profile?.nick,
        avatar = sender?.profile?.avatar?.url
    )

    val receiver = User(
        id = receiver?._id,
        name = receiver?.profile?.nick,
        avatar = receiver?.profile?.avatar?.url
    )

    // An effect of 0 gives a normal gift. Continuous sending needs both the global switch and the
    // gift's own flag.
    val gift = if (giftBean.effect == 0) {
        Gift(
            id = giftBean._id.orEmpty(),
            type = GiftType.TYPE_NORMAL,
            img = giftBean.image_url,
            name = giftBean.name,
            number = gift_count,
            isSupportContinuousSend = isOpenForContinuousSend && giftBean.isSupportContinuousSend(),
            extraData = this
        )
    } else {
        Gift(
            id = giftBean._id.orEmpty(),
            type = GiftType.TYPE_FULL_SCREEN,
            img = giftBean.image_url,
            name = giftBean.name,
            number = gift_count,
            isSupportContinuousSend = false,
            extraData = this
        )
    }
    return GiftEvent(gift, sender, receiver)
}

/**
 * Checks for the extension anywhere in the string and ignores case, so a path segment or query
 * containing ".svga" also matches.
 */
fun String.isSvgaUrl(): Boolean = this.lowercase(Locale.getDefault()).contains(".svga")
fun String.isMp4Url(): Boolean = this.lowercase(Locale.getDefault()).contains(".mp4")
