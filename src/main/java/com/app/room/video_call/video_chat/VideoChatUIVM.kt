/*
 * Drives the video-call screen through data binding. Click listeners read or change the shared
 * videoChatVM, and refreshUi then copies its flags into ObservableField text, icons, backgrounds
 * and visibilities that the layout observes. Actions the view must carry out itself are sent as
 * VideoChatData values on the events LiveData. A local beautyEnabled flag switches the screen into
 * a beauty mode, where refreshBeautyUi hides the call controls, and back again. Several handlers
 * refuse to act while callState is STATE_0, and refreshUi formats the elapsed time one way for
 * STATE_4 and another for STATE_5 and STATE_6.
 */
package com.app.room.video_call.video_chat

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.call.CallState
import app.call.PreviewType
import app.call.VideoChatData
import app.spans.SingleClickListener
import app.spans.toVisibility
import app.basic.toast.TimeUtil
import app.basic.toast.ToastUtil
import beauty.isBeautySupported
import com.app.room.RoomRepo
import com.app.user.UserRepo
import com.app.user.view.AvatarDecorateView
import com.basic.BaseViewModel
import com.blind.date.pan.xin.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.video.tracking.VideoCallDetailsTracker
import kotlin.math.max

/**
 * Mute and camera toggles are carried out by videoChatVM. The handlers here call refreshUi
 * afterwards so the bound fields re-read isMuted and isVideoOff.
 */
class VideoChatUIVM : BaseViewModel() {

    private val roomRepo by lazy { RoomRepo() }
    private val userRepo by lazy { UserRepo() }
    /**
     * Taken from VideoChatVM.getInstance() rather than created here, so refreshUi reads its state
     * from that object. Because it is a var, later handlers and refreshes use whatever instance it
     * holds at that moment.
     */
    var videoChatVM:VideoChatVM = VideoChatVM.getInstance()
    /**
     * Carries one-shot requests (VALUE_0 to VALUE_3) to the view. postValue delivers on the main
     * thread, and if several values are posted before delivery, observers see only the last one.
     */
    val events = MutableLiveData<VideoChatData>()
    /**
     * The only UI state this class owns. Only toggleBeauty changes it, and both refresh methods
     * read it.
     */
    private var beautyEnabled = false
    private val cameraOffText = "关闭我的摄像头"
    private val cameraOnText = "打开我的摄像头"
    private val waitingText = "等待对方接听…"
    private val inCallText = "通话中"
    private val cannotOperateText = "呼叫中不能进行此项操作"
    private val micOnText = "麦克风开"
    private val micOffText = "麦克风关"
    private val speakerOnText = "扬声器开"
    private val speakerOffText = "扬声器关"
    /**
     * The hex text goes through toLong(16) and then toInt because a value with its top bit set,
     * such as CCFFFFFF, is larger than Int.MAX_VALUE and String.toInt(16) would throw. toInt keeps
     * the low 32 bits as the colour int.
     */
    private val mirrorOnBackground:Drawable = ColorDrawable("33000000".toLong(16).toInt())
    private val mirrorOffBackground:Drawable = ColorDrawable("CCFFFFFF".toLong(16).toInt())



    class NoOpClickListener : SingleClickListener() {
        override fun onSingleClick(view: View) {

        }
    }
    //头像和昵称
    val cameraStatusText = ObservableField<String>()
    val avatarDecorate= ObservableField<AvatarDecorateView.AvatarDecorate?>()
    val nickText= ObservableField<String?>()
    val infoText= ObservableField<String>()
    val cameraToggleText = ObservableField<String>("关闭我的摄像头")
    val micStatusText= ObservableField<String>("")
    val speakerStatusText = ObservableField<String>("")
    val callTimeText = ObservableField<String>("")
    val micIcon= ObservableField<Int?>(R.drawable.icon_room_mic)
    /**
     * Starts with the unmuted background; refreshUi replaces it with the other drawable whenever
     * isMuted is true.
     */
    val mirrorBackground= ObservableField<Drawable>(mirrorOnBackground)
    //扬声器
    val speakerIcon = ObservableField<Int?>(R.drawable.tab_live_selected)
    /**
     * Uses the same two drawables as mirrorBackground: speaker on gets the mic-on background and
     * speaker off the mic-off one.
     */
    val speakerBackground = ObservableField<Drawable>(mirrorOffBackground)
    val flipVisible = ObservableField<Int>(View.GONE)
    val beautyVisible = ObservableField<Int>(View.GONE)
    val beautyOnVisible = ObservableField<Int>(View.GONE)
    val beautyLayoutVisible = ObservableField<Int>(View.GONE)
    val beautyIntensityVisible = ObservableField<Int>(View.VISIBLE)
    val beautyHidden = ObservableField<Int>(View.VISIBLE)

