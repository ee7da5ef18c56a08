/*
 * Models a payment outcome as success with an optional amount, failure with a message and an
 * unknown-result flag, or cancellation; Success and Failure compare by value.
 */
package app.payment

sealed class PayResult {
    /**
     * Money defaults to null, and two successes are equal only when their amounts are equal,
     * including when both are null.
     */
    class Success(val money: Number? = null) : PayResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (money != other.money) return false

            return true
        }

        override fun hashCode(): Int {
            return money?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Success(money=$money)"
        }
    }

    class Failure(val isUnknownPayResult: Boolean, val msg: String) : PayResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (isUnknownPayResult != other.isUnknownPayResult) return false
            if (msg != other.msg) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash mixes the flag as 1 or 0 with the message hash, so a true flag gives 31
            // plus msg.hashCode().
            var result = if (isUnknownPayResult) 1 else 0
            result = 31 * result + msg.hashCode()
            return result
        }

        override fun toString(): String {
            return "Failure(isUnknownPayResult=$isUnknownPayResult, msg=$msg)"
        }
    }

    /**
     * Without an equals override, two Cancelled instances are equal only when they are the same
     * object.
     */
    class Cancelled : PayResult()
}
