/*
 * Holds the typed views of the active-users layout as final fields set once in the constructor,
 * plus a mutable viewModel that subclasses assign.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.profile.EmptyViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActiveUsersBindingBase extends ViewDataBinding {
    /**
     * This holds the ConstraintLayout passed as cl, while the View argument also named root goes
     * to ViewDataBinding.
     */
    public final ConstraintLayout root;
    public final FrameLayout flBottom;
    public final MagicIndicator magicIndicator;

    public EmptyViewModel viewModel;
    public final TextView tvActiveUserCount;
    public final TextView tvInviteAll;
    public final ViewPager viewPager;

    public ActiveUsersBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout cl, FrameLayout flBottom,
                                  MagicIndicator magicIndicator, TextView tvActiveUserCount, TextView tvInviteAll, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.root = cl;
        this.flBottom = flBottom;
        this.magicIndicator = magicIndicator;
        this.tvActiveUserCount = tvActiveUserCount;
        this.tvInviteAll = tvInviteAll;
        this.viewPager = viewPager;
    }
}
