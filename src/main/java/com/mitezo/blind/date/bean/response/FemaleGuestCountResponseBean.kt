package com.mitezo.blind.date.bean.response

import com.app.business.BaseResponseBean

/**
 * How many female guests are waiting in rooms right now.
 */
class FemaleGuestCountResponseBean : BaseResponseBean() {
    var female_count: Int = 0
}
