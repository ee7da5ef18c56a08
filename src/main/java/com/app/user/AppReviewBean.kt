/*
 * Wraps an optional app_review list of strings, defaulting to null.
 */
package com.app.user

import app.base2.BaseMarker

data class AppReviewBean(val app_review: List<String>? = null) : BaseMarker
