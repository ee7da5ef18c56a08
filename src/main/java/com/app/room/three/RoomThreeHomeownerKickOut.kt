/*
 * Toasts the kick-out outcome: the server message when it is non-empty, otherwise a generic
 * failure or success text chosen by isFailure.
 */
package com.app.room.three

import android.text.TextUtils
import com.basic.network.NetworkResult
import app.basic.toast.ToastUtil

internal object RoomThreeHomeownerKickOut : (NetworkResult<Any>) -> Unit {
    override fun invoke(result: NetworkResult<Any>) {
            ToastUtil.show(
                if (TextUtils.isEmpty(result.message)) if (result.isFailure) "操作失败" else "操作成功" else result.message)

    }

}
