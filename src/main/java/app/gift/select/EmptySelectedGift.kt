/*
 * A list item type that carries no data at all.
 */
package app.gift.select

import app.base2.ListItem

class EmptySelectedGift : ListItem
