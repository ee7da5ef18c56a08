/*
 * Builds a readable message naming the layout resource and binding variable, and always throws it
 * as an IllegalStateException, so the function returns Nothing.
 */
package app.spans

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil

fun ViewDataBinding.throwUnboundVariable(layoutId: Int, variableId: Int): Nothing {
    val viewResName = root.context.resources.getResourceName(layoutId)

    val variableName = DataBindingUtil.convertBrIdToString(variableId)

    throw IllegalStateException("Could not bind variable '$variableName' in layout '$viewResName'")
}
