/*
 * Pairs a title with a fragment. Equality and the hash combine both fields, so two items match
 * only when their titles are equal and their fragments are equal.
 */
package pager

import androidx.fragment.app.Fragment

class PagerItem(val title: String, val fragment: Fragment) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagerItem) return false

        if (title != other.title) return false
        if (fragment != other.fragment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + fragment.hashCode()
        return result
    }

    override fun toString(): String {
        return "FragmentPager(title=$title, fragment=$fragment)"
    }

}
