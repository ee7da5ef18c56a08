package com.app.user

/** 获取我的相亲信息 */
suspend fun UserRepo.getMyEvvaNix() = UserApi.instance.getMyEvvaNixDetails()
