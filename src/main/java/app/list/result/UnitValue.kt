/*
 * Singleton whose string form is the text kotlin.Unit.
 */
package app.list.result

object UnitValue {
    override fun toString() = "kotlin.Unit"
}
