/*
 * Exposes click listeners for the back and create-post buttons. Each handler launches a coroutine
 * in the view model's scope, does its action, then records a tracking event.
 */
package com.app.user.blind_date.community.mine_posts

import android.view.View
import androidx.lifecycle.viewModelScope
import app.spans.SingleClickListener
import com.basic.BaseViewModel
import com.basic.NavManager
import kotlinx.coroutines.launch
import app.moments.track.AccountTracker

class MinePostsVM: BaseViewModel() {

    /**
     * Inside one coroutine, onViewClicked finishes before the back-click event is tracked.
     */
    val onClickPreStep = object : SingleClickListener() {
        override fun onSingleClick(it: View) {
            viewModelScope.launch {
                onViewClicked()
                AccountTracker.MyMeetTracker.trackBackClick()
            }
        }
    }

    /**
     * Opens the publishing screen with the tapped view's context, then tracks the release click.
     */
    val onClickCreatePosts = object : SingleClickListener() {
        override fun onSingleClick(it: View) {
            viewModelScope.launch {
                it?.let {
                    NavManager.navTo(it.context, PublishPostsActivity.createIntent(it.context))
                    AccountTracker.MyMeetTracker.trackReleaseClick(0)
                }
            }
        }
    }

    companion object
}
