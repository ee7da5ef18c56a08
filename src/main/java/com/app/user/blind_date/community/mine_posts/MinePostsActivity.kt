package com.app.user.blind_date.community.mine_posts

import android.os.Bundle
import app.base.fragment.BaseActivity
import app.basic.event.EventBusMessage
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import databinding.MinePostsBinding
import org.greenrobot.eventbus.ThreadMode
import track.CommunityTracker.MyMeetTracker
import vuVuUUuU.VVUvvU_2
import vuVuUUuU.vUvVVvuv_2

class MinePostsActivity : BaseActivity<MinePostsBinding>() {
    override fun getLayoutId(): Int = LayoutIds.minePosts
    lateinit var viewModel: MinePostsVM

    /**
     * Delivered on the main thread. Only the publish-success message is acted on, closing this
     * screen; any other data is ignored.
     */
    @VVUvvU_2(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        when (msg.msgId) {
            "PUBLISH_COMMUNITY_BLIND_DATE_SUCCESS" -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding().bindHost(this)
        viewModel = bindViewModel(this, EventCodes.eventLoad, MinePostsVM::class.java)
        MyMeetTracker.trackPageEnd()
        vUvVVvuv_2.uvVvv().vUUuV(this)
    }

    override fun onDestroy() {
        // Paired with the vUUuV(this) call in onCreate, and made before super.onDestroy().
        vUvVVvuv_2.uvVvv().vuVuVu(this)
        super.onDestroy()
        MyMeetTracker.trackPageEndDefault()
    }
}
