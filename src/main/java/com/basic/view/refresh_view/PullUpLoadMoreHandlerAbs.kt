/*
 * Fixes the refresh type to PullUp; concrete footers provide the heights and render state changes
 * themselves.
 */
package com.basic.view.refresh_view

import android.content.Context
import android.util.AttributeSet

/**
 * 上拉加载更多布局
 */
abstract class PullUpLoadMoreHandlerAbs @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : RefreshHandler(context, attrs, defStyle) {




    override fun getRefreshType(): RefreshType = RefreshType.PullUp
}
