/*
 * Declares a sealed hierarchy with one singleton subtype, ItemKindDefault.
 */
package app.ui.posts

sealed class ItemKind {
    object ItemKindDefault : ItemKind()
}
