/*
 * Response bean that adds one nullable qrcode string to BaseResponseBean.
 */
package com.app.room.bean

import com.app.business.BaseResponseBean

class OnMicAddWxResponseBean : BaseResponseBean() {
    /** 对方微信二维码（加密） */
    var qrcode: String? = null
}
