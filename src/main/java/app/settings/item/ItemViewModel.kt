/*
 * Holds observable flag and label values for data binding; setFlagValue stores a Boolean,
 * converted by toVisibility, into flag.
 */
package app.settings.item

import androidx.databinding.ObservableField
import app.spans.toVisibility
import com.basic.BaseViewModel

class ItemViewModel : BaseViewModel() {
    var flag = ObservableField<Int>(0)
    var label = ObservableField<String>("")

    fun setFlagValue(showSelectImage: Boolean) {
        flag.set(showSelectImage.toVisibility())
    }
}
