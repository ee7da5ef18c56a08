/*
 * Contract for a location exposing a Position and a text description.
 */
package app.location

import kotlin.reflect.jvm.internal.impl.incremental.components.Position

interface CodeLocation {
    val position: Position
    fun describe(): String
}
