/*
 * States a handler passes through during a pull; None means idle.
 */
package com.basic.view.refresh_view

/** 刷新状态：正在拉动、释放刷新、正在刷新或无 */
enum class RefreshState {
    Pulling, ReleaseRefresh, Refreshing, None
}
