/*
 * Keeps a row of tab views in step with a ViewPager's pages. setupWithViewPager registers this
 * view as page and adapter listener, stores the tab layout resource, and inflates one tab per
 * adapter page. Tapping a tab moves the pager to the index stored in that tab's tag. The pager's
 * page-selected callback then marks that tab and clears the previous one. A new adapter rebuilds
 * all tabs. tabLayoutId must be set before populateTabs runs, which setupWithViewPager ensures by
 * assigning it first.
 */
package com.app.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ClassName:MGTTabLayout
 */
public class MGTTabLayout extends LinearLayout implements ViewPager.OnAdapterChangeListener, ViewPager.OnPageChangeListener {
    public ViewPager viewPager;
    //当前选中的Tab位置
    public int selectedIndex = -1;
    //Tab layoutId
    public int tabLayoutId;
    //setSelected之后，是否需要重新布局LayoutRequestAfterSetSelected
    public boolean requestLayoutAfterSelected = false;

    public MGTTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MGTTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        this.viewPager = viewPager;
        populateTabs();
    }

    private void onTabClick(View view) {
        // The tag is the Integer page index set in populateTabs. Selection state is not changed
        // here; it follows from onPageSelected.
        this.viewPager.setCurrentItem((Integer) view.getTag());
    }

    /**
     * 设置接收setSelected之后，是否需要重布局
     *
     * @param requestLayout true: 接收，false:不接收
     */
    public void setRequestLayoutAfterSetSelected(boolean requestLayout) {
        requestLayoutAfterSelected = requestLayout;
    }

    public final void updateSelection(int newSelectIndex) {
        // -1 means nothing has been selected yet, so only a real previous index is cleared.
        if (selectedIndex > -1) {
            setTabSelected(selectedIndex, false);
        }
        // setTabSelected skips indices that have no child, yet the index is still recorded as
        // selected.
        setTabSelected(newSelectIndex, true);
        selectedIndex = newSelectIndex;
    }

    public final void populateTabs() {
        // First we'll remove all child views
        removeAllViews();
        // selectedIndex is not reset, so the next updateSelection clears the fresh tab at the old
        // index.
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // Passing this as parent with attachToRoot false gives the tab this layout's
                // params; addView attaches it.
                View tab = LayoutInflater.from(getContext()).inflate(tabLayoutId, this, false);
                addView(tab);
                tab.setTag(i);
                tab.setOnClickListener(view -> onTabClick(view));
            }
        }

        int position = viewPager.getCurrentItem();
        // An empty adapter leaves no children, so no tab is selected.
        if (position > -1 && position < getChildCount()) {
            updateSelection(position);
        }
    }

    /**
     * 与VP进行绑定
     */
    public void setupWithViewPager(ViewPager vp, int tabLayout) {
        vp.addOnPageChangeListener(this);
        vp.addOnAdapterChangeListener(this);
        this.tabLayoutId = tabLayout;
        this.viewPager = vp;
        populateTabs();
    }

    /**
     * 设置选中状态
     */
    public final void setTabSelected(int index, boolean selected) {
        // getChildAt returns null for an index outside the children, which covers -1 and stale
        // indices.
        View tabView = getChildAt(index);
        if (tabView == null) {
            return;
        } else {
            tabView.setSelected(selected);
            if (tabView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) tabView;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View view = viewGroup.getChildAt(i);
                    view.setSelected(selected);
                }
            }
        }
        // Lets tabs whose size depends on selected state, for example through state-list
        // drawables, be measured again.
        if (requestLayoutAfterSelected) {
            tabView.requestLayout();
        }
    }
}
