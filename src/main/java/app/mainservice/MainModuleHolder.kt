/*
 * Returns the main module service through MainModuleService's static getInstance accessor.
 */
package app.mainservice

import com.app.business.main.MainModuleService

/**
 * desc :获取主模块服务
 */
object MainModuleHolder {

    fun getMainModuleService(): MainModuleService {
        return MainModuleService.getInstance()
    }
}
