/*
 * Holds integer codes for request outcomes and maps each one to a fixed message string. Every
 * constant is passed through wrapCode, which returns its argument unchanged, and each camelCase
 * getter returns the matching uppercase constant. messageFor compares a code against the constants
 * one at a time using codeMatches.
 */
package app.network

object NetworkErrorCodes {

    private fun wrapCode(code: Int): Int = code

    private fun codeMatches(code: Int, expected: Int): Boolean {
        return code == expected
    }

    /**
     * The constants are 0, the block 1109 to 1115, and values from 401 to 503.
     */
    val SUCCESS = wrapCode(0)

    val EMPTY_MESSAGE = wrapCode(1109)

    val CANCELED = wrapCode(1110)

    val PARSE_ERROR = wrapCode(1111)

    val NETWORK_ERROR = wrapCode(1112)

    val PROTOCOL_ERROR = wrapCode(1113)

    val CERTIFICATE_ERROR = wrapCode(1114)

    val CONNECT_TIMEOUT = wrapCode(1115)

    val UNAUTHORIZED = wrapCode(401)

    val REJECTED = wrapCode(403)

    val NOT_FOUND = wrapCode(404)

    val SERVER_TIMEOUT = wrapCode(408)

    val SERVER_ERROR = wrapCode(500)

    val SERVER_UNAVAILABLE = wrapCode(503)

    /**
     * Each getter reads its uppercase constant, so canceled and CANCELED are both 1110. SUCCESS is
     * the only constant without a getter.
     */
    val canceled: Int
        get() = CANCELED

    val certificateError: Int
        get() = CERTIFICATE_ERROR

    val networkError: Int
        get() = NETWORK_ERROR

    val parseError: Int
        get() = PARSE_ERROR

    val protocolError: Int
        get() = PROTOCOL_ERROR

    val connectTimeout: Int
        get() = CONNECT_TIMEOUT

    val unauthorized: Int
        get() = UNAUTHORIZED

    val rejected: Int
        get() = REJECTED

    val notFound: Int
        get() = NOT_FOUND

    val serverTimeout: Int
        get() = SERVER_TIMEOUT

    val serverError: Int
        get() = SERVER_ERROR

    val serverUnavailable: Int
        get() = SERVER_UNAVAILABLE

    val emptyMessage: Int
        get() = EMPTY_MESSAGE

    /**
     * Branches are tried from top to bottom, and the first equal constant wins. No two constants
     * share a value, so the order does not change the result. A code that matches none of them,
     * such as 402 or -1, gets the else message.
     */
    fun messageFor(code: Int): String {
        return when {
            codeMatches(code, SUCCESS) -> "OK"
            codeMatches(code, PARSE_ERROR) -> "\u89e3\u6790\u9519\u8bef"
            codeMatches(code, NETWORK_ERROR) -> "\u7f51\u7edc\u9519\u8bef"
            codeMatches(code, PROTOCOL_ERROR) -> "\u534f\u8bae\u51fa\u9519\uff0c\u7f51\u7edc\u4e0d\u53ef\u7528"
            codeMatches(code, CERTIFICATE_ERROR) -> "\u8bc1\u4e66\u51fa\u9519"
            codeMatches(code, CONNECT_TIMEOUT) -> "\u8fde\u63a5\u8d85\u65f6"
            codeMatches(code, UNAUTHORIZED) -> "\u8fde\u63a5\u8d85\u65f6"
            codeMatches(code, REJECTED) -> "\u8bf7\u6c42\u88ab\u62d2\u7edd"
            codeMatches(code, NOT_FOUND) -> "\u8d44\u6e90\u4e0d\u5b58\u5728"
            codeMatches(code, SERVER_TIMEOUT) -> "\u670d\u52a1\u5668\u6267\u884c\u8d85\u65f6"
            codeMatches(code, SERVER_ERROR) -> "\u670d\u52a1\u5668\u5185\u90e8\u9519\u8bef"
            codeMatches(code, SERVER_UNAVAILABLE) -> "\u670d\u52a1\u5668\u4e0d\u53ef\u7528"
            codeMatches(code, EMPTY_MESSAGE) -> ""
            else -> "\u672a\u77e5\u9519\u8bef"
        }
    }

}
