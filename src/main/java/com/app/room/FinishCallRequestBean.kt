/*
 * Carries only a nullable from_user_id, so null is accepted when built.
 */
package com.app.room

import app.base2.BaseMarker

data class FinishCallRequestBean (
    val from_user_id: String?
) : BaseMarker
