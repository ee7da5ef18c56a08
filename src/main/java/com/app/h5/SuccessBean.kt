/*
 * Holds a single success flag, which defaults to false when no value is given.
 */
package com.app.h5

import app.base2.BaseMarker

data class SuccessBean constructor(
    val success: Boolean = false
) : BaseMarker
