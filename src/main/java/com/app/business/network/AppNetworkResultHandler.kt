package com.app.business.network

import com.app.business.app.APPModuleService
import com.basic.PageManager
import com.basic.network.NetworkResult
import com.basic.network.NetworkResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's result handler (AppConfig.resultHandler): -20/-21/-22 (token missing, illegal or
 * expired after the interceptor's refresh) close the room, clear the session and open the login
 * screen; other failures show their message when the caller asks for it.
 */
class AppNetworkResultHandler : NetworkResultHandler() {

    override suspend fun <T> onResult(
        showFailureToast: Boolean,
        block: suspend () -> NetworkResult<T>,
        result: NetworkResult<T>
    ): NetworkResult<T> {
        if (result.code in RELOGIN_CODES) {
            CoroutineScope(Dispatchers.Main).launch(block = HandlerCodeAction(this))
        } else if (result.isFailure && showFailureToast && result.message.isNotEmpty()) {
            CoroutineScope(Dispatchers.Main).launch { APPModuleService.getInstance().showToast(result.message) }
        }
        return result
    }

    fun reLogin() {
        APPModuleService.getInstance().closeRoom(false, LogOutLambda())
        ReLoginLambda().invoke(PageManager.getTopActivity())
    }

    companion object {
        val RELOGIN_CODES = setOf(-20, -21, -22)
    }
}
