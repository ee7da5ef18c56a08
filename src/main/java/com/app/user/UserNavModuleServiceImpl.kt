/*
 * Builds navigation intents for the user module by handing each request to a static factory
 * (createIntent, newIntent or getIntent) on one of this module's activities, passing the caller's
 * context and arguments straight through. Which activity a method opens is set only by its return
 * statement, not by the method's name. The one exception is navigateForResult, which builds the
 * recharge intent and starts it itself on the main dispatcher. The class keeps no state, so its
 * methods can be called in any order and from any number of callers.
 */
package com.app.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.base2.startActivityForResultSuspend
import app.value.Level
import com.app.business.user.PasswordType
import com.app.business.user.UserNavModuleService
import com.app.business.user.VerificationType
import com.app.user.account.ui.login.NormalLoginActivity
import com.app.user.account.ui.login.one_key.OneKeyLoginActivity
import com.app.user.account.ui.login.password.PasswordLoginActivity
import com.app.user.account.ui.login.phone.PhoneLoginActivity
import com.app.user.account.ui.login.verification_code.VerificationActivity
import com.app.user.account.ui.talmetra.TalmeTraActivity
import com.app.user.account.ui.personal_info.PersonalInfoUserActivity
import com.app.user.account.ui.personal_info.blocklist.BlockListActivity
import com.app.user.account.ui.personal_info.setting.PersonalInfoSettingActivity
import com.app.user.account.ui.register.RegisterActivity
import com.app.user.blind_date.community.list.CommunityListActivity
import com.app.user.blind_date.community.mine_posts.MinePostsDetailsActivity
import com.app.user.complaint.detail.ComplaintDetailActivity
import com.app.user.complaint.list.ComplaintActivity
import com.app.user.relation.ui.intimacy.list.IntimacyListActivity
import com.app.user.wallet.income.detail.IncomeDetailActivity
import com.app.user.wallet.pay.faith.PayFaithActivity
import com.app.user.wallet.withdraw.record.WithdrawRecordActivity
import com.basic.NavManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Each intent method returns the Intent produced by the target activity's own factory, so any
 * extras are added by that factory rather than here.
 */
class UserNavModuleServiceImpl : UserNavModuleService {
    override fun intentForUserHome(context: Context, userId: String): Intent {
        return PersonalInfoUserActivity.createIntent(context, userId)
    }

    override fun intentForEditProfile(context: Context): Intent {
        return BlockListActivity.newIntent(context)
    }

    override fun intentForPostDetail(context: Context, postsId: String): Intent {
        return MinePostsDetailsActivity.createIntent(context, postsId)
    }

    override fun intentForSettings(context: Context): Intent {
        return CommunityListActivity.createIntent(context)
    }

    override fun intentForCoupons(context: Context): Intent {
        return PhoneLoginActivity.createIntent(context)
    }

    override fun intentForWebView(context: Context, title: String): Intent {
        return ComplaintDetailActivity.createIntent(context, title)
    }

    override fun intentForMessages(context: Context): Intent {
        return ComplaintActivity.createIntent(context)
    }

    override fun intentForLogin(context: Context): Intent {
        return IntimacyListActivity.newIntent(context)
    }

    override fun intentForPasswordLogin(
        context: Context,
        phoneNum: String,
        type: PasswordType,
        smsCode: String?
    ): Intent {
        // smsCode is nullable and goes to PasswordLoginActivity unchanged, so a null reaches that
        // factory as null.
        return PasswordLoginActivity.createIntent(context, phoneNum, type, smsCode)
    }

    override fun intentForOrders(context: Context): Intent {
        return OneKeyLoginActivity.createIntent(context)
    }

    override fun intentForRegister(context: Context): Intent {
        return PersonalInfoSettingActivity.getIntent(context)
    }

    override fun intentForAccountSecurity(context: Context): Intent {
        return NormalLoginActivity.createIntent(context)
    }

    override fun intentForBindPhone(context: Context): Intent {
        return RegisterActivity.newIntent(context)
    }

    override fun intentForForgetPassword(context: Context): Intent {
        return TalmeTraActivity.newIntent(context)
    }

    override fun intentForVerification(
        context: Context,
        phoneNum: String,
        type: VerificationType
    ): Intent {
        return VerificationActivity.createIntent(context, phoneNum, type)
    }

    /**
     * rechargeSource goes through raw here; only navigateForResult normalizes it before calling
     * this method.
     */
    override fun intentForRecharge(context: Context, rechargeSource: Int): Intent {
        return PayFaithActivity.createIntent(context, rechargeSource)
    }

    // Opens the recharge page; from an Activity it is started for a result, otherwise through NavManager.
    override fun navigateForResult(
        context: Context,
        rechargeSource: Int,
        requestCode: Int
    ) {
        // A new scope is created on every call and is not tied to any lifecycle, so this method
        // returns before the page opens and nothing cancels the launch if the caller is destroyed.
        CoroutineScope(Dispatchers.Main).launch {
            // The source is mapped through Level.normalize(...).value first, so PayFaithActivity
            // receives the normalized value and not the caller's raw int.
            val intent = intentForRecharge(context, Level.normalize(rechargeSource).value)
            // A result can only come back to an Activity, so any other Context (an application or
            // service context, for example) uses NavManager and requestCode is not used.
            if (context is Activity) {
                // This is the suspending variant, so it runs inside the coroutine launched above
                // and the result is delivered under requestCode.
                intent.startActivityForResultSuspend(context, requestCode)
            } else {
                NavManager.navTo(context, intent)
            }
        }
    }

    override fun intentForUserProfile(context: Context): Intent {
        // Like the other intent methods, this only builds the intent and leaves starting it to the
        // caller.
        return IncomeDetailActivity.createIntent(context)
    }

    override fun intentForAddress(context: Context): Intent {
        return WithdrawRecordActivity.newIntent(context)
    }

}
