/*
 * List item wrapping one backpack gift bean; as a data class, its equality follows the bean.
 */
package app.gift.select

import app.base2.ListItem
import com.app.room.BackpackGiftBean

data class SelectedGiftBackpack(val gift: BackpackGiftBean) : ListItem
