/*
 * Binds a UserImageAlbumVM to an album page, routing its click listener to the title layout's back
 * action and its observable tip text to a TextView. setVm sets flag 0x2, a tip text change
 * reported through slot 0 sets 0x1, and invalidateAll sets 0x4. executeBindings reads the click
 * listener only on view model or full passes. It rereads and re-registers the tip text whenever
 * any flag is set.
 */
package app.databinding;

import pager.PageTitleLayoutKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.spans.SingleClickListener;
import com.app.user.account.ui.personal_info.album.UserImageAlbumVM;
import com.basic.view.PageTitleLayout;
import com.basic.view.recycler_view.SuperRecyclerView;

/**处理用户相册相关的数据绑定*/
public class UserImageAlbumBinding extends AbstractAlbumBinding{

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The recycler view is located by id and stored in slot 3. Slots 0 to 2 come from binding
        // tags.
        viewsWithIds.put(AppResourceIds.ViewIds.albumRecyclerView, 3);
    }

    public long mDirtyFlags = -1L;
    public UserImageAlbumBinding(DataBindingComponent bindingComponent,
                                 View root) {

        // Four slots hold the container, the title layout, the tip text and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public UserImageAlbumBinding(DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {

        // A local field count of 1 matches the single registration slot used for the tip text.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (PageTitleLayout) bindings[1]
            , (SuperRecyclerView) bindings[3]
            , (TextView) bindings[2]);

        this.container.setTag(null);
        this.titleLayout.setTag(null);
        this.tipText.setTag(null);


        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll(){

        synchronized(this) {
            // 0x4 lies inside both masks, so the first pass sets the back action and the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings(){

        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable){

        boolean variableSet = true;
            // Only the vm variable id is accepted. Any other id returns false and leaves vm
            // unchanged.
            if (AppResourceIds.BindingVariables.vm == variableId) {

                setVm((UserImageAlbumVM) variable);
            }
        else {
            variableSet = false;
            }
        return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0 :
                // Slot 0 is the field registered from getTipText in executeBindings, so this
                // callback fires on tip text changes.
                return onChangeVmName((ObservableField<String>) object, fieldId);
        }

        return false;
    }
    public final boolean onChangeVmName(ObservableField<String> VmName, int fieldId) {

        // Only the catch-all field id sets the flag. Any other id returns false and triggers no
        // rebind.
        if (fieldId == AppResourceIds.BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }

        return false;
    }

    public void setVm(UserImageAlbumVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppResourceIds.BindingVariables.vm);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are reset in the same locked step as the copy, so changes made during the
            // view updates are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            String vmTipTextValue = null;
            UserImageAlbumVM Vm = vm;
            SingleClickListener vmOnBackClick = null;
            ObservableField<String> vmTipText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 leaves out the tip text flag. For dirtyFlags 0x1, 0x1 & 0x6 is 0, so the click
            // listener is neither read nor reapplied, while 0x1 & 0x7 is nonzero, so the text
            // updates.
            if ((dirtyFlags & 0x6L) != 0) {
                if (Vm != null) {
                    // read vm.clickListener
                    vmOnBackClick = Vm.getClickListener();
                }
            }

            // The tip text is read on any pending flag, because a change in the field itself also
            // needs its new value.
            if (Vm != null) {
                // read vm.tipText
                vmTipText = Vm.getTipText();
            }
            // Registering null when vm is null stops callbacks from the previously observed field.
            updateRegistration(0, vmTipText);


            if (vmTipText != null) {
                // read vm.tipText.get()
                vmTipTextValue = vmTipText.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            PageTitleLayoutKt.setOnBackClick(this.titleLayout, vmOnBackClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null vm or null field gives null text here.
            TextViewBindingAdapter.setText(this.tipText, vmTipTextValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.tipText
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
