package com.basic.event

import app.base2.BaseMarker
import com.tbruyelle.rxpermissions2.Permission

data class EventGrantedPermission(val granted: List<String>, val failure: List<String>) : BaseMarker {
    companion object {
        /**根据 权限 获取 EventGrantedPermission
         * @param permission 权限
         * @return EventGrantedPermission 实例
         */
        @JvmStatic
        fun getInstance(permission: Permission): EventGrantedPermission {
            // JvmStatic lets Java callers reach this on the class; it gives the same result as
            // fromPermission.
            return fromPermission(permission)
        }

        /**根据 权限 的授予结果 生成 EventGrantedPermission
         * @param permission 权限
         * @return EventGrantedPermission 实例
         */
        fun fromPermission(permission: Permission): EventGrantedPermission {
            // Exactly one name is recorded: in granted when granted is true, otherwise in failure.
            // The other list stays empty.
            val granted = mutableListOf<String>()
            val failure = mutableListOf<String>()
            if (permission.granted) granted.add(permission.name) else failure.add(permission.name)
            return EventGrantedPermission(granted, failure)
        }
    }
}
