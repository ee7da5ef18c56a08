/*
 * Binds the gift panel layout. The constructor maps the inflated views into a three-slot array and
 * hands the tab layout and view pager to the parent. setVariable routes the eventLoad id to setVm.
 * The parent receives a field count of 0, so no observable field is registered and onFieldChange
 * never marks anything dirty; executeBindings only clears the flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.basic.event.EventCodes;
import app.basic.event.ResourceIds;

import com.app.user.dynamic.ui.gift.DynamicGiftPanelDVM;
import com.app.user.view.MGTTabLayout;

public class GiftPanelBinding extends DynamicGiftPanelBinding { 
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.viewPager, 1);
        sViewsWithIds.put(ResourceIds.tabLayout, 2); 
    }

    public final ConstraintLayout constraintLayout;
    public long mDirtyFlags = -1L;

    public GiftPanelBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 holds the ConstraintLayout, and the ids in
        // sViewsWithIds place the view pager at 1 and the tab layout at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public GiftPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MGTTabLayout) bindings[2], (ViewPager) bindings[1]); 

        this.constraintLayout = (ConstraintLayout)bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (EventCodes.eventLoad == variableId) {
            setVm((DynamicGiftPanelDVM) variable);
        } else {
            variableSet = false;
        }
        
        return variableSet;
    }

        
    /**
     * Stores the model in giftPanel without setting a dirty bit or calling requestRebind, so this
     * call alone schedules no binding pass.
     */
    public void setVm(@Nullable DynamicGiftPanelDVM vm) {
        this.giftPanel = vm;
    }
        
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }
      
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs under the same lock as invalidateAll and hasPendingBindings, so after it returns
     * hasPendingBindings reports false until the flags are set again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
