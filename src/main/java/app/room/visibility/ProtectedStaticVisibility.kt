/*
 * Defines a protected-static visibility level whose parent is public and whose description is a
 * protected label.
 */
package app.room.visibility

import modifiers.Visibility
import modifiers.VisibilityLevels

object ProtectedStaticVisibility : Visibility("protected_static", true) {
    override fun getParent(): Visibility = VisibilityLevels.PublicVisibility
    override fun describe(): String = "protected/*protected static*/"
}
