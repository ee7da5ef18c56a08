// Stand-in for EasyFloat (com.lzf.easyfloat.data.FloatConfig): the settings and state of one float window.
package com.lzf.easyfloat.data

import android.view.View
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.interfaces.OnFloatAnimator
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.lzf.easyfloat.interfaces.OnInvokeView

class FloatConfig {
    var layoutId: Int? = null
    /** The inflated layout, once the window is made. */
    var layoutView: View? = null
    var floatTag: String? = null
    var isShow: Boolean = false
    var showPattern: ShowPattern = ShowPattern.CURRENT_ACTIVITY
    var sidePattern: SidePattern = SidePattern.DEFAULT
    var locationPair: Pair<Int, Int> = Pair(0, 0)
    var invokeView: OnInvokeView? = null
    var callbacks: OnFloatCallbacks? = null
    var floatCallbacks: FloatCallbacks? = null
    var floatAnimator: OnFloatAnimator? = null
    /** Whether the window is to show again when asked to (false while it is hidden on purpose). */
    var needShow: Boolean = true
}
