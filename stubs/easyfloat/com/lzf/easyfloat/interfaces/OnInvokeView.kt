// Stand-in for EasyFloat (com.lzf.easyfloat.interfaces.OnInvokeView): sets up the float window's layout once it is inflated.
package com.lzf.easyfloat.interfaces

import android.view.View

fun interface OnInvokeView {
    fun invoke(view: View)
}
