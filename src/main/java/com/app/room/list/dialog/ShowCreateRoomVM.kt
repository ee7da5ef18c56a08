/*
 * Backs a create-room dialog: it builds the list of room types the current user may open, tracks
 * which one is picked, and only lets the user confirm once the agreement is checked. Property
 * setters copy each change into ObservableFields so bound views update, while LiveData and UI
 * events carry one-shot actions. onCreate fills the list and the protocol text. After that, state
 * changes only through the two click listeners, the clickable span and the item callbacks.
 */
package com.app.room.list.dialog

import app.config.AppConfig
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.spans.SingleClickListener
import com.app.business.app.APPModuleService
import com.app.user.UserManager
import com.app.user.UserRepo
import com.basic.BaseViewModel
import com.basic.NavManager
import com.blind.date.pan.xin.R
import kotlinx.coroutines.launch
import roomtype.dialog.CreateRoomTypeBean
import roomtype.dialog.RoomSelection
import roomtype.dialog.RoomType
import roomtype.dialog.RoomTypeItemModel
import app.base2.ModelListUpdate
import app.basic.toast.DrawableUtils
import app.basic.toast.ToastUtil

class ShowCreateRoomVM : BaseViewModel() {

    /** 选中的房型 */
    var selectedRoomType: RoomType? = null
        set(value) {
            // The field and the observable are set together; setting only the field would leave
            // bound views stale.
            field = value
            selectedRoomTypeField.set(value)
        }
    /**
     * Initialized from selectedRoomType, which is still null here, so the observable starts empty.
     */
    val selectedRoomTypeField = ObservableField<RoomType?>(selectedRoomType)

    /**
     * Only protocolClickListener emits this, and only after the agreement check passes.
     */
    val roomSelectEvent = MutableLiveData<RoomSelection>()

    /** 请求接口，更新运行时参数 */
    fun updateRuntimeParametersByRequest() {
        // The caller does not wait for this refresh, and nothing in this class reads its result.
        viewModelScope.launch {
            UserRepo().refreshUserInfo()
        }
    }


    val protocolClickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            // While the agreement is unchecked, a toast is shown and no event is emitted.
            if (!protocolAgreed) {
                ToastUtil.showToast("请先同意主播协议")
                return
            }
            // setValue must run on the main thread, which holds for a view click handler.
            roomSelectEvent.setValue(RoomSelection.RoomSelectionNone)
        }
    }

    val agreementToggleListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            protocolAgreed = !protocolAgreed
        }
    }

    /**
     * The default true matches protocolAgreedField and buttonBackgroundField. The setter does not
     * run for this initial value, so it never touches the background drawables before they are
     * initialized below.
     */
    var protocolAgreed: Boolean = true
        set(value) {
            field = value
            protocolAgreedField.set(value)
            buttonBackgroundField.set(if (value) agreedBackground else unagreedBackground)
        }
    val protocolAgreedField = ObservableField(true)
    val protocolText = ObservableField<CharSequence>("")

    /**
     * The !! makes construction of the view model throw if the drawable cannot be resolved.
     */
    private val unagreedBackground: Drawable =
        DrawableUtils.getDrawable(R.drawable.shape_dac5f4_bg_24_corners)!!

    private val agreedBackground: Drawable =
        DrawableUtils.getDrawable(R.drawable.bg_submit_48)!!

    val buttonBackgroundField = ObservableField(agreedBackground)

    fun initProtocolTxt(): CharSequence {
        val builder = SpannableStringBuilder()
        builder.append("需要同意")
        builder.append("《主播协议》")
        builder.append("才可进行相关视频直播")

        val colorPrefix = ForegroundColorSpan(Color.parseColor("#636266"))
        val colorLink = ForegroundColorSpan(Color.parseColor("#644D99"))
        // Offsets are character counts: the 4-character prefix spans 0 to 4, the 6-character
        // bracketed title spans 4 to 10, and the rest runs from 10 to the end.
        builder.setSpan(colorPrefix, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(colorLink, 4, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#636266")),
            10,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Navigation runs in viewModelScope, so it does not start if the view model has
                // already been cleared.
                viewModelScope.launch {
                    val context = widget.context
                    val intent = APPModuleService.getInstance().intentForH5(
                        widget.context,
                        AppConfig.address("http://203.0.113.10:3880/video"),
                        "主播协议"
                    )
                    NavManager.navTo(context, intent)
                }

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // This drops the underline that the base ClickableSpan turns on.
                ds.isUnderlineText = false
            }
        }
        // The clickable range is the same 4 to 10 as the link color, so only the bracketed title
        // responds to taps.
        builder.setSpan(clickableSpan, 4, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return builder
    }

    override fun onCreate() {
        super.onCreate()
        updateProtocolText()
        // Each entry is added only when the user qualifies. With no user info, or neither flag
        // set, an empty list is still sent with isRefresh true.
        val roomTypeTextList = mutableListOf<RoomTypeItemModel>()
        val bean = UserManager.instance.getUserInfo()
        bean?.let { bean ->
            if (bean.isAdmin()) {
                val roomTypeSingle = CreateRoomTypeBean(
                    roomType = "交友直播",
                    roomDesc = "（3人房）",
                    createRoomType = RoomType.SINGLE
                )
                RoomTypeItemModel(
                    this,
                    createRoomTypeBean = roomTypeSingle,
                    onSelected = { selectedRoomType = it }
                ).apply {
                    // On a fresh view model selectedRoomType is null here, so no item starts
                    // selected.
                    setSelected(this.createRoomTypeBean.createRoomType == selectedRoomType)
                }.also {
                    roomTypeTextList.add(it)
                }
            }
            if (bean.canCreateRoomTwo) {
                val roomTypeMulti = CreateRoomTypeBean(
                    roomType = "视频直播",
                    roomDesc = "（单人房）",
                    createRoomType = RoomType.MULTI
                )
                RoomTypeItemModel(
                    this,
                    createRoomTypeBean = roomTypeMulti,
                    onSelected = { selectedRoomType = it }
                ).apply {
                    setSelected(this.createRoomTypeBean.createRoomType == selectedRoomType)
                }.also {
                    roomTypeTextList.add(it)
                }
            }
        }
        sendUIEvent(ModelListUpdate(isRefresh = true, models = roomTypeTextList))
    }

    fun updateProtocolText() {
        // Each call builds a new spannable with a new clickable span, replacing the previous text.
        val text = initProtocolTxt()
        protocolText.set(text)
    }
}
