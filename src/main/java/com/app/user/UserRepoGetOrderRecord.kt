package com.app.user

/** 获取订单记录，按创建时间排序 */
suspend fun UserRepo.getOrderRecord(limit: Int, skip: Int) = UserApi.instance.getMyExpenses(limit, skip, "created_at")
