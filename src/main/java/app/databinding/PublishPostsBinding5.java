/*
 * Binds the post publishing screen's text input to a PublishPostsVM. setViewModel stores the model
 * and sets bit 0x2. executeBindings reads the model's introduction text field, registers it in
 * slot 0 and copies its value into the input. When that field changes, onChangeVmText sets bit 0x1
 * and the next pass copies the new text. All three bits fall in mask 0x7, so every kind of change
 * reruns the same read and write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.app.user.blind_date.community.mine_posts.PublishPostsVM;

public class PublishPostsBinding5 extends PublishPostsBinding2 {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-found views take slots 2 to 9 of the ten-slot array; slot 0 is the root scroll view
        // and slot 1 the tagged text input.
        sViewsWithIds.put(AppBindingIds.ResourceIds.rootScroll, 2);
        sViewsWithIds.put(AppBindingIds.ResourceIds.ll_detail, 3);
        sViewsWithIds.put(AppBindingIds.ResourceIds.item_intro, 4);
        sViewsWithIds.put(AppBindingIds.ResourceIds.ll_introduction, 5);
        sViewsWithIds.put(AppBindingIds.ResourceIds.gender, 6);
        sViewsWithIds.put(AppBindingIds.ResourceIds.icon_user_intro_tag, 7);
        sViewsWithIds.put(AppBindingIds.ResourceIds.item_image_select, 8);
        sViewsWithIds.put(AppBindingIds.ResourceIds.ll_mine_intro, 9);
    }
    // views
    public final ScrollView rootScroll;

    public PublishPostsBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public PublishPostsBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single text field registered in executeBindings.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[5]
            , (Space) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
        this.contentInput.setTag(null);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is invalidate-all; after construction the flags are 0x4, and 0x4 & 0x7 is
            // nonzero, so the first pass fills the input.
            mDirtyFlags = 4L;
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


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (AppBindingIds.EventCodes.eventLoad == variableId) {
            setViewModel((PublishPostsVM) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PublishPostsVM mViewModel) {
        this.mViewModel = mViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model; the next pass reads the text field from it and moves the
            // slot 0 registration over.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppBindingIds.EventCodes.eventLoad);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; other slot ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmText(ObservableField<String> vmText, int fieldId) {
        // Only the eventNone id counts as a change; any other id is ignored and returns false.
        if (fieldId == AppBindingIds.EventCodes.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> vmText = null;
        String vmTextGet = null;
        PublishPostsVM mViewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (mViewModel != null) {
                    // read vm.text
                    vmText = mViewModel.getIntroductionText();
                }
                // With a null model, vmText stays null and the registration drops any earlier
                // field, so text from an old model no longer reaches the input.
                updateRegistration(0, vmText);


                if (vmText != null) {
                    // read vm.text.get()
                    vmTextGet = vmText.get();
                }
        }
        // This uses the same 0x7 mask, so the input is written on every pass. A null text reaches
        // setText as null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentInput, vmTextGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.text
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
