/*
 * Passes the bean unchanged to applyWeChatQrcode on UserApi's shared instance.
 */
package com.app.user

suspend fun applyWeChatRequest(bean:ApplyWeChatRequestBean) = UserApi.instance.applyWeChatQrcode(bean)
