/*
 * Fulfils the account module contract by handing each call to the target screen's own factory: two
 * calls build launch intents for the search and logoff activities, and one creates a fresh user
 * list tab fragment.
 */
package com.app.user.account.business

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.app.user.account.ui.logoff.AccountLogoffActivity
import com.app.user.account.ui.search.UserAccountSearchActivity
import com.app.user.account.ui.tab_user_list.UserListTabFragment

/**
 * 用户账户服务实现
 */
class UserAccountManagerImpl : UserAccountManager {

    override fun searchIntent(context: Context): Intent {
       return UserAccountSearchActivity.createIntent(context)
    }

    override fun logoffIntent(context: Context): Intent {
        return AccountLogoffActivity.createIntent(context)
    }

    override fun userListFragment(): Fragment {
        return UserListTabFragment.newInstance()
    }
}
