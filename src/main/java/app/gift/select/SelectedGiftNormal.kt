/*
 * List item wrapping one regular gift bean; as a data class, its equality follows the bean.
 */
package app.gift.select

import app.base2.ListItem
import com.app.sdk.gift.model.GiftBean

data class SelectedGiftNormal(val gift: GiftBean) : ListItem
