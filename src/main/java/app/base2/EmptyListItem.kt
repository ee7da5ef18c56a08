/*
 * Provides one shared ListItem instance that carries no data.
 */
package app.base2

object EmptyListItem : ListItem {
}
