/*
 * Shows one fixed fragment per PagerItem and uses that item's title as the page title; each
 * position indexes straight into the list.
 */
package pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ListPagerAdapter(fm: FragmentManager, val list: List<PagerItem>) : FragmentPagerAdapter(fm) {
    override fun getCount() = list.size

    override fun getPageTitle(position: Int) = list[position].title

    override fun getItem(position: Int) = list[position].fragment
}
