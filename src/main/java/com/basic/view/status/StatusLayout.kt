/*
 * Switches the frame between its own children and one view per status binder. createBinders runs
 * on first use, and each binder then gets onPrepare with the layout's attributes. setStatus builds
 * a binder's view once, adds it as a child, caches it in statusViews and then sets every child's
 * visibility.
 */
package com.basic.view.status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import binder.ItemBinder
import binder.SuccessPageBinder

/**
 * A frame that shows either its own content children (the success state) or the view of one of
 * its state binders, created on first use and kept.
 */
abstract class StatusLayout @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binders: Map<Class<out ItemBinder>, ItemBinder> by lazy {
        createBinders().onEach { it.value.onPrepare(context, attrs) }
    }
    private val statusViews = HashMap<Class<out ItemBinder>, View>()

    abstract fun createBinders(): Map<Class<out ItemBinder>, ItemBinder>

    fun getBinder(status: Class<out ItemBinder>): ItemBinder? = binders[status]

    fun setStatus(status: Class<out ItemBinder>) {
        val binder = binders[status]
        // SuccessPageBinder, or a status without a binder, picks no status view. The loop then
        // shows every child that is not a cached status view and hides the cached ones.
        val statusView = if (status == SuccessPageBinder::class.java || binder == null) null
        else statusViews.getOrPut(status) {
            binder.onCreateView(LayoutInflater.from(context), this).also { addView(it) }
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isStatusView = statusViews.containsValue(child)
            child.visibility = when {
                statusView == null -> if (isStatusView) View.GONE else View.VISIBLE
                child === statusView -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
