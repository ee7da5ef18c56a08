/*
 * Loads the user's own post, turns it into list models for the review page, and handles its close
 * and republish taps. queryMyEvvaNix stores the fetched post and calls populateList, which sends a
 * refreshing ModelListUpdate. A failed fetch posts UiState.Finish on navEvents, which the hosting
 * page observes. The republish tap works only after a post is stored, and it goes through a dialog
 * before it opens the publish page.
 */
package com.app.user.blind_date.community.mine_posts.review

import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.spans.SingleClickListener
import com.app.business.DialogRepo
import com.app.user.CommunityEvvaNixBean
import com.app.user.UserRepo
import com.app.user.blind_date.community.list.CommunityListVH
import com.app.user.blind_date.community.mine_posts.PublishPostsActivity
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.PageManager
import com.basic.view.recycler_view.VHModel
import kotlinx.coroutines.launch
import nav.CreateItem
import pagetype.ItemAdapter
import state.UiState
import app.moments.track.AccountTracker
import app.base2.ModelListUpdate

class ReviewMinePostsVM : BaseViewModel() {
    val navEvents = MutableLiveData<UiState>()
    /**
     * The repository is created on first access of userRepo, not when the view model is built.
     */
    private val userRepoLazy = lazy { UserRepo() }
    val userRepo: UserRepo
        get() = userRepoLazy.value

    val closeClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navEvents.setValue(UiState.Finish)
            AccountTracker.MyMeetTracker.trackBackClick()
        }
    }

    val onClickCreateEvvaNix = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            viewModelScope.launch {
                // Until queryMyEvvaNix has stored a post, this tap does nothing and no dialog
                // opens.
                if (evvaNixBean != null) {
                    // 提示一下
                    showCreateConfirmDialog()
                }
            }
        }
    }

    val title = "修改我的脱单帖"

    val visibility = ObservableField<Int>(View.GONE)
    val titleText = ObservableField<String>("")

    private var evvaNixBean: CommunityEvvaNixBean? = null
    fun queryMyEvvaNix() {
        viewModelScope.launch {
            // A successful result with null data leaves the stored post and the list unchanged;
            // only a failure posts Finish.
            val result = userRepo.getMyEvvaNix()
            if (result.isSuccess) {
                result.data?.let {
                    evvaNixBean = it
                    populateList()
                }
            } else {
                navEvents.setValue(UiState.Finish)
            }

        }
    }

    override fun markCleared() {
        super.markCleared()
        // After the base call, a new query is started, so the list is rebuilt from userRepo.
        queryMyEvvaNix()
    }

    // 刷新列表
    private fun populateList() {
        evvaNixBean?.let { bean ->
            titleText.set(title)
            visibility.set(View.VISIBLE)
            // Always exactly two rows: the stored post as a review-mode card, followed by the
            // CreateItem row.
            val dataList = mutableListOf<VHModel>(
                CommunityListVH(
                    this,
                    bean,
                    isLastItem = false,
                    isReviewMode = true,
                    pageType = ItemAdapter.OtherPage
                ),
                CreateItem(this)
            )
            // isRefresh = true makes the activity replace its rows, so repeated loads never
            // duplicate the post.
            sendUIEvent(ModelListUpdate(isRefresh = true, models = dataList))
        }
    }


    /**
     * 展示确认发布动态--对话框
     */
    private fun showCreateConfirmDialog() {
        val activity = PageManager.getTopActivity()
        // If the top activity is not a FragmentActivity, no dialog is shown and the tap has no
        // effect.
        if (activity is FragmentActivity) {
            DialogRepo.showContentDialog(activity, "再次发布通过审核后会替换之前的脱单帖资料，确认发布吗？") {
                viewModelScope.launch {
                    // Runs only when the dialog invokes this callback, and it navigates from the
                    // same top activity that hosts the dialog.
                    val intent = PublishPostsActivity.createIntent(activity)
                    NavManager.navTo(activity, intent)
                    AccountTracker.MyMeetTracker.trackReleaseClick(1)
                }

            }
        }
    }
}
