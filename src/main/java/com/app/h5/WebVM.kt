package com.app.h5

import android.view.View
import androidx.databinding.ObservableField
import com.basic.BaseViewModel

/**
 * The title bar of WebActivity (WebPageBinding): the title, and the visibility of the bar that the
 * page may hide. The back button is BaseViewModel's clickListener, which closes the page.
 */
class WebVM : BaseViewModel() {

    companion object {
        const val tag = "WebVM"
    }

    val title = ObservableField<String>("")

    val count = ObservableField<Int>(View.VISIBLE)
}
