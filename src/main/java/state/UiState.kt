package state

/** What the community list's view model asks its screen to do. */
sealed class UiState {
    /** 返回 */
    object Finish : UiState()

    /** 打开筛选条件页 */
    object OpenConditionFilter : UiState()
}
