/*
 * Holds the latest room snapshot for a room with owner, male and female seats, and derives from it
 * the current user's role, seat occupancy, mute state and a set of second-based countdowns and
 * on-mic timers. bindRoom replaces the snapshot and token, rebuilds the mute set from the owner's
 * muted list and recomputes every counter from one server-time reading. The first bind also starts
 * a coroutine that moves all counters by one each second. When the current user owns the room and
 * a male guest is seated, that coroutine sends a stage message each time a countdown lands exactly
 * on zero. update rebinds with the stored values, and onDestroy stops the ticker and drops the
 * scope, so no later bind can start another.
 */
package com.app.room.three.core

import app.base2.BaseMarker
import app.qrcode.UserInfoUtils
import app.room.attribute.GuestStage
import app.room.attribute.RoomOption
import app.room.attribute.RoomRole
import app.room.attribute.RoomType
import com.app.business.network.ServiceTimeManager
import com.app.business.room.RoomBean
import com.app.business.runtime_parameter.AuditManager
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.basic.util.KLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min
import roomstage.RoomStage

class RoomThreeDataProxy(_roomBean: RoomBean) : BaseMarker {


    /**
     * The single ticker coroutine; it stays set after the first bind, so later binds only reset
     * the counters it reads.
     */
    private var job: Job? = null

    var token: String? = null
        private set(value) {
            field = value
        }

    var roomBean: RoomBean = _roomBean
        private set(value) {
            field = value
        }

    /**
     * Ids of muted users, rebuilt from the owner's muted list on each bind and edited by muteUser
     * in between.
     */
    private val muteSet = mutableSetOf<String>()



    /**
     * Seconds left in the current stage relation; each bind swaps in a new AtomicLong, and the
     * ticker picks it up because it reads the property on every tick.
     */
    var relationCountdown: AtomicLong = AtomicLong(0)
    //转专属倒计时
    var turnToPrivateCountdown: AtomicLong = AtomicLong(0)
    /**
     * Seconds since the male guest took the seat, set from server time on bind and raised by one
     * each tick; femaleUpMicTime works the same way.
     */
    var maleUpMicTime: AtomicLong = AtomicLong(0)
    var femaleUpMicTime: AtomicLong = AtomicLong(0)
    var alreadyInvitePrivateCountDown = AtomicInteger(5)
    /**
     * Only read in bindRoom, where true together with both seats filled forces the private
     * countdown to zero.
     */
    var isCompletedTurnToPrivateForCountdown = false
    val muteList : Set<String> get() = muteSet

    val channelName: String get() = roomBean.name ?: ""
    val guestRelation: GuestStage get() = GuestStage(GuestStage.toStage(roomBean.stage))


    val rtcId get() = getGuestRtcId(user)
    val roomId get() = roomBean._id

    val roomType get() = RoomType(RoomType.toRoomType(roomBean.type))

    private var scope: CoroutineScope? = CoroutineScope(Dispatchers.Default + SupervisorJob())

