/*
 * Detail screen for one post, whose id comes from the intent built by createIntent. onCreate wires
 * up the view model, the list adapter and the scroll listener, then asks PostsDetailsVM to load
 * that id. Loaded models reach the list through handleUiEvent, and a default ItemKind event from
 * the view model closes the screen.
 */
package com.app.user.blind_date.community.mine_posts

import adapter.ModelAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.base.fragment.BaseActivity
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import com.basic.view.recycler_view.VHModel
import app.databinding.PostsDetailsBinding
import app.ui.posts.ItemKind
import app.basic.toast.ToastUtil
import app.moments.track.AccountTracker.MyMeetDetailsTracker
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.spans.spToPxInt

class MinePostsDetailsActivity : BaseActivity<PostsDetailsBinding>() {
    override fun getLayoutId(): Int = LayoutIds.minePostsDetails
    val adapter = ModelAdapter<VHModel>()
    var viewModel: PostsDetailsVM? = null

    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)
        when (uiEvent) {
            is ModelListUpdate -> {
                // Only refresh updates are applied, and each one replaces the whole list; a
                // ModelListUpdate with isRefresh false changes nothing here.
                if (uiEvent.isRefresh) {
                    adapter.replaceAll(uiEvent.models)
                }
            }
        }
    }

    fun setScrollListener() {
        val activity = this
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val divide = 60.spToPxInt(activity)
            // Fade the share image out while scrolling through the header area
            if (scrollY <= divide) {
                // Alpha falls linearly from 1 at the top to 0 at divide; if divide comes to 180
                // px, a scrollY of 90 gives an alpha of 0.5.
                binding.shareImage.animate().alpha(1 - scrollY.toFloat() / divide).setInterpolator(LinearInterpolator()).duration = 100L
            }
            if (scrollY > divide) {
                viewModel?.title?.set(viewModel?.nickname?.get())
                viewModel?.ownerVisibility?.set(android.view.View.VISIBLE)
            }
            // When scrollY equals divide exactly, neither branch runs, so the title and owner
            // visibility keep whatever the previous scroll set.
            if (scrollY < divide) {
                viewModel?.title?.set("详情")
                viewModel?.ownerVisibility?.set(android.view.View.GONE)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        viewModel = bindViewModel(this, EventCodes.eventLoad, PostsDetailsVM::class.java)
        setScrollListener()
        MyMeetDetailsTracker.trackPageEnd()
        binding.postList.adapter = adapter
        viewModel?.events?.observe(this, Observer {
            if (it is ItemKind.ItemKindDefault) {
                finish()
                MyMeetDetailsTracker.trackBackClick()
            }
        })
        // Without an id, the screen shows an error toast and finishes without ever calling
        // getPostsDetails.
        val id = intent?.getStringExtra(POSTS_ID)
        if (id == null) {
            ToastUtil.show("页面参数错误")
            finish()
            return
        }
        viewModel?.getPostsDetails(id)
    }

    override fun onDestroy() {
        super.onDestroy()
        MyMeetDetailsTracker.trackPageEndDefault()
    }

    companion object IntentFactory {
        private const val POSTS_ID = "posts_id"

        /**
         * This factory stores the id under the same POSTS_ID key that onCreate reads, so starting
         * the screen through it keeps the two in step.
         */
        fun createIntent(context: Context, postsId: String): Intent {
            val intent = Intent(context, MinePostsDetailsActivity::class.java)
            intent.putExtra(POSTS_ID, postsId)
            return intent
        }
    }
}
