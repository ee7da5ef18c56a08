package com.app.user

/** 获取新年活动是否开放的接口 */
suspend fun UserRepo.getNewYearActivityIsOpen() = UserApi.instance.getActivityOpenStatus()
