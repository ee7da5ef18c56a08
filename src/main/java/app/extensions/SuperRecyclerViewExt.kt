/*
 * Sets horizontal and vertical scroll permission on a SuperRecyclerView, treating null as true.
 */
package app.extensions

import com.basic.view.recycler_view.SuperRecyclerView

fun SuperRecyclerView.setScrollEnabled(canScrollHorizontally: Boolean?, canScrollVertically: Boolean?) {
    this.canScrollHorizontally = canScrollHorizontally ?: true
    this.canScrollVertically = canScrollVertically ?: true
}
