package com.app.business.user

/**
 * Things a user has ever done, one bit each of Secure.lifetime.
 */
enum class UserLeftTimeType(val type: Long) {
    EVER_WITHDRAW(1L),
    EVER_GONGMALL(2L)
}
