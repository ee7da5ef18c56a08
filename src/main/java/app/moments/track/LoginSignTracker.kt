package app.moments.track

import com.app.sdk.buried_point.BuriedPointHelper

/**
 * 登录注册埋点跟踪器
 */
object LoginSignTracker {

    /**
     * 登录
     * @param type 登录类型
     * @param userId 用户唯一id
     */
    fun trackLogin(type: String, userId: String) {
        // The login type is sent under the key "login_via_type".
        BuriedPointHelper.logLogin(userId, hashMapOf<String, Any?>("login_via_type" to type))
    }

    /**
     * 注册
     * @param type 注册类型
     * @param userId 用户唯一id
     */
    fun trackSign(type: String, userId: String) {
        // The registration type is sent under the key "sign_via_type".
        BuriedPointHelper.logRegister(userId, hashMapOf<String, Any?>("sign_via_type" to type))
    }


}
