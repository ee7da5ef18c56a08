/*
 * Shows one page of gifts in a recycler view and keeps each item's selected flag in step with a
 * panel view model. newInstance stores the gifts and the receiver and moment ids in the fragment
 * arguments, and onViewCreated reads them back. It then gets DynamicGiftPanelDVM against the
 * activity, builds one DynamicGiftVH per gift and collects the model's uiEventFlow. Taps on an
 * item go to selectGift, and each SelectGiftEvent re-marks every item on this page.
 */
package com.app.user.dynamic.ui.gift

import adapter.ModelAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.sdk.gift.model.GiftBean
import com.basic.util.KLog
import databinding.FragmentGiftListBinding
import giftpanel.SelectGiftEvent
import app.base.fragment.DataBindingFragment
import app.base.fragment.ModeConstants
import kotlinx.coroutines.launch
import app.basic.event.LayoutIds
import app.base2.ListItem

class DynamicGiftListFragment : DataBindingFragment<FragmentGiftListBinding>() {
    override fun getLayoutId(): Int = LayoutIds.fragment_dynamic_gift_list
    private var panelViewModel: DynamicGiftPanelDVM? = null
    private var gifts: List<GiftBean>? = null
    private var receiverUserId: String? = ""
    private var momentId: String? = ""
    private val adapter = ModelAdapter<DynamicGiftVH>()

    companion object {
        fun newInstance(
            gifts: List<GiftBean>?,
            receiverUserId: String?,
            momentId: String?,
        ) =
            DynamicGiftListFragment().apply {
                // Kept in arguments, so a page the system re-creates still has its gifts.
                arguments = Bundle().apply {
                    // Copied into an ArrayList because the List interface is not Serializable; a
                    // null list stays null.
                    putSerializable("KEY_GIFTS", gifts?.let { ArrayList(it) })
                    putString("KEY_RECEIVER_USER_ID", receiverUserId)
                    putString("KEY_MOMENT_ID", momentId)
                }
            }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast yields null when the entry is missing or of another type, and a null list
        // then gives an empty adapter through orEmpty.
        gifts = arguments?.getSerializable("KEY_GIFTS") as? List<GiftBean>
        receiverUserId = arguments?.getString("KEY_RECEIVER_USER_ID")
        momentId = arguments?.getString("KEY_MOMENT_ID")

        // Fetched with the same activity and arguments the panel dialog uses, and this page reads
        // selectedGift and uiEventFlow from it.
        panelViewModel = bindViewModel(requireActivity(), ModeConstants.sizeLimit, DynamicGiftPanelDVM::class.java)

        // If no view model is returned, no items are added and the recycler view gets no adapter.
        panelViewModel?.let { dvm ->
            adapter.appendAll(gifts?.mapIndexed { _, model ->
                DynamicGiftVH(
                    dvm, model, receiverUserId, momentId,
                    onSelectedChange = {
                        dvm.selectGift(it)
                    },
                ).also {
                    KLog.logDebug("gift_log", "-----${panelViewModel?.selectedGift?.name}")
                    // An item starts selected only when its gift equals the model's current
                    // selectedGift, for example the first gift the panel picks by default.
                    it.selected = panelViewModel?.selectedGift == it.gift
                }
            }.orEmpty())

            createBinding()?.recyclerView?.adapter = adapter
        }

        // 监听选中的礼物
        lifecycleScope.launch {
            // With a null view model nothing is collected and the coroutine ends. On each
            // SelectGiftEvent every item here is compared with the event's gift, so a gift chosen
            // on another page clears the flags on this one; other event types are ignored.
            panelViewModel?.uiEventFlow?.collect { value: ListItem? ->
                when (value) {
                    is SelectGiftEvent ->
                        adapter.models.forEach { model ->
                            val selected = model.gift == value.gift
                            KLog.logDebug("gift_log", "-----${selected}")
                            model.selected = selected
                        }

                    else -> {}
                }
            }
        }
    }
}
