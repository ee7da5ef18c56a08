/*
 * Splits a list into pages of pageSize items and builds each page's fragment by passing its
 * sublist to produceFragment. A companion counter shared by every instance grows by 100 with each
 * new adapter and is added to the position to form item ids.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PagedPagerAdapter<T>(
    fm: FragmentManager,
    val list: List<T>,
    val pageSize: Int,
    val produceFragment: ((List<T>) -> Fragment)
) : FragmentPagerAdapter(fm) {

    companion object {
        var idOffset: Long = 0
    }

    init {
        idOffset += 100
    }

    override fun getCount(): Int {
        // Rounds up: 8 items with pageSize 5 leave 8 % 5 = 3, so the count is 8 / 5 + 1 = 2 pages.
        val count = list.size % pageSize
        return if (count == 0) list.size / pageSize else list.size / pageSize + 1
    }

    override fun getItem(position: Int): Fragment {
        //[0,1,2,3,4,5,6,7]
        //pageSize=5
        //count=2
        //position=0 ==>[0,1,2,3,4]
        //position=1 ==>[5,6,7]

        val offset = pageSize * position
        val endIndex = if (list.size >= pageSize * (position + 1)) {
            offset + pageSize
        } else {
            // For the last partial page this reduces to list.size; in the example above, position
            // 1 ends at 8.
            offset + list.size - pageSize * position
        }
        return produceFragment.invoke(list.subList(offset, endIndex))

    }

    // Item ids shift with every new adapter instance
    override fun getItemId(position: Int): Long {
        // Reads the shared counter when called, so after three adapters have been created,
        // position 2 maps to 302.
        return (idOffset + position).toLong()
    }
}
