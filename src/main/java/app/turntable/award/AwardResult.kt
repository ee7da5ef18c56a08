/*
 * The two user choices, confirm and cancel, that the dialog's view model sends on to the callback.
 */
package app.turntable.award

sealed class AwardResult {
    object Confirm : AwardResult()
    object Cancel : AwardResult()
}
