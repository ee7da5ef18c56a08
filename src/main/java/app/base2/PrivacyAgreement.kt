/*
 * Stores the privacy consent flag in KvStore under one key and holds one callback. Only a
 * main-process registration stores the callback, replacing any earlier one, and it fires at once
 * if consent already exists. agree() saves the flag and fires the stored callback, if there is
 * one.
 */
package app.base2

import app.basic.toast.KvStore

/**
 * 隐私协议类，用于管理用户对隐私协议的同意状态与回调监听。
 *
 * 提供同意状态的存储、监听注册与状态判断功能。
 */
object PrivacyAgreement {

    /**
     * 注册同意协议后的回调监听器。
     *
     * 若当前进程为主进程，则设置监听器，并在已同意状态下立即回调。
     *
     * @param isMainProcess 是否是主进程
     * @param listener 同意协议后的回调函数
     */
    fun registerListener(isMainProcess: Boolean, listener: () -> Unit) {
        if (isMainProcess) {
            this.listener = listener
            if (isAgreed()) {
                listener()
            }
        }
    }

    /**
     * 判断用户是否已同意隐私协议。
     *
     * @return 若已同意则返回 true，否则 false
     */
    fun isAgreed(): Boolean {
        return KvStore.getBoolean("isAgreeProtocol", false)
    }

    /**
     * 标记用户已同意隐私协议，并触发监听回调。
     */
    fun agree() {
        KvStore.putBoolean("isAgreeProtocol", true)
        listener?.invoke()
    }

    /**
     * 隐私协议同意状态的监听器。
     */
    private var listener: (() -> Unit)? = null

}
