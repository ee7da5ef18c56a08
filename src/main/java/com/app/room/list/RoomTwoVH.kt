/*
 * Shows up to two rooms in one list row, in the slots layoutRoom1 and layoutRoom2. onBind creates
 * a RoomItemVM for each non-null RoomBean, attaches it as a child tied to its slot, and keeps it
 * in viewModel1 or viewModel2. onBindFinished then hides any slot whose room is null.
 */
package com.app.room.list

import com.app.business.room.RoomBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import databinding.RoomTwoVhBinding
import evvanix.room.list.PageSource
import evvanix.room.list.RoomItemVM
import app.spans.toVisibility

class RoomTwoVH(
    baseViewModel: BaseViewModel,
    private val room1: RoomBean?,
    private val room2: RoomBean?,
    private val pageSource: PageSource?
) : VHModel(baseViewModel) {

    /**
     * Set only in onBind and read-only from outside, so callers can reach the child view model of
     * each slot.
     */
    var viewModel1: RoomItemVM? = null
        private set
    var viewModel2: RoomItemVM? = null
        private set

    override fun onBind() {
        super.onBind()
        // Children are created only when the holder has a view model; otherwise neither slot gets
        // a RoomItemVM.
        if (null != viewModel) {
            room1?.let{
                RoomItemVM(viewModel!!, it, pageSource).apply {
                    this@RoomTwoVH.addChild(this) { binding -> (binding as RoomTwoVhBinding).layoutRoom1 }
                    viewModel1 = this
                }
            }

            room2?.let{
                RoomItemVM(viewModel!!, it, pageSource).apply {
                    this@RoomTwoVH.addChild(this) { binding -> (binding as RoomTwoVhBinding).layoutRoom2 }
                    viewModel2 = this
                }
            }
        }
    }

    override fun onBindFinished() {
        super.onBindFinished()
        (binding as? RoomTwoVhBinding)?.let {
            // For example, a row built with room2 = null keeps layoutRoom1 visible and hides
            // layoutRoom2.
            it.layoutRoom1.root.visibility = (room1 != null).toVisibility(true)
            it.layoutRoom2.root.visibility = (room2 != null).toVisibility(true)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.room_two_vh
    }

    override fun getBindingVariableId(): Int? {
        return 22
    }

}
