/*
 * Backs the user management dialog by holding the target user id and refreshing user info through
 * a lazily created UserRepo. After the refresh it sets the blacklist label and visibility fields,
 * then emits HIDE_STATE_UPDATED so the dialog re-reads its hide state. setTargetUserId must be
 * called before requestUserInfo. A click on clickListener3 only emits BLACKLIST_CLICK, and the
 * dialog decides the outcome.
 */
package com.app.user.account.ui.relation

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base2.ValueHolder
import app.qrcode.UserInfoUtils
import app.spans.SingleClickListener
import app.user.account.event.UserManageEvents
import com.app.user.UserRepo
import com.basic.BaseViewModel
import kotlinx.coroutines.launch

/**
 * 用户管理
 */
class UserManageVM : BaseViewModel() {

    private var targetUserId: String? = null

    private val clickListener3: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            sendUIEvent(ValueHolder(UserManageEvents.BLACKLIST_CLICK))
        }
    }

    /**
     * This starts as GONE and becomes VISIBLE only when updateBlacklistState runs with a non-null
     * target id. Nothing here sets it back to GONE.
     */
    private val visibility: ObservableField<Int> = ObservableField(View.GONE)

    private val blacklistText: ObservableField<String> = ObservableField("")

    /**
     * The repository is created on the first getUserRepo call.
     */
    private val userRepo: Lazy<UserRepo> = lazy { (UserRepo()) }

    fun getVisibility(): ObservableField<Int> {
        return visibility
    }

    fun getUserRepo() = userRepo.value

    fun getClickListener3(): SingleClickListener {
        return clickListener3
    }

    fun updateBlacklistState(){
        // Without a target id nothing changes, so the label stays empty and the field stays
        // hidden.
        targetUserId?.let {
            val isBlack = UserInfoUtils.isBlocked(it)
            blacklistText.set(if (isBlack) "取消拉黑" else "拉黑")
            visibility.set(View.VISIBLE)
        }
    }

    fun getBlacklistText(): ObservableField<String> {
        return blacklistText
    }

    fun setTargetUserId(targetUserId: String?) {
        this.targetUserId = targetUserId
    }

    fun requestUserInfo() {
        viewModelScope.launch {
            getUserRepo().refreshUserInfo()
            updateBlacklistState()
            // This is emitted only after the refresh and the blacklist update finish, so the
            // dialog reads the refreshed state.
            sendUIEvent(ValueHolder(UserManageEvents.HIDE_STATE_UPDATED))
        }
    }
}
