package errors

/**
 * Business codes of the backend's answers that the app acts on.
 */
object ErrorCodes {
    /** Not enough coins (心意) for what was asked. */
    fun insufficientBalance(): Int = -1002
}
