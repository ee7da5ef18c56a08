/*
 * Passes dynamicId to unlikeDynamic and returns whatever that call returns.
 */
package com.app.user

suspend fun clickPraiseCancelRequest(dynamicId: String) = UserApi.instance.unlikeDynamic(dynamicId)
