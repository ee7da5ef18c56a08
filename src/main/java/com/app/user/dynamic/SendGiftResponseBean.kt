/*
 * Declares no members, so a reply holds only what BaseResponseBean defines.
 */
package com.app.user.dynamic

import com.app.business.BaseResponseBean

class SendGiftResponseBean : BaseResponseBean()
