package binder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * One page state of a StatusLayout: it is prepared with the layout's attributes once, and creates
 * its view the first time its state is shown.
 */
interface ItemBinder {
    fun onPrepare(context: Context, attributeSet: AttributeSet?)

    fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View
}
