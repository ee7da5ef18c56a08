/*
 * Singleton repository that sends MainApi requests through NetworkResultHandler with failure
 * toasts turned off. A successful runtime-parameter fetch posts a refresh event on the default
 * EventBus; a failed one is replaced with locally held parameters.
 */
package com.app.main

import com.app.business.runtime_parameter.GetRuntimeParametersResponseBean
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.basic.network.NetworkResult
import com.basic.network.NetworkResultHandler
import com.mitezo.blind.date.bean.response.GetAppUpdateInfoResponseBean
import org.greenrobot.eventbus.EventBus
import app.basic.event.EventBusMessage

class MainRepo {

    companion object {

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance share
         * one MainRepo.
         */
        private val lazyInstance = lazy {
            MainRepo()
        }

        fun getInstance(): MainRepo = lazyInstance.value
    }

    /**
     * 查询运行时参数
     */
    suspend fun getRuntimeParameters(): NetworkResult<GetRuntimeParametersResponseBean>{
        return NetworkResultHandler.instance.request(showFailureToast = false) {
            var result = MainApi.instance.getRuntimeParameters()
            if (result.isSuccess){

                EventBus.getDefault().post(
                    EventBusMessage<Any>("REFRESH_RUNTIME_PARAMS"))

            }else{

                // On failure the caller still gets a result, built from
                // RuntimeParametersUtil.getRuntimeParameter() instead of the failed response, and
                // no refresh event is posted.
                result = NetworkResult(data = RuntimeParametersUtil.getRuntimeParameter())
            }
            result
        }
    }

    /**
     * 检查版本更新
     */
    suspend fun checkUpdate(): NetworkResult<GetAppUpdateInfoResponseBean>{
        return NetworkResultHandler.instance.request(showFailureToast = false) { MainApi.instance.getAppUpdateInfo() }
    }
}
