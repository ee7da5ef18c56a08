/*
 * Binds a static layout. The constructor resolves the fourteen id-mapped entries, wraps the title
 * bar through HeaderViewModel.bind, and passes them to the base class, keeping the scroll view
 * root and content layout itself. There are no variables or observed fields, so executeBindings
 * only clears the dirty flag and never writes to a view.
 */
package app.databinding2;

import header.HeaderViewModel;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class MyAuthenticationBinding extends BaseAuthenticationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 0 and 1, the scroll view and content layout, are found by tag. Ids fill slots 2
     * through 15, which is why mapBindings is sized 16.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.my_authentication_iv_phoneArrow, 6);
        sViewsWithIds.put(R.id.my_authentication_iv_qrCodeArrow, 15);
        sViewsWithIds.put(R.id.my_authentication_iv_realNameArrow, 12);
        sViewsWithIds.put(R.id.my_authentication_iv_wechatArrow, 9);
        sViewsWithIds.put(R.id.my_authentication_rel_phone, 3);
        sViewsWithIds.put(R.id.my_authentication_rel_qrCode, 13);
        sViewsWithIds.put(R.id.my_authentication_rel_realName, 10);
        sViewsWithIds.put(R.id.my_authentication_rel_wechat, 7);
        sViewsWithIds.put(R.id.my_authentication_titleBar, 2);
        sViewsWithIds.put(R.id.my_authentication_tv_loginPassword, 5);
        sViewsWithIds.put(R.id.my_authentication_tv_phone, 4);
        sViewsWithIds.put(R.id.my_authentication_tv_qrCode, 14);
        sViewsWithIds.put(R.id.my_authentication_tv_realName, 11);
        sViewsWithIds.put(R.id.my_authentication_tv_wechat, 8);
    }
    // views
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;

    /**
     * The constructor's invalidateAll sets it to 0x1, and the first executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public MyAuthenticationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public MyAuthenticationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, since nothing is observed. If bindings[2] is null, the
        // header binding passed on is null too.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[15]
            , (ImageView) bindings[12]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[7]
            , ((bindings[2] != null) ? HeaderViewModel.bind((View) bindings[2]) : null)
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            );
        this.scrollView = (ScrollView) bindings[0];
        // Removes the tag that mapBindings used to find this view.
        this.scrollView.setTag((Object) null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Rebinds all the variables and any expressions that depend on the variables.
     * If binding occurs while the previous changes are being processed they will
     * be processed after the current changes. To ensure that bindings are set before
     * the next frame, use {@link #executePendingBindings} which forces any pending changes
     * to be processed immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only makes hasPendingBindings report true until executeBindings runs.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so every callback returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; no view is updated.
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }
}
