/*
 * Declares the wallet module contract: reading the cached coin balance, refreshing it from the
 * server, and opening a recharge dialog whose outcome is reported through an optional callback.
 */
package com.app.user.wallet

import androidx.fragment.app.FragmentActivity
import app.module.ModuleAnnotation
import app.payment.RechargeResult
import com.basic.ModuleService
import com.basic.dialog.BasicDialog

@ModuleAnnotation(moduleClassName = "com.app.user.wallet.UserWalletManagerImpl")
interface UserWalletManager : ModuleService {

    companion object {

        /**
         * Resolved once, lazily and thread-safe by default, on first access through ModuleService,
         * not at class load.
         */
        val instance: UserWalletManager by lazy {
            ModuleService.getInstanceByAnnotation(UserWalletManager::class)
        }
    }


    suspend fun refreshCoin()

    /**
     * 当前金币从内存获取
     */
    val coin: Int


    fun showRechargeDialog(
        activity: FragmentActivity,
        rechargeSource: Int,
        onResult: ((Int) -> Unit)? = null
    ): BasicDialog<*>

}
