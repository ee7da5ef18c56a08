package app.basic.listener

import android.view.View
import app.spans.SingleClickListener

/** A click listener that lets one click through per second and hands it to [onViewClick]. */
abstract class BaseClickListener : SingleClickListener() {

    abstract fun onViewClick(v: View)

    final override fun onSingleClick(view: View) = onViewClick(view)
}
