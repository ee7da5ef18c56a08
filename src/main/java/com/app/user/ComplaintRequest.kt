package com.app.user

/*
 * 举报
 */
suspend fun complaintRequest(requestBean: ComplaintRequestBean) = UserApi.instance.submitComplaint(requestBean)
