/*
 * Holds a dialog title as an observable field that starts empty rather than null.
 */
package app.webdialog

import androidx.databinding.ObservableField
import com.basic.BaseViewModel

class TitleViewModel: BaseViewModel() {

    val titleField  = ObservableField<String>("")
}
