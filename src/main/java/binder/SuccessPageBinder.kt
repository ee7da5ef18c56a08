package binder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The loaded state: a StatusLayout shows its own content children for it, so it has no view.
 */
class SuccessPageBinder : ItemBinder {
    override fun onPrepare(context: Context, attributeSet: AttributeSet?) {}

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        throw UnsupportedOperationException("The success state shows the layout's own content")
}
