package com.app.user

/** 获取我的动态列表 */
suspend fun UserRepo.getMyDynamicList(limit: Int, skip: Int, sort: String) = UserApi.instance.getMyDynamicList(limit, skip, sort)
