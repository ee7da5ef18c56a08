package app.room.visibility

import modifiers.Visibility
import modifiers.VisibilityLevels

/**
 * package-private 表示“无访问修饰符”
 */
object PackageVisibility : Visibility("package", false) {
    override fun getParent(): Visibility = VisibilityLevels.PublicVisibility
    /**
     * Returns 0 only for this same object, 1 against any private level, and -1 against every
     * other level, never null.
     */
    override fun compareWith(visibility: Visibility): Int? {
        if (this === visibility) return 0
        if (VisibilityLevels.isPrivate(visibility)) return 1
        return -1
    }
    override fun describe(): String = "public/*package*/"
}
