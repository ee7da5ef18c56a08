/*
 * Validity verdict where only Valid counts as valid; ErrorResult also carries an error message.
 */
package app.descriptor

sealed class ValidityResult(val valid: Boolean) {
    internal object Valid : ValidityResult(true)

    internal object Invalid : ValidityResult(false)

    internal class ErrorResult(val error: String) : ValidityResult(false)
}
