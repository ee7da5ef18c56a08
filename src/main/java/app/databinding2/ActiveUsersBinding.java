/*
 * Wraps an inflated active-users layout so that its views can be reached as typed fields, and
 * holds an optional EmptyViewModel. The one-argument constructor collects the views through
 * mapBindings and hands them to ActiveUsersBindingBase. The constructor then marks the binding
 * dirty and requests a rebind. executeBindings only clears the dirty flags, so no view content is
 * set from here. mDirtyFlags is read and written inside synchronized (this) blocks.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.profile.EmptyViewModel;

import com.blind.date.pan.xin.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActiveUsersBinding extends ActiveUsersBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewId.tvActiveUserCount, 1);
        sViewsWithIds.put(R.ViewId.magicIndicator, 2);
        sViewsWithIds.put(R.ViewId.vp, 3);
        sViewsWithIds.put(R.ViewId.flBottom, 4);
        sViewsWithIds.put(R.ViewId.tvInviteAll, 5);
    }

    public long mDirtyFlags;

    public ActiveUsersBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, sIncludes, sViewsWithIds));
    }

    public ActiveUsersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[4]
                , (MagicIndicator) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (ViewPager) bindings[3]
        );
        // Setting every bit first means the binding counts as pending until invalidateAll narrows
        // it to bit 2 and schedules a rebind.
        this.mDirtyFlags = -1L;
        // This is the root field, the ConstraintLayout from slot 0, not the constructor parameter;
        // setRootTag below gets the parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the one dirty bit this class sets, and any nonzero value makes
            // hasPendingBindings return true.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the id of the viewModel variable
        if (22 == variableId) {
            setViewModel((EmptyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(EmptyViewModel viewModel) {
        // This only stores the model and does not mark anything dirty, so setting it triggers no
        // rebind.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
}
