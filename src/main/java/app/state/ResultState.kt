/*
 * Sealed result outcomes: unknown, empty, or a state holding a message.
 */
package app.state

sealed class ResultState {
    object Unknown: ResultState()
    object Empty: ResultState()
    class Message: ResultState() {
        val message: String? = null
    }
}
