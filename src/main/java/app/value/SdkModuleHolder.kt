/*
 * Forwards each call straight to SDKModuleService.getService() and returns its result.
 */
package app.value

import com.app.business.sdk.SDKModuleService

object SdkModuleHolder {
    fun getSdkModuleService(): SDKModuleService {
        return SDKModuleService.getService()
    }
}
