/*
 * Fetches the current user's unread count from the server on each load call into an observable int
 * that bound views read; it starts at 0.
 */
package com.mitezo.blind.date.ui.fragment.viewmodel

import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.qrcode.UserInfoUtils
import com.app.user.UserRepo
import com.basic.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The messages tab: the count of unanswered calls shown beside the call-log button.
 */
class IMFragmentViewModel : BaseViewModel() {

    val unreadCount = ObservableInt(0)

    fun loadUnreadMessages() {
        val userId = UserInfoUtils.getCurrentId() ?: return
        viewModelScope.launch {
            val result = UserRepo().getUnreadCount(userId)
            // A failed request leaves the last count in place, while a success without data shows
            // 0.
            if (result.isSuccess) {
                unreadCount.set(result.data?.count ?: 0)
            }
        }
    }
}
