/*
 * Wraps one network response: a numeric code, an optional payload and a message that Gson can read
 * from any of three keys. Success and failure are not stored. Both are worked out from the code
 * each time they are read. Emptiness and size count the items when the payload is Iterable, treat
 * null as empty and count any other payload as one.
 */
package com.basic.network

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

data class NetworkResult<T>(
        var code: Int = 0,
        val data: T? = null,

        @SerializedName(value = "message", alternate = ["error", "error_message"])
        var message: String = "",

        @SerializedName("detail_message")
        var detailMessage: String? = null
) : BaseMarker {

    /**
     * The getter ignores the backing field, so the value follows whatever code holds now.
     */
    var isSuccess: Boolean = false
        get() = code == CODE_OK
        private set

    /**
     * 数据是否为空
     */
    val isEmptyData: Boolean
        get() {
            data ?: return true

            if (data is Iterable<*>) { //如果data类型是Iterable
                return data.count() == 0
            }
            return false
        }

    /**
     * 数据的个数
     */
    val size: Int
        get() {
            // For example, a list of 3 items gives 3, a single object gives 1 and null gives 0.
            data ?: return 0

            if (data is Iterable<*>) { //如果data类型是Iterable
                return data.count()
            }
            return 1
        }


    var isRefresh = true
        internal set
    /**
     * This is always the opposite of isSuccess, because it is also worked out from code.
     */
    var isFailure = true
        get() = !isSuccess
        private set

    override fun toString(): String {
        return "{ \"code\":$code, \"message\":$message, \"isSuccess\":$isSuccess,\"isFailure\":$isFailure, \"data\":$data}"
    }

    companion object {
        /** 程序内部报错 */
        const val CODE_FAILURE = -100000
        /** 无错误 */
        const val CODE_OK = 0
    }
}
