/*
 * Shows an invite dialog with two tabs, male and female friends, each a RoomInviteFriendFragment
 * built from the matching half of the Builder's friend list. On inflation, initViews finds the
 * indicator and pager, fills the tab titles, attaches a pager adapter with both fragments, and
 * only then calls initNavigator, which needs the titles and both views. Every page gets this
 * dialog, the title and the selection listener, so a chosen user is reported from inside the page.
 * Showing and dismissing are overridden to tolerate calls after the activity has saved its state.
 */
package app.match.dialog;

import app.databinding2.MagicIndicatorPagerBinding;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import ui.pager.PageAdapter;
import ui.pager.PageChangeListener;
import ui.pager.PageRenderer;

import app.common.FragmentPageAdapter;
import app.room.activeuser.RoomInviteFriendFragment;
import app.ui.cutout.TabItemView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.app.business.user.QueryUserResponseBean;
import com.app.user.beans.GetFriendListResponseBean;
import com.basic.dialog.BasicDialog;
import com.blind.date.pan.xin.R;
import com.mitezo.blind.date.ui.view.AppLinePagerIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.util.DensityUtil;
import indicator.CommonNavigator;
import app.dialog2.DialogConfig;

public class RoomInviteFriendDialog extends BasicDialog<MagicIndicatorPagerBinding> {

    /**
     * Required by initViews, which reads title, friendList and listener without null checks. When
     * the system re-creates the dialog through the no-arg constructor, initViews closes it instead.
     */
    public Builder builder;
    /**
     * Tab labels indexed by page; the navigator's tab count and texts come from this list.
     */
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Assigned in initViews and read by initNavigator and by each tab's click handler.
     */
    public ViewPager viewPager;
    public MagicIndicator magicIndicator;

    @SuppressLint("ValidFragment")
    public RoomInviteFriendDialog(Builder builder) {
        this.builder = builder;
    }

    public RoomInviteFriendDialog() {
    }

    /**
     * Resets the list before adding. Index 0 must stay the male tab and index 1 the female tab, to
     * match the fragments in initViews.
     */
    public void initTabTitles() {
        tabTitles.clear();
        tabTitles.add("男性朋友");
        tabTitles.add("女性朋友");
    }

    public final void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new PageAdapter() {

            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public PageRenderer createPageRenderer(Context context, final int position) {
                // Each tab hides its number badge and switches its text between the selected and
                // normal colors; a tap moves the pager to that tab's position.
                TabItemView itemView = new TabItemView(context);
                itemView.titleView.setText(tabTitles.get(position));
                itemView.numberView.setVisibility(View.GONE);
                itemView.setMSelectedColor(Color.parseColor("#7334FF"));
                itemView.setMNormalColor(Color.parseColor("#5C5F66"));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });
                return itemView;
            }

            @Override
            public PageChangeListener createPageChangeListener(Context context) {
                AppLinePagerIndicator indicator = new AppLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DensityUtil.dpToPx(context, 3.0f));
                indicator.setLineWidth(DensityUtil.dpToPx(context, 10.0f));
                indicator.setRoundRadius(DensityUtil.dpToPx(context, 2.0f));

                // 渐变色
                indicator.setStartColor(Color.parseColor("#D166FF"));
                indicator.setEndColor(Color.parseColor("#7033FF"));

                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator; the first
        // page is then selected explicitly.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);
    }

    @SuppressLint("SetTextI18n")
    public final void initViews(View fragmentView) {
        // Returning right after dismiss leaves the views unbound and the pager without an adapter.
        if (builder == null) {
            dismiss();
            return;
        }
        magicIndicator = fragmentView.findViewById(R.id.room_invite_friend_magicIndicator);
        viewPager = fragmentView.findViewById(R.id.room_invite_friend_vp);

        initTabTitles();
        // The child fragment manager keeps both pages owned by this dialog rather than by the host
        // activity.
        FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(getChildFragmentManager(), 1);
        viewPager.setAdapter(fragmentPageAdapter);
        List<Fragment> adapterData = new ArrayList<>();
        // Type 1 pairs with the male list and tab 0, type 2 with the female list and tab 1;
        // builder.friendList must not be null here.
        adapterData.add(RoomInviteFriendFragment.newInstance(this, builder.title, 1, builder.friendList.getMaleList(), builder.listener));
        adapterData.add(RoomInviteFriendFragment.newInstance(this, builder.title, 2, builder.friendList.getFemaleList(), builder.listener));
        // The fragments are supplied after the adapter is already attached to the pager.
        fragmentPageAdapter.setFragments(adapterData);

        // Must follow initTabTitles and the view lookups, because the navigator reads tabTitles,
        // magicIndicator and viewPager.
        initNavigator();
    }

    @Override
    public DialogConfig createDialogStyle() {
        // Uses the bottom dialog animation style and an alpha of 0.3.
        return DialogConfig.getDefaultConfig().copyWithAnimationAndAlpha(R.style.DialogAnimBottom, 0.3f);
    }

    public void showDialog(FragmentActivity activity) {
        // Ignored for a null or finishing activity; the fixed tag lets the dialog be found in the
        // activity's fragment manager.
        if (activity != null && !activity.isFinishing())
            show(activity.getSupportFragmentManager(), "RoomInviteFriendDialogFragment");
    }

    @Override
    public void onViewInflated(View rootView) {
        initViews(rootView);
    }

    @Override
    public void dismiss() {
        try {
            // Without a context the fragment is not attached and nothing happens; the state-loss
            // variant avoids the exception raised when dismissing after the activity saved its
            // state, and any other exception is ignored.
            if (getContext() != null) {
                super.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // 通过反射重置显示状态，再添加到事务中
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);

            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, false);

            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            // If either field cannot be found or set, the dialog is still added, this time on the
            // back stack, so a back press pops this transaction.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_invite_friend;
    }

    public static class Builder {
        public OnUserSelectedListener listener;
        public String title;
        /**
         * Split by getMaleList and getFemaleList into the two pages.
         */
        public GetFriendListResponseBean friendList;

        public final RoomInviteFriendDialog build() {
            return new RoomInviteFriendDialog(this);
        }

        public Builder setListener(OnUserSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setFriendList(GetFriendListResponseBean friendList) {
            this.friendList = friendList;
            return this;
        }
    }

    public interface OnUserSelectedListener {
        /**
         * Called from inside the pages with this dialog and the chosen user.
         */
        void onUserSelected(RoomInviteFriendDialog dialog, QueryUserResponseBean queryUserResponseBean);
    }
}
