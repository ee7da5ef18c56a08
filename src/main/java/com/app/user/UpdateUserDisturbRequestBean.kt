/*
 * Request body carrying one integer disturb status for a user update.
 */
package com.app.user

import app.base2.BaseMarker

data class UpdateUserDisturbRequestBean(
    var disturb_status: Int
):BaseMarker
