/*
 * Adds nothing to BaseResponseBean and only names this call's response type.
 */
package com.app.room.bean

import com.app.business.BaseResponseBean

class MakeFriendResponseBean : BaseResponseBean()
