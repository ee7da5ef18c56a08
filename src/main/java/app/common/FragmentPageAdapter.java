/*
 * ViewPager adapter serving fragments from a list that setFragments fills and that stays null
 * until it is first set.
 */
package app.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPageAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public FragmentPageAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    public void setFragments(List<Fragment> list) {
        if (this.fragments == null) this.fragments = new ArrayList<>();
        else this.fragments.clear();
        // Copies the list's elements rather than keeping the caller's list, then notifies the
        // pager; a null list throws from addAll.
        this.fragments.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Before any setFragments call a blank Fragment is returned; afterwards an out-of-range
        // position throws.
        return fragments == null ? new Fragment() : fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Page Title";
    }
}
