/*
 * A suspending load of a UnitValue for an owner, plus a result callback.
 */
package app.common.holder

import app.list.result.UnitValue

interface OwnerTask {
    suspend fun loadForOwner(owner: Any): UnitValue?
    fun handleResult(result: Any?)
}
