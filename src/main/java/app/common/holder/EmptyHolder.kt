/*
 * Wraps one nullable value; toString prints it as Empty[value].
 */
package app.common.holder

class EmptyHolder(@JvmField val locked: Any?) {

    override fun toString(): String {
        return "Empty[${locked}]"
    }
}
