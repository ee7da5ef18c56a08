/*
 * Presents a bottom dialog where the user picks a room type and then starts creating that room.
 * Item models from the view model's list events fill the adapter, and a callback on the view
 * model's selection field marks the matching item. When the room-select event arrives as
 * RoomSelectionNone, the current selection decides the path. SINGLE closes this dialog and opens a
 * second chooser built from runtime parameters. MULTI closes it and asks for permissions before
 * creating the room.
 */
package com.app.room.list.dialog

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import adapter.ModelAdapter
import app.base2.BaseDataBindingActivity
import app.base2.ListItem
import app.base2.ModelListUpdate
import org.greenrobot.eventbus.EventBus
import app.basic.toast.ToastUtil
import app.chat.message2.RoomState
import app.databinding2.ShowCreateRoomBinding
import app.dialog2.DialogConfig
import com.app.business.runtime_parameter.DialogCreateRoomAdapterBean
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.room.RoomHelper
import com.app.room.two.RoomTwoHelper
import com.app.sdk.bp.BPVideo
import com.basic.dialog.BasicDialog
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.dialog.CreateRoomDialogFragment
import roomtype.dialog.RoomSelection
import roomtype.dialog.RoomType
import roomtype.dialog.RoomTypeItemModel

class ShowCreateRoomDialog: BasicDialog<ShowCreateRoomBinding>() {

    /**
     * Only create() sets this, to SINGLE; onViewInflated copies it into the view model as the
     * initial selection, so a dialog built with the bare constructor starts with a null selection.
     */
    private var roomMode: RoomType? = null
    private var viewModel: ShowCreateRoomVM? = null
    private val adapter = ModelAdapter<RoomTypeItemModel>()

    companion object {
        const val TAG = "ShowCreateRoom"

        fun create(): ShowCreateRoomDialog {
            val dialog = ShowCreateRoomDialog()
            dialog.roomMode = RoomType.SINGLE
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_choose_room_type
    }

    /**
     * Refresh updates replace the adapter's items, other updates append; models that are not
     * RoomTypeItemModel are dropped, a null list changes nothing, and the base handler still runs
     * every time.
     */
    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ModelListUpdate) {
            val list: List<VHModel>? = uiEvent.models
            if (list != null) {
                if (uiEvent.isRefresh) {
                    adapter.replaceAll(list.filterIsInstance<RoomTypeItemModel>())
                } else {
                    adapter.appendAll(list.filterIsInstance<RoomTypeItemModel>())
                }
            }
        }
        super.handleUiEvent(uiEvent)
    }

    /**
     * Pause reports through trackPageExposure, while resume below uses trackPageExposureDirect.
     */
    override fun onPause() {
        super.onPause()
        BPVideo.SelectRoomTypeTracker.trackPageExposure()
    }

    override fun onResume() {
        super.onResume()
        BPVideo.SelectRoomTypeTracker.trackPageExposureDirect()
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // The view model has to exist before the callbacks below are attached, since each is
        // registered through it.
        viewModel = bindViewModel(this, 22, ShowCreateRoomVM::class.java)
        viewModel?.selectedRoomTypeField?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Mark the item whose room type matches the current selection
                adapter.models.forEach {
                    it.setSelected(viewModel?.selectedRoomType == it.createRoomTypeBean.createRoomType)
                }
            }
        })
        // Nothing happens unless the event is RoomSelectionNone and the host activity is a
        // BaseDataBindingActivity; selections other than SINGLE and MULTI are ignored.
        viewModel?.roomSelectEvent?.observe(this, Observer { event ->
            if (event == RoomSelection.RoomSelectionNone) {
                val lifecycleOwner = activity as? BaseDataBindingActivity<*>
                if (lifecycleOwner != null) {
                    when (viewModel?.selectedRoomType) {
                        RoomType.SINGLE -> {
                            // The activity is captured before dismissing, so the follow-up dialog
                            // and permission callbacks still have a host after this fragment is
                            // gone.
                            dismissAllowingStateLoss()
                            showThreeRoomDialog()
                            BPVideo.SelectRoomTypeTracker.trackStartLiveClick(0)
                        }
                        RoomType.MULTI -> {
                            dismissAllowingStateLoss()
                            // A denied request only shows a toast; on grant, a RoomStateInfo with
                            // an empty id and isCreateRoom true is posted before the room is
                            // created, and the click is tracked with 2 without waiting for the
                            // result.
                            RoomHelper().requestPermission(lifecycleOwner) {
                                if (!it) {
                                    ToastUtil.show("需要开启相机以及麦克风权限才能开启视频直播")
                                } else {
                                    EventBus.getDefault().post(RoomState.RoomStateInfo("", isCreateRoom = true))
                                    RoomTwoHelper().createRoom(lifecycleOwner)
                                }
                            }
                            BPVideo.SelectRoomTypeTracker.trackStartLiveClick(2)
                        }
                        else -> {}
                    }
                }
            }
        })
        createBinding()?.recyclerView?.adapter = adapter
        createBinding()?.textView?.movementMethod = LinkMovementMethod.getInstance()
        // This is assigned after the selection callback is registered, so a change notification
        // from this assignment reaches it and marks the initial item.
        viewModel?.selectedRoomType = roomMode
    }

    /**
     * With an empty runtime list, no chooser opens; the user is told to retry while the view model
     * refetches the parameters for the next attempt.
     */
    fun showThreeRoomDialog() {
        val lifecycleOwner = activity as? BaseDataBindingActivity<*>
        if (lifecycleOwner != null) {
            val list = RuntimeParametersUtil.dialogCreateRoomAdapterBeans
            if (list.isNotEmpty()) {
                CreateRoomDialogFragment.newInstance(object : CreateRoomDialogFragment.OnRoomChooseListener {
                    override fun onRoomChosen(dialog: CreateRoomDialogFragment, roomType: DialogCreateRoomAdapterBean) {
                        RoomHelper().requestPermission(lifecycleOwner) {
                            if (!it) {
                                ToastUtil.show("需要开启相机以及麦克风权限才能开启交友房间")
                            } else {
                                EventBus.getDefault().post(RoomState.RoomStateInfo("", isCreateRoom = true))
                                RoomHelper().createRoom(lifecycleOwner, roomType?.type)
                            }
                        }
                        // The choice is tracked as soon as it is made, whatever the permission
                        // result.
                        roomType?.let {
                            BPVideo.TripleRoomTypeChooseTracker.trackRoomTypeClick(roomType.type)
                        }
                    }
                }).show(lifecycleOwner.supportFragmentManager, "CreateThreeRoom")
            } else {
                ToastUtil.show("房间类型列表为空，请重试")
                viewModel?.updateRuntimeParametersByRequest()
            }
        }
    }

    override fun createDialogStyle(): DialogConfig {
        // Copies the default config with the bottom animation style and 0.3f as its second value.
        return DialogConfig.getDefaultConfig().copy(R.style.DialogAnimBottom, 0.3f)
    }
}
