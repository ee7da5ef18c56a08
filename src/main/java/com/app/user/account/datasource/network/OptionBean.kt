/*
 * Request body holding the whole option bit set for updateOption.
 */
package com.app.user.account.datasource.network

import app.base2.BaseMarker

data class OptionBean(
    val option: Long
) : BaseMarker
