package com.app.user

/** 获取被关押信息 */
suspend fun UserRepo.getJailInfo() = UserApi.instance.getMyJailInfo()
