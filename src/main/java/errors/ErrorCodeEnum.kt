package errors

/**
 * Codes of the backend's answers that end the login: the token has expired.
 */
object ErrorCodeEnum {
    const val tokenExpired = -22
}
