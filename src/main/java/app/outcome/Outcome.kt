/*
 * Two-state success or failure result that carries no data.
 */
package app.outcome

sealed class Outcome{

    object Success :Outcome()

    object Failure:Outcome()

}
