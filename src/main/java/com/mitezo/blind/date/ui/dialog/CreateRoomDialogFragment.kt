/*
 * Shows a bottom dialog listing room types taken from the runtime parameters and passes the chosen
 * type to a listener. newInstance stores the listener. onViewInflated binds the view model and
 * builds one item per allowed type. Choosing an item dismisses the dialog before the listener is
 * told. Exposure tracking runs on resume and on pause.
 */
package com.mitezo.blind.date.ui.dialog

import adapter.ModelAdapter
import android.view.View
import app.databinding2.RecyclerBinding
import app.dialog2.DialogConfig
import app.match.dialog.CreateRoomItemViewModel
import app.match.dialog.CreateRoomViewModel
import app.spans.isVisible
import com.app.business.runtime_parameter.DialogCreateRoomAdapterBean
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.sdk.bp.BPVideo
import com.basic.dialog.BasicDialog
import com.basic.util.KLog
import com.blind.date.pan.xin.R

class CreateRoomDialogFragment :BasicDialog<RecyclerBinding>(){
    companion object{
        fun newInstance(onClickListener: OnRoomChooseListener?):CreateRoomDialogFragment{
            val dialog= CreateRoomDialogFragment()
            dialog.listener=onClickListener
            return dialog
        }
    }

    private var listener:OnRoomChooseListener?=null


    interface OnRoomChooseListener{
        fun onRoomChosen(dialog:CreateRoomDialogFragment,bean: DialogCreateRoomAdapterBean)
    }

    private var viewModel:CreateRoomViewModel?=null

    override fun getLayoutId(): Int {
        return R.layout.dialog_create_room
    }

    override fun onViewInflated(view: View) {
        viewModel= bindViewModel(this,22,CreateRoomViewModel::class.java)
        val dataList= RuntimeParametersUtil.dialogCreateRoomAdapterBeans
        // With no room types there is nothing to choose, so the dialog closes at once instead of
        // showing an empty list.
        if (dataList.isEmpty()){
            dismissAllowingStateLoss()
            return
        }
        // Every item model needs this view model, so no list is built without it.
        val viewModel=viewModel?:return
        val adapter= ModelAdapter<CreateRoomItemViewModel>()
        dataList?.forEach {
            // Skip the three-person room type when it is switched off
            if (!RuntimeParametersUtil.getRuntimeParameter().is_open_three_room_private.isVisible() && it.type==1){
                KLog.logInfo("BasicDialog", "三人专属房已被关闭")
            }else{
                adapter.addModel(CreateRoomItemViewModel(viewModel,it){dialogCreateRoomAdapterBean->
                    dismissAllowingStateLoss()
                    listener?.onRoomChosen(this,dialogCreateRoomAdapterBean)
                })
            }
        }
        // If createBinding returns null, no adapter is set and the list stays empty.
        createBinding()?.recyclerView?.adapter=adapter
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copy(
            dialogAnimatorResId = R.style.DialogAnimBottom,
            backgroundAlpha = 0.3f,
        )
    }

    override fun onResume() {
        super.onResume()
        // The direct exposure call on resume pairs with the plain exposure call on pause, one for
        // each time the dialog is shown.
        BPVideo.TripleRoomTypeChooseTracker.trackPageExposureDirect()
    }

    override fun onPause() {
        super.onPause()
        BPVideo.TripleRoomTypeChooseTracker.trackPageExposure()
    }
}
