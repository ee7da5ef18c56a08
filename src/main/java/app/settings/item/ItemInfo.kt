/*
 * Item data: required title and url, other fields nullable.
 */
package app.settings.item

interface ItemInfo {
    val title: String
    val url: String
    val position: Int?
    val type: Int?
    val id: Int?
    val isSelected: Boolean?
}
