/*
 * Shows one moment's detail screen. The moment id from the launching intent is passed to
 * DynamicDetailAVM, which reloads the detail on every resume and sends list updates back through
 * handleUiEvent into a ModelAdapter. Sticky EventBus messages play gift animations, start a
 * chat-up and scroll the list; registration in onCreate is paired with unregistering in onDestroy.
 * Scroll offsets update the title bar, and like changes observed on eventLiveData update the likes
 * owner list.
 */
package com.app.user.dynamic.ui.detail

import adapter.ModelAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import autosize.AutoSizeHelper
import app.base.fragment.BaseActivity
import app.base.fragment.ModeConstants
import com.app.user.dynamic.ui.gift.DynamicGiftSendAnimationView
import com.app.user.dynamic.ui.gift.GiftAnimationBean
import com.basic.PageManager
import com.basic.view.recycler_view.VHModel
import app.basic.event.EventBusMessage
import app.basic.event.LayoutIds
import app.databinding.DynamicDetailBindingBase
import com.app.user.databinding.ViewDynamicDetailHeaderBinding
import org.greenrobot.eventbus.ThreadMode
import app.moments.track.MomentsTracker
import app.base2.ListItem
import app.base2.ModelListUpdate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DynamicDetailActivity : BaseActivity<DynamicDetailBindingBase>() {
    
    private val adapter = ModelAdapter<VHModel>()
    /**
     * Stays null until onCreate binds it, so every use goes through a safe call.
     */
    private var viewModel: DynamicDetailAVM? = null
    /**
     * Created on the first gift message and released in onDestroy.
     */
    private var giftAnimationView: DynamicGiftSendAnimationView? = null

    companion object {
        /**
         * momentId may be null; onCreate reads it back with getStringExtra under the same
         * "momentId" key.
         */
        fun newIntent(context: Context, momentId: String?): Intent {
            val intent = Intent(context, DynamicDetailActivity::class.java)
            intent.putExtra("momentId", momentId)
            return intent
        }
    }
    
    private fun setupScrollListener() {
        // scrollY is the absolute vertical offset, passed on every change so that the view model
        // can restyle the title bar.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            viewModel?.updateTitleBar(this, binding, scrollY)
        })
    }

    /**
     * Refresh updates replace all models and other updates append to them. The thumbs-up list step
     * then runs for every event, whatever its type, before the base class sees it.
     */
    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ModelListUpdate) {
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }
        DynamicDetailAVM.updateThumbsUpList(uiEvent, adapter, viewModel)
        super.handleUiEvent(uiEvent)
    }

    /**
     * msg.msgId picks the action, and data's type depends on it: a String gift id for the gift
     * animation, an Int distance for the scroll. Any other type throws ClassCastException at the
     * cast.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getMsg(msg: EventBusMessage<*>) {
        if ("ANIMATION_SEND_DYNAMIC_GIFT" == msg.msgId) {
            // Sticky events are delivered again on registration, so this check skips the animation
            // while another activity is on top.
            if (PageManager.getTopActivity() is DynamicDetailActivity) {
                val giftId = msg.data as String
                if (giftAnimationView == null) {
                    giftAnimationView = DynamicGiftSendAnimationView(this)
                    // -1 and -1 are MATCH_PARENT for width and height, so the animation layer
                    // fills the gift container.
                    binding.giftContainer.addView(giftAnimationView, -1, -1)
                }
                
                // 查找头部 VH 并展示动画
                for (item in adapter.models) {
                    // One gift is queued for each header VH whose binding has the header type, so
                    // the gift is queued only when the header is in the list.
                    if (item is DynamicDetailHeaderVH) {
                        val headerBinding = item.binding as? ViewDynamicDetailHeaderBinding
                        if (headerBinding != null) {
                            val bean = GiftAnimationBean(
                                url = giftId,
                                layout = binding.giftContainer
                            )
                            giftAnimationView?.enqueueGift(bean)
                        }
                    }
                }
            }
        } else if ("CLICK_DYNAMIC_CHAT_UP" == msg.msgId) {
            viewModel?.onChatUp(this)
        } else if ("RECEIVE_USER_INFO_PHONEAUTH_SUCCESS" == msg.msgId) {
            // do nothing
        } else if ("REFRESH_DYNAMIC_DETAIL_VIEW_BOTTOM_TYPE_2" == msg.msgId) {
            // smoothScrollBy(0, n) scrolls vertically by n pixels, and a negative n scrolls up.
            val scrollHeight = msg.data as Int
            binding.recyclerView.smoothScrollBy(0, scrollHeight)
        }
    }

    private fun initData() {
        viewModel?.getDynamicDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that the design width is in place before the base class
        // runs its setup.
        AutoSizeHelper.setDesignWidth(this, 375.0f)
        super.onCreate(savedInstanceState)
        // Registering delivers any sticky messages that are already stored to getMsg at once.
        EventBus.getDefault().register(this)
        val momentId = intent.getStringExtra("momentId")
        // The intent's momentId, which may be null, is captured by the factory and passed to the
        // view model's constructor.
        viewModel = bindViewModel(this, ModeConstants.sizeLimit, DynamicDetailAVM::class.java) {
            DynamicDetailAVM(momentId)
        }

        setupScrollListener()
        binding.recyclerView.adapter = adapter

        // Null values are ignored, and the liked state of each new value decides whether the user
        // is added to or removed from the likes owner list.
        viewModel?.eventLiveData?.observe(this, Observer {
            if (it != null) {
                viewModel?.addOrRemoveDynamicLikesOwnerList(it.isLiked)
            }
        })
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops getMsg from touching the binding after destruction, and release
        // frees the animation view if one was created.
        EventBus.getDefault().unregister(this)
        giftAnimationView?.release()
    }

    override fun onPause() {
        super.onPause()
        // A page view is tracked each time the screen pauses, and resume tracks it separately.
        MomentsTracker.MomentDetailTracker.trackPageView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the detail is reloaded when the user returns to this screen,
        // not only on first open.
        initData()
        MomentsTracker.MomentDetailTracker.trackPageViewDirect()
    }
    
    override fun getLayoutId(): Int = LayoutIds.DYNAMIC_DETAIL
}