    fun bindRoom(token: String, roomBean: RoomBean) {
        // One server-time reading is shared by every counter so they all start from the same
        // instant.
        val serviceTime = ServiceTimeManager.getServiceTimeMillis()


        this.roomBean = roomBean
        this.token = token
        muteSet.clear()
        userMedium?.muted?.let {
            muteSet.addAll(it)
        }

        // A legacy stage gets a real relation countdown only in audit mode; starting from 0, the
        // first tick yields -1, so its zero check never fires.
        if (guestRelation.isLegacyStage()){
            if (AuditManager.instance.isAuditMode()) {
                relationCountdown = AtomicLong(guestRelation.calculateRemainingTime(roomBean, serviceTime))
            }else{
                relationCountdown = AtomicLong(0)
            }
        }else {
            relationCountdown = AtomicLong(guestRelation.calculateRemainingTime(roomBean, serviceTime))
        }

        // Zero when both guests are seated and the private switch was already completed; otherwise
        // it is derived from the runtime requirement in minutes.
        val calc = if (isOnMicMale && isOnMicFemale && isCompletedTurnToPrivateForCountdown){
            //男女都在麦上，转专属倒计时可以为0
            KLog.logDebug(TAG,"男女嘉宾都在麦上，且已完成过转专属")
            0L
        }else{

            //需求参数要求是分钟，转为秒
            val roomPrivateMinuteRequirement =  RuntimeParametersUtil.roomPrivateMinuteRequirement * 60
            // A requirement of 0 disables the private countdown.
            if (roomPrivateMinuteRequirement == 0) {
                0L
            }else {
                // With a 10-minute requirement (600 s) and a male guest seated 150 s ago, this
                // gives min(600 - 150, 600) = 450; a seat time in the future is capped at 600, and
                // one past 600 s gives a negative value.
                min(roomPrivateMinuteRequirement.toLong() - ((serviceTime - roomBean.male_created_at) / 1000),roomPrivateMinuteRequirement.toLong())
            }
        }
        turnToPrivateCountdown.set(calc)
        // Elapsed milliseconds divided by 1000, truncated to whole seconds.
        maleUpMicTime.set((serviceTime - roomBean.male_created_at) / 1000)
        femaleUpMicTime.set((serviceTime - roomBean.female_created_at) / 1000)

        KLog.logDebug(TAG, "服务器时间: $serviceTime")
        KLog.logDebug(TAG, "男嘉宾上麦时间: ${roomBean.male_created_at}")
        KLog.logDebug(TAG, "女嘉宾上麦时间: ${roomBean.female_created_at}")

        KLog.logDebug(TAG) {
            """

            [${userMedium?.visible_id}]的${roomType.describe()}[${roomId}]
            我是${role.describeGender()}[${user?.visible_id}]
            男嘉宾(${userMale?.visible_id})${if (isOnMicMale) "在" else "不在"}麦上
            女嘉宾(${userFemale?.visible_id})${if (!isOnMicFemale) "不在" else "在"}麦上
            麦上关系:${guestRelation.describe()}
            转专属倒计时:${turnToPrivateCountdown.get()}
            关系倒计时:${relationCountdown.get()}
            serviceTime:${serviceTime}
            """.trimIndent()
        }

        // Later binds return here and only refresh the counters; after onDestroy the scope is
        // null, so launch yields null and nothing starts.
        if (job != null){
            return
        }
        // Counts ticks only to write the debug log every fifth second.
        var countDown = 0
        job = scope?.launch {
            if(!isActive){
                return@launch
            }
            delay(1000)
            while (true){
                // All four counters move together; the countdowns keep falling below zero and the
                // timers keep rising.
                val relationTime = relationCountdown.decrementAndGet()
                val turnToPrivateTime = turnToPrivateCountdown.decrementAndGet()
                val maleUpMicTime = maleUpMicTime.incrementAndGet()
                val femaleUpMicTime = femaleUpMicTime.incrementAndGet()
                ++countDown
                if (countDown % 5 == 0){
                    KLog.logDebug(TAG) {
                        """

                        |relationTime：$relationTime,
                        |turnToPrivateTime：$turnToPrivateTime,
                        |maleUpMicTime：$maleUpMicTime,
                        |femaleUpMicTime：$femaleUpMicTime""".trimMargin()
                    }
                }

                // Stage messages are sent only where the current user owns the room and a male
                // guest is seated, each in its own child coroutine so the tick loop is not held
                // up.
                if (isRoomOwner && isOnMicMale){
                    //只有房主在才回调关系倒计时
                    scope?.launch {
                        // The exact match fires only on the tick where the counter goes from 1 to
                        // 0, and a rebind that resets it can make it fire again; a matched stage
                        // sends privateChat and a legacy stage sends twoPersonRoom, checked
                        // independently.
                        if (relationTime == 0L && isOnMicMale && isOnMicFemale) {
                            if (guestRelation.isMatched()) {
                                KLog.logDebug(TAG, "好友倒计时结束")
                                com.app.room.RoomRepo().roomStageMessage(
                                    roomId,
                                    RoomStage.privateChat,
                                    isOnMicFemale
                                )
                            }
                            if (guestRelation.isLegacyStage()) {
                                KLog.logDebug(TAG, "微信倒计时结束")
                                com.app.room.RoomRepo().roomStageMessage(
                                    roomId,
                                    RoomStage.twoPersonRoom,
                                    isOnMicFemale
                                )
                            }
                        }
                        // Only public-type rooms move to the three-person stage when the private
                        // countdown reaches zero.
                        if (turnToPrivateTime == 0L && roomType.value == RoomType.publicType()
                        ) {
                            KLog.logDebug(TAG, "转专属倒计时结束")
                            com.app.room.RoomRepo().roomStageMessage(
                                roomId,
                                RoomStage.threePersonRoom,
                                isOnMicFemale
                            )
                        }
                    }
                }


                // Stops the loop once the job is cancelled; delay also ends it by throwing on
                // cancellation.
                if(!isActive){
                    return@launch
                }
                delay(1000)
            }
        }
    }

