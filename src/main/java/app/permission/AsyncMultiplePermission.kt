/*
 * Bundles a set of permission names with the callback that receives each name's grant flag.
 * Equality and hashing are written by hand because arrays do not compare by content on their own.
 */
package app.permission

class AsyncMultiplePermission(val permissions: Array<String>, val callback: (Map<String, Boolean>) -> Unit) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AsyncMultiplePermission

        // Array equality is identity by default, so the arrays are compared element by element.
        if (!permissions.contentEquals(other.permissions)) return false
        // The callback is compared with the function object's own equals.
        if (callback != other.callback) return false

        return true
    }

    override fun hashCode(): Int {
        // Content hash of the array, consistent with the equals above.
        var result = permissions.contentHashCode()
        result = 31 * result + callback.hashCode()
        return result
    }

    override fun toString(): String {
        return "AsyncMultiplePermission(permissions=${permissions.contentToString()}, callback=$callback)"
    }

}
