// Stand-in for EasyFloat (com.lzf.easyfloat.interfaces.FloatCallbacks): callbacks given as functions.
package com.lzf.easyfloat.interfaces

import android.view.View

class FloatCallbacks {
    var builder: Builder? = null

    class Builder {
        var createdResult: ((Boolean, String?, View?) -> Unit)? = null
    }
}
