/*
 * Direction of a handler: PullDown header refresh or PullUp footer load-more.
 */
package com.basic.view.refresh_view

/** 刷新类型 */
enum class RefreshType {
    PullDown, PullUp
}
