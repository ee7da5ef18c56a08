// Stand-in for EasyFloat (com.lzf.easyfloat.utils.Logger): the library's log.
package com.lzf.easyfloat.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun w(msg: Any) {
        Log.w("EasyFloat", msg.toString())
    }
}
