/*
 * A closed set of twelve singleton view states; because the class is sealed, a when over ViewState
 * can be exhaustive without an else branch.
 */
package app.state2

sealed class ViewState {
    object IdleState : ViewState()
    object LoadingState : ViewState()
    object SuccessState : ViewState()
    object ErrorState : ViewState()
    object EmptyState : ViewState()
    object RefreshingState : ViewState()
    object PausedState : ViewState()
    object StoppedState : ViewState()
    object ResumedState : ViewState()
    object CancelledState : ViewState()
    object ReadyState : ViewState()
    object ClosedState : ViewState()
}
