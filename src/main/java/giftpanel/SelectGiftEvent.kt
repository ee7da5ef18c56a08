package giftpanel

import app.base2.ListItem
import com.app.sdk.gift.model.GiftBean

/** The gift chosen in the moment gift panel: every page of the panel marks it. */
class SelectGiftEvent(val gift: GiftBean) : ListItem
