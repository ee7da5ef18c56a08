/*
 * Fixes the refresh type to PullDown; subclasses supply the heights and render state changes
 * themselves.
 */
package com.basic.view.refresh_view

import android.content.Context
import android.util.AttributeSet

/**
 * 下拉刷新布局
 */
abstract class PullDownRefreshHandlerAbs @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : RefreshHandler(context, attrs, defStyle) {


    override fun getRefreshType(): RefreshType = RefreshType.PullDown
}
