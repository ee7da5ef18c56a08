package app.base2

/**
 * @param position 当前item的位置索引
 */
class ItemData<T>(val data: T, val position: Int) : ListItem {
}
