/*
 * A suspend function object that ignores its scope and only calls reLogin on the handler it holds.
 */
package com.app.business.network

import kotlinx.coroutines.CoroutineScope

class HandlerCodeAction(private val handler: AppNetworkResultHandler) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handler.reLogin()
    }

}
