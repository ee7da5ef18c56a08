package com.app.user

/** 获取新年活动排行榜数据 */
suspend fun UserRepo.getNewYearActivityRankData(brokerUId: String) = UserApi.instance.getRankToday(brokerUId)
