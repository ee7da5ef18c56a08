/*
 * Carries only a nullable to_user_id, so null is accepted when built.
 */
package com.app.room

import app.base2.BaseMarker

data class RejectCallRequestBean (
    val to_user_id: String?
): BaseMarker
