package com.app.user

import com.basic.network.NetworkResultHandler

/**
 *  新年活动选项列表请求
 */
suspend fun UserRepo.requestNYActivity() = NetworkResultHandler.instance.request { UserApi.instance.getTodayPayments() }
