/*
 * Holds a payment result as three nullable strings read from a key-value map.
 */
package com.app.sdk.pay

import app.base2.BaseMarker

class AliPay {

    data class Result(val resultStatus: String?, val result: String?, val memo: String?) :
        BaseMarker {

        override fun toString(): String {
            // Joins the fields as key=value pairs.
            return "resultStatus=" + this.resultStatus +
                    " result=" + this.result + " memo=" + this.memo + " "
        }


        companion object {
            @JvmStatic
            fun newInstance(map: Map<String, String>): Result {
                // Missing keys become null fields.
                return Result(map["resultStatus"], map["result"], map["memo"])
            }
        }
    }
}
