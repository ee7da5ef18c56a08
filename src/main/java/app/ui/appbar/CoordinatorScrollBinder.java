/*
 * Links a refresh layout to the app bar of a CoordinatorLayout root by listening to app bar offset
 * changes; any other root is left untouched. Any error during binding is printed and swallowed, so
 * the caller never sees an exception.
 */
package app.ui.appbar;


import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

/**
 * 辅助类：若根布局是 CoordinatorLayout，则关闭刷新布局的嵌套滚动，并监听其中 AppBarLayout 的偏移变化，把展开/折叠状态通知给监听器
 */
public class CoordinatorScrollBinder {
    public static void bindAppBarOffsets(final View root, final RefreshKernel delegate, final CoordinatorLayoutListener listener) {
        try {
            if (root instanceof CoordinatorLayout) {
                // Turned off before the children are scanned, so it applies even when no
                // AppBarLayout is found.
                delegate.getRefreshLayout().setEnableNestedScroll(false);
                final ViewGroup group = (ViewGroup) root;
                int count = group.getChildCount();
                // Walks the children from last to first and registers a listener on every
                // AppBarLayout found, not only the first one.
                for (int i = count - 1; i >= 0; i--) {
                    View child = group.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        AppBarLayout appBarLayout = (AppBarLayout) child;
                        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // An offset of 0 means fully expanded; with a 300 px scroll range,
                                // an offset of -300 gives 300 + (-300) = 0, so the bar counts as
                                // collapsed.
                                listener.onCoordinatorUpdate(/*isExpanded*/verticalOffset >= 0, /*isCollapsed*/appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                            }
                        });
                    }

                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
