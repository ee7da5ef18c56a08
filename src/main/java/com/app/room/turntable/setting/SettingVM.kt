/*
 * Shows a loading state around a request that closes or reopens award info, and makes the call
 * last at least 600 ms before returning whether the request succeeded.
 */
package com.app.room.turntable.setting

import com.app.room.manager.TurntableManager
import com.app.room.turntable.TurntableManagerImpl
import com.basic.BaseViewModel
import app.base2.LoadingState

class SettingVM : BaseViewModel() {

    /**
     * 屏蔽中奖信息
     * @param closeAwardInfo 是否关闭中奖信息 true:关闭 false:开启
     */
    suspend fun remindSwitch(closeAwardInfo: Boolean): Boolean {
        sendUIEvent(LoadingState.createLoading())
        val start = System.currentTimeMillis()
        val res = (TurntableManager.instance as TurntableManagerImpl).requestCloseAwardInfo(closeAwardInfo)
        sendUIEvent(LoadingState.createDefault())
        val end = System.currentTimeMillis()
        // For example, a 200 ms request waits another 400 ms, and one over 600 ms returns at once.
        if (end - start < 600) {
            kotlinx.coroutines.delay(600 - (end - start))
        }
        return res.isSuccess
    }

}
