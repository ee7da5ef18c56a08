/*
 * Wires a wallet page layout to the views RecyclerPageBaseBinding expects, with no variables or
 * observed fields. The static id map places nine views at slots 1 to 9, and the constructor hands
 * them to the base in its parameter order. The rebind cycle only clears a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.basic.event.AppBindingIds;

public class WalletPageBinding extends RecyclerPageBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Every non-root view is found by id; the slot numbers here are the indexes the constructor
     * reads back.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppBindingIds.ResourceIds.walletEmptyLayout, 1);
        sViewsWithIds.put(AppBindingIds.ResourceIds.walletSubtitleText, 2);
        sViewsWithIds.put(AppBindingIds.ResourceIds.walletRecyclerView, 3);
        sViewsWithIds.put(AppBindingIds.ResourceIds.walletBackImage, 4);
        sViewsWithIds.put(AppBindingIds.ResourceIds.walletAvatarImage, 5);
        sViewsWithIds.put(AppBindingIds.ResourceIds.walletShareImage, 6);
        sViewsWithIds.put(AppBindingIds.ResourceIds.walletMoreImage, 7);
        sViewsWithIds.put(AppBindingIds.ResourceIds.walletTitleText, 8);
        sViewsWithIds.put(AppBindingIds.ResourceIds.walletTitleBar, 9);
    }

    public WalletPageBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the root at 0 plus the nine id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }


    public WalletPageBinding(DataBindingComponent bindingComponent, View root, Object[] networkContentView) {
        // Registers zero observable fields. As an example of the positional match, slot 9 holds
        // walletTitleBar and goes to titleBar, slot 8 walletTitleText goes to titleText, and slot
        // 2 walletSubtitleText goes to subtitleText.
        super(bindingComponent, root, 0
                , (ImageView) networkContentView[4]
                , (ImageView) networkContentView[5]
                , (ImageView) networkContentView[6]
                , (ImageView) networkContentView[7]
                , (RecyclerView) networkContentView[3]
                , (LinearLayout) networkContentView[1]
                , (RelativeLayout) networkContentView[9]
                , (TextView) networkContentView[8]
                , (TextView) networkContentView[2]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) networkContentView[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value; the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so nothing is reported as changed.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
