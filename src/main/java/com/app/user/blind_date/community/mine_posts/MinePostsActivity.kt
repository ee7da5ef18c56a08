/*
 * Screen that binds MinePostsVM to its layout and listens on the default EventBus. onCreate
 * registers the activity after binding the view model, and onDestroy unregisters it, so getMsg
 * only receives messages between those two calls.
 */
package com.app.user.blind_date.community.mine_posts

import android.os.Bundle
import app.base.fragment.BaseActivity
import app.basic.event.EventBusMessage
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.databinding.MinePostsBinding
import org.greenrobot.eventbus.ThreadMode
import app.moments.track.AccountTracker.MyMeetTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MinePostsActivity : BaseActivity<MinePostsBinding>() {
    override fun getLayoutId(): Int = LayoutIds.minePosts
    lateinit var viewModel: MinePostsVM

    /**
     * As a sticky subscriber, it still gets a matching message posted before register, delivered
     * on the main thread. A publish-success message closes this screen, and any other msgId is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        when (msg.msgId) {
            "PUBLISH_COMMUNITY_BLIND_DATE_SUCCESS" -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        viewModel = bindViewModel(this, EventCodes.eventLoad, MinePostsVM::class.java)
        MyMeetTracker.trackPageEnd()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Paired with the register(this) call in onCreate, and made before super.onDestroy().
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        MyMeetTracker.trackPageEndDefault()
    }
}
