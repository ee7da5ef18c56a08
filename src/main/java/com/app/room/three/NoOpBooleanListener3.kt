/*
 * Boolean listener that ignores every value, for places that require a callback.
 */
package com.app.room.three

object NoOpBooleanListener3 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }

}
