// Stand-in for EasyFloat (com.lzf.easyfloat.enums.SidePattern): which edge a float window keeps to; the
// stand-in's windows stay where they are put or dragged.
package com.lzf.easyfloat.enums

enum class SidePattern {
    DEFAULT
}
