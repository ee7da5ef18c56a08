/*
 * Wraps one read-only value as a list item, and is covariant in Data.
 */
package app.base2

class ValueHolder<out Data>(val value: Data): ListItem
