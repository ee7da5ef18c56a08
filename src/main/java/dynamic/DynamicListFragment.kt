/*
 * Shows the dynamic feed: a banner row and a main list, each fed by its own ModelAdapter. UI
 * events of type ModelListUpdate send models to the banner (listType 0) or to the list (listType
 * 1, replaced on refresh, appended otherwise). EventBus messages scroll the list, patch like
 * counts in place or queue gift animations; the bus is registered in onViewCreated and
 * unregistered in onDestroyView. A like-count change only records a position, and the next
 * onResume redraws that item. onResume and onPause also send page-view tracking, and onResume asks
 * the recommend view model for posts.
 */
package dynamic

import adapter.ModelAdapter
import android.os.Bundle
import android.view.View
import app.base.fragment.DataBindingFragment
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.basic.event.EventBusMessage
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.databinding.DynamicFragmentBinding
import app.moments.track.MomentsTracker
import com.app.user.dynamic.ui.gift.DynamicGiftSendAnimationView
import com.app.user.dynamic.ui.gift.GiftAnimationBean
import com.app.user.dynamic.ui.list.ThumbsUpCountBean
import com.app.user.dynamic.ui.recommend.DynamicFVM
import com.app.user.dynamic.ui.recommend.DynamicListFVM
import com.app.user.dynamic.ui.recommend.DynamicListVH
import com.basic.PageManager
import com.basic.view.recycler_view.VHModel
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DynamicListFragment : DataBindingFragment<DynamicFragmentBinding>() {
    var listFragmentModel: DynamicListFVM? = null
    var recommendFragmentModel: DynamicFVM? = null
    var giftAnimationView: DynamicGiftSendAnimationView? = null

    companion object {
        fun newInstance(): DynamicListFragment {
            return DynamicListFragment()
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.dynamicFragment
    }

    /**
     * Every event, not only list updates, goes next to DynamicListVH.handleDeleteEvent with the
     * list adapter and then to the base class. A listType other than 0 or 1 changes neither
     * adapter.
     */
    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ModelListUpdate) {
            if (uiEvent.listType == 0)
                bannerAdapter.replaceAll(uiEvent.models)
            if (uiEvent.listType == 1) {
                if (uiEvent.isRefresh)
                    listAdapter.replaceAll(uiEvent.models)
                else
                    listAdapter.appendAll(uiEvent.models)
            }
        }
        DynamicListVH.handleDeleteEvent(uiEvent, listAdapter)
        super.handleUiEvent(uiEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // Both view models are bound to this fragment, each with a different event code: eventLoad
        // for the recommend model and eventStart for the list model.
        recommendFragmentModel = bindViewModel(
            this,
            EventCodes.eventLoad,
            DynamicFVM::class.java
        )
        listFragmentModel = bindViewModel(
            this,
            EventCodes.eventStart,
            DynamicListFVM::class.java
        )
        createBinding()?.secondRecyclerView?.adapter = bannerAdapter
        createBinding()?.secondRecyclerView?.canScrollHorizontally = false
        createBinding()?.recyclerView?.adapter = listAdapter
    }

    /**
     * Both adapters are created during construction, so they already exist when onViewCreated
     * attaches them and when events arrive.
     */
    val bannerAdapter = ModelAdapter<VHModel>()
    val listAdapter = ModelAdapter<VHModel>()

    override fun onResume() {
        super.onResume()
        // -1 means nothing is pending. Resetting it after the redraw stops one like change from
        // redrawing the item on every later resume.
        if (pendingRefreshPosition > -1) {
            listAdapter.notifyItemChanged(pendingRefreshPosition)
            pendingRefreshPosition = -1
        }
        MomentsTracker.trackPageViewDirect()
        recommendFragmentModel?.requestPostsList()
    }

    // Item whose like state changed while the page was hidden; refreshed on resume.
    var pendingRefreshPosition: Int = -1

    /**
     * The subscription is sticky and runs on the main thread. A message posted before registration
     * in onViewCreated is still received, and views can be touched directly. Any msgId not matched
     * below is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        if ("REFRESH_DYNAMIC_VIEW_BOTTOM_TYPE_2" == msg.msgId) {
            // data is cast without a check, so a payload of the wrong type throws
            // ClassCastException.
            val value = msg.data as Int
            createBinding()?.recyclerView?.scrollToPosition(value)
        } else if ("REFRESH_DYNAMIC_THUMBS_UP_COUNT" == msg.msgId) {
            val bean = msg.data as ThumbsUpCountBean
            if (listAdapter.models.isNotEmpty()) {
                listAdapter.models.forEach {
                    if (it is DynamicListVH) {
                        val dynamicBean = it.dynamicBean
                        if (dynamicBean != null) {
                            // A null momentId falls back to "-1", so it matches only a moment
                            // whose _id is "-1". The bean is changed in place and the adapter is
                            // not notified here. If several items match, the last one sets
                            // pendingRefreshPosition.
                            if (dynamicBean._id == (bean.momentId ?: "-1")) {
                                dynamicBean.like_count = bean.like_count
                                dynamicBean.isLiked = bean.isLiked
                                pendingRefreshPosition = it.observableViewType.get()
                            }
                        }
                    }
                }
            }
        } else if ("ANIMATION_SEND_DYNAMIC_GIFT" == msg.msgId) {
            val topName = PageManager.getTopActivity().toString()
            // Only play the gift animation while the main screen is on top.
            if (topName.contains("MainActivity")) {
                val gift = msg.data as String
                // The view is created once per fragment view. Later gifts queue on it instead of
                // adding more views, and -1, -1 make it match the container's width and height.
                if (giftAnimationView == null) {
                    giftAnimationView = DynamicGiftSendAnimationView(getContext())
                    createBinding()?.frameContainer?.addView(giftAnimationView, -1, -1)
                }
                val animationBean = GiftAnimationBean(gift, createBinding()?.frameContainer)
                giftAnimationView?.enqueueGift(animationBean)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here pairs with the register in onViewCreated and stops messages reaching
        // a fragment with no view. Clearing giftAnimationView makes the next view create its own.
        EventBus.getDefault().unregister(this)
        giftAnimationView = null
    }

    override fun onPause() {
        super.onPause()
        MomentsTracker.trackPageView()
    }


}
