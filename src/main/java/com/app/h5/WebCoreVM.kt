/*
 * View model whose bridge is created on first access and then registered as one of its child view
 * models.
 */
package com.app.h5

import app.settings.item.ItemViewModel
import com.basic.BaseViewModel

class WebCoreVM: BaseViewModel() {

    companion object

    val bridge by lazy { ItemViewModel().also { addChildViewModel(it) } }

    override fun onDestroy() {
        super.onDestroy()
    }

}
