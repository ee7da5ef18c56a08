/*
 * Passes the device report bean to UserApi's reportActiveDevice call and returns its result.
 */
package com.app.user

import com.app.user.beans.ReportDeviceIdRequestBean
import com.basic.network.NetworkResult

suspend fun userRepoReportActiveInfo2(reportBean: ReportDeviceIdRequestBean): NetworkResult<Any> =
        UserApi.instance.reportActiveDevice(reportBean)
