package pagemodel

/**
 * Where a tab title sits in its navigator: the bounds of its view, and of its content (the same
 * unless a title says otherwise).
 */
class PageItem {
    @JvmField var left = 0
    @JvmField var top = 0
    @JvmField var right = 0
    @JvmField var bottom = 0
    @JvmField var contentLeft = 0
    @JvmField var contentTop = 0
    @JvmField var contentRight = 0
    @JvmField var contentBottom = 0

    fun width() = right - left

    fun height() = bottom - top

    fun horizontalCenter() = left + width() / 2
}
