/*
 * Callbacks for pager scrolling, selection and scroll-state changes, plus the new item list.
 */
package ui.pager;

import java.util.List;

import pagemodel.PageItem;

public interface PageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onItemsChanged(List<PageItem> items);
}
