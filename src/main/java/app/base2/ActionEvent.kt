/*
 * Pairs a string type with data as a list item; nextActionType numbers each type from a shared
 * counter.
 */
package app.base2

class ActionEvent<Data>(val type: String, val data: Data) : ListItem {

    override fun toString(): String {
        return "{type:$type,data:$data}"
    }

    companion object {
        fun nextActionType(desc: String): String {
            // The first call with "load" returns "action0_load", and the counter then becomes 1.
            return "action${counter++}_${desc}"
        }

        private var counter = 0
    }
}
