// Stand-in for EasyFloat (com.lzf.easyfloat.enums.ShowPattern): where a float window shows.
package com.lzf.easyfloat.enums

enum class ShowPattern {
    /** Inside the activity it was created for. */
    CURRENT_ACTIVITY,

    /** Over the whole app, as a window of its own. */
    FOREGROUND
}
