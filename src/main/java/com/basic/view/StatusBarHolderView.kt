/*
 * A view as tall as the status bar, with the height read lazily and cached. fitsSystemWindows is
 * turned on at construction.
 */
package com.basic.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.util.ResourceUtils

class StatusBarHolderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : View(context, attrs, style) {
    init {
        fitsSystemWindows = true
    }

    val statusBarHeight: Int by lazy { ResourceUtils.getStatusBarHeight(context) }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // View.onMeasure uses the AT_MOST size as the height, so the parent's height spec is
        // ignored.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(statusBarHeight, MeasureSpec.AT_MOST))
    }
}