    val micStateVisible = ObservableField<Int>(View.VISIBLE)
    val voiceVisible = ObservableField<Int>(View.VISIBLE)
    val speakerVisible = ObservableField<Int>(View.VISIBLE)
    val cameraVisible = ObservableField<Int>(View.VISIBLE)
    val friendVisible = ObservableField<Int>(View.VISIBLE)

    val voiceIconVisible = ObservableField<Int>(View.VISIBLE)
    val micIconVisible = ObservableField<Int>(View.VISIBLE)
    val flipIconVisible = ObservableField<Int>(View.VISIBLE)
    val hangUpVisible = ObservableField<Int>(View.VISIBLE)
    val endCallVisible = ObservableField<Int>(View.VISIBLE)
    val cameraIconVisible = ObservableField<Int>(View.VISIBLE)
    val addFriendVisible = ObservableField<Int>(View.VISIBLE)
    val avatarVisible = ObservableField<Int>(View.VISIBLE)
    /**
     * Unlike micClick, this handler has no STATE_0 guard. It runs in viewModelScope, so the work
     * is cancelled together with that scope.
     */
    val onClickMirMute = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            viewModelScope.launch {
                videoChatVM.toggleMute()
                refreshUi()

            }
        }
    }
    val addFriendClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // If userFriend is null, the safe call passes null as the id instead of skipping the
            // record.
            VideoChatVM.Companion.recordTimestamp(videoChatVM.dataProxy.userFriend?._id)
            events.postValue(VideoChatData.VALUE_0)
        }
    }
    val hangUpClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // There is no call-state check, so hanging up goes through in every state, STATE_0
            // included.
            VideoChatVM.closeRoom()
            refreshUi()
        }
    }

    val micClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // While callState is STATE_0, only the toast runs and the mute state stays as it is.
            if (videoChatVM.dataProxy.callState == CallState.STATE_0){
                ToastUtil.show(cannotOperateText)
                return
            }
            videoChatVM.toggleMute()
            // Reports 1 when isVideoOff is false and 0 when it is true.
            VideoCallDetailsTracker.trackCloseCameraClick(if (!videoChatVM.isVideoOff) 1 else 0)
            refreshUi()
        }
    }

    val flipClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // Flipping is refused while the camera is off; no call-state guard applies here.
            if (videoChatVM.isVideoOff) {
                ToastUtil.show("请在打开摄像头后设置翻转")
                return
            }
            // refreshUi is not called afterwards, so no bound field changes from this click.
            videoChatVM.swapVideoWindows()
        }
    }

    val speakerClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            if (videoChatVM.dataProxy.callState == CallState.STATE_0){
                ToastUtil.show(cannotOperateText)
                return
            }
            VideoCallDetailsTracker.trackGiftClick()
            // Nothing here changes call state; acting on VALUE_2 is left to the events observer.
            events.postValue(VideoChatData.VALUE_2)
        }
    }

    val endCallClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            if (videoChatVM.dataProxy.callState == CallState.STATE_0){
                ToastUtil.show(cannotOperateText)
                return
            }
            // Only requests the step through events, while hangUpClick calls closeRoom directly.
            events.postValue(VideoChatData.VALUE_1)
        }
    }

    val beautyClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // Turning beauty off skips every check, so the panel can always be closed. Turning it
            // on needs the camera on and then the faceUnityHelper view initialized, checked in
            // that order.
            if (beautyEnabled) {
                toggleBeauty()
            } else if (videoChatVM.isVideoOff) {
                ToastUtil.show("请在打开摄像头后设置美颜")
            } else if (!videoChatVM.faceUnityHelper.isViewInitialized()) {
                ToastUtil.show("请稍后再试")
            } else {
                toggleBeauty()
            }
        }

        private fun toggleBeauty() {
            VideoCallDetailsTracker.trackBeautyClick()
            beautyEnabled = !beautyEnabled
            // The beauty settings are saved only on disable; enabling just flips the flag and swaps
            // the panel.
            if (!beautyEnabled) {
                videoChatVM.saveBeautyData()
            }
            // Only the beauty-mode visibilities change here; text and icons wait for the next
            // refreshUi.
            refreshBeautyUi()
        }
    }

    val friendClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            if (videoChatVM.dataProxy.callState == CallState.STATE_0){
                ToastUtil.show(cannotOperateText)
                return
            }
            events.postValue(VideoChatData.VALUE_3)
            VideoCallDetailsTracker.trackHeadClick()


        }
    }

    /**
     * For views whose click must be consumed without any action.
     */
    val noOpClick = NoOpClickListener()

    val cameraClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // Same STATE_0 guard as micClick, speakerClick, endCallClick and friendClick.
            if (videoChatVM.dataProxy.callState == CallState.STATE_0){
                ToastUtil.show(cannotOperateText)
                return
            }
            videoChatVM.toggleVideoOff()
            refreshUi()
        }
    }

    /**
     * Rebuilds the bound fields from videoChatVM and beautyEnabled, so calling it twice with
     * unchanged state sets the same values. Of the beauty-mode controls it touches only
     * beautyLayoutVisible and beautyOnVisible.
     */
    fun refreshUi() {
       // With no userFriend, the whole block is skipped and the avatar, nick and info fields keep
       // their earlier values.
       videoChatVM.dataProxy.userFriend.let {
           it?.let {
               var avatarDecorate = AvatarDecorateView.fromQueryUser(it)
               // Forced to false whatever fromQueryUser derived from the user.
               avatarDecorate.isLive = false
               avatarDecorate.isOnline = false
               this.avatarDecorate.set(avatarDecorate)
               val profile = it.profile
               nickText.set(profile.nick)
               val avatar = profile.avatar
               cameraStatusText.set(avatar.url)
               // Gender 1 picks the first label and any other value, 0 or 2 included, picks the
               // second. For example, gender 1 and age 25 give infoText "男 | 25岁".
               val genderText = if (profile.gender == 1) "男" else "女"

               infoText.set("$genderText | ${profile.age}岁")

           }
       }
        if (videoChatVM.isMuted) {
            micStatusText.set(micOffText)
            micIcon.set(R.drawable.icon_vc_mic_off)
            mirrorBackground.set(mirrorOffBackground)
        } else {
            micStatusText.set(micOnText)
            micIcon.set(R.drawable.icon_vc_mic_on)
            mirrorBackground.set(mirrorOnBackground)
        }

        if (videoChatVM.isSpeakerOn) {
            speakerStatusText.set(speakerOnText)

            speakerIcon.set(R.drawable.icon_vc_speaker_on )
            speakerBackground.set(mirrorOnBackground)

        } else {
            speakerStatusText.set(speakerOffText)
            speakerIcon.set(R.drawable.icon_vc_speaker_off )
            speakerBackground.set(mirrorOffBackground)
        }
        if (videoChatVM.isVideoOff) {
            cameraToggleText.set(cameraOnText)
        } else {
            cameraToggleText.set(cameraOffText)
        }

            // Same values refreshBeautyUi sets: the layout shows only when beauty is off and
            // supported, and the on view only when beauty is on.
            beautyLayoutVisible.set((!beautyEnabled && isBeautySupported()).toVisibility())
            beautyOnVisible.set(beautyEnabled.toVisibility())


            // The first matching branch wins. While the call is active, the friend's previewType
            // decides; otherwise, with the camera off, the own previewType decides. For example,
            // call active, friend TYPE_OFF and camera on give flip hidden and beauty shown.
            if (videoChatVM.isCallActive && videoChatVM.friendUser.previewType == PreviewType.TYPE_ON) {
                flipVisible.set(true.toVisibility())
            } else if (videoChatVM.isVideoOff && videoChatVM.selfUser.previewType == PreviewType.TYPE_ON) {
                flipVisible.set(true.toVisibility())
            } else {
                flipVisible.set(false.toVisibility())
            }

            // Mirrors the flip rule with TYPE_OFF, so one branch never shows both the flip and the
            // beauty button.
            if (videoChatVM.isCallActive && videoChatVM.friendUser.previewType == PreviewType.TYPE_OFF) {
                beautyVisible.set(true.toVisibility())
            } else if (videoChatVM.isVideoOff && videoChatVM.selfUser.previewType == PreviewType.TYPE_OFF) {
                beautyVisible.set(true.toVisibility())
            } else {
                beautyVisible.set(false.toVisibility())
            }

        val callState = videoChatVM.dataProxy.callState
        // A state other than STATE_0, 4, 5 or 6 leaves callTimeText unchanged.
        if (callState == CallState.STATE_0) {
            callTimeText.set(waitingText)
        } else if (callState == CallState.STATE_4) {
            // upMicTime is multiplied by 1000 to pass milliseconds, and max turns a negative
            // product into 0, so -5 becomes 0 ms. The !! throws if the split returns null.
            val callTimeMs = max(0L, videoChatVM.dataProxy.upMicTime.get() * 1000)
            val hms = TimeUtil.toStringArray(TimeUtil.splitHoursMinutesSeconds(callTimeMs)!!)
            callTimeText.set("$inCallText ${hms[0]}:${hms[1]}:${hms[2]}")
        } else if (callState == CallState.STATE_5 || callState == CallState.STATE_6) {
            // Same conversion as for STATE_4, but formatted as minutes and seconds only, with the
            // 通话时长 prefix and no hours field.
            val callTimeMs = max(0L, videoChatVM.dataProxy.upMicTime.get() * 1000)
            val ms = TimeUtil.toStringArray(TimeUtil.splitMinutesSeconds(callTimeMs)!!)
            callTimeText.set("通话时长${ms[0]}:${ms[1]}")
        }

    }
    /**
     * With beautyEnabled, every call control, the avatar and beautyHidden go GONE and
     * beautyOnVisible shows. Otherwise the reverse happens, with beautyLayoutVisible shown only if
     * beauty is supported.
     */
    fun refreshBeautyUi(){
        if (beautyEnabled) {
            beautyOnVisible.set(View.VISIBLE)
            beautyHidden.set(View.GONE)
            beautyIntensityVisible.set(View.GONE)
            micStateVisible.set(View.GONE)
            voiceVisible.set(View.GONE)
            speakerVisible.set(View.GONE)
            cameraVisible.set(View.GONE)
            friendVisible.set(View.GONE)
            voiceIconVisible.set(View.GONE)
            micIconVisible.set(View.GONE)
            flipIconVisible.set(View.GONE)
            hangUpVisible.set(View.GONE)
            endCallVisible.set(View.GONE)
            cameraIconVisible.set(View.GONE)
            addFriendVisible.set(View.GONE)
            avatarVisible.set(View.GONE)
            beautyLayoutVisible.set(View.GONE)
        } else {
            beautyOnVisible.set(View.GONE)
            beautyHidden.set(View.VISIBLE)
            beautyIntensityVisible.set(View.VISIBLE)
            micStateVisible.set(View.VISIBLE)
            voiceVisible.set(View.VISIBLE)
            speakerVisible.set(View.VISIBLE)
            cameraVisible.set(View.VISIBLE)
            friendVisible.set(View.VISIBLE)
            voiceIconVisible.set(View.VISIBLE)
            micIconVisible.set(View.VISIBLE)
            flipIconVisible.set(View.VISIBLE)
            hangUpVisible.set(View.VISIBLE)
            endCallVisible.set(View.VISIBLE)
            cameraIconVisible.set(View.VISIBLE)
            addFriendVisible.set(View.VISIBLE)
            avatarVisible.set(View.VISIBLE)
            beautyLayoutVisible.set(isBeautySupported().toVisibility())
        }
    }

    /**
     * After the base call, starts a loop in viewModelScope that waits 1000 ms and then calls
     * refreshUi, repeating while the scope is active. This loop is what updates callTimeText each
     * second.
     */
    override fun markCleared() {
        super.markCleared()
        //每秒刷新一次界面
        viewModelScope.launch {
            while (viewModelScope.isActive) {
                delay(1000)
                refreshUi()
            }
        }

    }

}
