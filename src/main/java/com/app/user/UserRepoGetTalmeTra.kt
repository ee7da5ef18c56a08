package com.app.user

/** 获取我的特权 */
suspend fun UserRepo.getTalmeTra(pageLimit: Int, skip: Int, isPictureFrame: Boolean) = UserApi.instance.getTalmeTra(pageLimit, skip, if (isPictureFrame) 1 else 0)