    val user: QueryUserResponseBean? get() = UserInfoUtils.getCurrentUser()
    val userMedium: QueryUserResponseBean? get() = roomBean.owner
    val userMale: QueryUserResponseBean? get() = roomBean.male

    /**
     * Tells whether the seat matching that user's gender is already filled; a user not judged
     * male, including null, is checked against the female seat.
     */
    fun isFindSameSexOnMic(userOnMic: QueryUserResponseBean?): Boolean {
        return if (UserInfoUtils.isMale(userOnMic)){
            isOnMicMale
        }else{
            isOnMicFemale
        }
    }

    val userFemale: QueryUserResponseBean? get() = roomBean.female

    val isMute get() = isMute(user?._id)

    /**
     * 是否开启了某个选项
     */
    fun isOpenOption(option: RoomOption) = option.hasOption(roomBean)

    /**
     * Resolves the current user's role by comparing them with the three seat ids.
     */
    val role get() = RoomRole(RoomRole.resolveRole(user, userMedium?._id, userMale?._id, userFemale?._id))


    /**
     * 是否是房主
     */
    val isRoomOwner get() = userMedium?._id != null && userMedium?._id == user?._id

    /**
     * 用户是否在麦上
     */
    fun isOnMic(uid: String?): Boolean {
        // A null uid returns false first, so it can never match the null id of an empty seat.
        return when (uid) {
            null -> false
            userMedium?._id,
            userMale?._id,
            userFemale?._id -> true
            else -> false
        }
    }

    /**
     * 是否有插麦用户
     */
    val isOnMicMedium get() = userMedium != null

    /**
     * 是否有男嘉宾
     */
    val isOnMicMale get() = userMale != null

    /**
     * 是否有女嘉宾
     */
    val isOnMicFemale get() = userFemale != null

    /**
     * 用户是否在麦上
     */
    val isOnMic get() = !role.isPlainRole()

    /**
     * Parses visible_id as an Int, returning -1 when the user or id is null or the id is not
     * numeric.
     */
    fun getGuestRtcId(user: QueryUserResponseBean?) = user?.visible_id?.toIntOrNull() ?: -1




    /**
     * Afterwards bindRoom still refreshes data, but with a null scope no ticker can run again.
     */
    fun onDestroy(){
        job?.cancel()
        scope?.cancel()
        job = null
        scope = null
    }

    /**
     * Recomputes every counter from a fresh server time using the current snapshot; a null token
     * becomes an empty string.
     */
    fun update() {
        bindRoom(token ?: "", roomBean)
    }

    /**
     * 静音某个用户
     */
    fun muteUser(mute: Boolean, userId: String?) {
        // Muting and unmuting do nothing unless an owner is seated and an id is given.
        userMedium ?: return
        userId ?: return

        if (mute) {
            KLog.logDebug(TAG, "禁言用户[${userId}]")
            if (!muteSet.contains(userId)) {
                muteSet.add(userId)
            }
        } else {
            muteSet.remove(userId)
            KLog.logDebug(TAG, "取消禁言用户[${userId}]")
        }
        KLog.logDebug(TAG, "禁言列表:$muteSet")
    }

    fun isMute(userId: String?): Boolean {
        // A null id is never in the set of non-null ids, so it reports false; every lookup is
        // logged.
        val isBan = muteSet.contains(userId)
        KLog.logDebug(TAG, "用户[$userId]是否被禁言: $isBan")
        return isBan
    }
    companion object{
        const val TAG = "RoomVM"
    }
}
