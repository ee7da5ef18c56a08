/*
 * Singleton list item that carries no value, unlike ValueHolder.
 */
package app.base2

object DefaultHolder: ListItem
