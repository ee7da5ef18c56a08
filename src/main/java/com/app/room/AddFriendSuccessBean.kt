/*
 * Holds two avatar and nickname pairs; createTime sits outside the constructor, so equals,
 * hashCode and copy ignore it.
 */
package com.app.room

import app.base2.BaseMarker

data class AddFriendSuccessBean(
	 val maleAvatar: String?,
	 val maleNickName: String?,
	 val femaleAvatar: String?,
	 val femaleNickName: String?
) : BaseMarker {
	var createTime: Long = 0
}
