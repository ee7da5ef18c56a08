/*
 * Fetches the app's review list on the IO dispatcher and keeps the status listed for the installed
 * version name. Each list item is a "version:status" string; it is split on the colon, and when
 * the version equals the running version name its status is parsed into reviewStatus.
 */
package com.app.user.util

import app.basic.toast.AppInfo
import com.app.user.UserRepo
import com.basic.util.KLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * App审核状态请求工具类
 */
object AppReviewUtils {

    private const val TAG = "AppReviewLog"
    private var reviewStatus: Int = 0

    /**
     * 请求App审核状态
     */
    fun requestAppReview() {
        // The call returns at once, and reviewStatus is written later from a background thread.
        CoroutineScope(Dispatchers.IO).launch {
            val result = UserRepo().getAppReview()
            KLog.logDebug(TAG, "审核状态信息 : $result")
            if (result.isFailure) {
                return@launch
            }
            result.data?.app_review?.apply {
                try {
                    val appVersionName = AppInfo.getVersionName()
                    /** 每项格式为 版本号:审核状态 */
                    for (item in this) {
                        // An item with no colon makes itemList[1] throw, and a non-numeric status
                        // makes toInt throw; the catch then ends the loop, so later items are
                        // skipped.
                        val itemList = item.split(":")
                        val version = itemList[0]
                        val status = itemList[1]
                        if (version == appVersionName) {
                            // When several items name the running version, the last one wins. For
                            // example, "1.2.0:1" on version 1.2.0 stores 1.
                            reviewStatus = status.toInt()
                        }
                    }
                } catch (e: Exception) {
                    KLog.logError(TAG, "App审核信息转换出错 : $e")
                }
            }
        }
    }
}
