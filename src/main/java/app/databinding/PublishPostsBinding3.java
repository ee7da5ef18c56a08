/*
 * Binds an observable text field from PublishPostsVM into an EditText inside a ScrollView root.
 * setViewModel sets dirty bit 0x2, a change from the registered ObservableField sets bit 0x1
 * through onFieldChange, and invalidateAll sets bit 0x4. executeBindings treats all three bits
 * alike. It fetches getSpouseRequirementText from the view model and re-registers it as observable
 * slot 0, so later set() calls reach onChangeContent. It then writes the field's current value
 * into contentEdit. The seven id-mapped layouts, texts and space are only handed to the base class
 * and never bound.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;

import com.app.user.blind_date.community.mine_posts.PublishPostsVM;

public class PublishPostsBinding3 extends PublishPostsBinding8 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-mapped views take slots 2 to 8. Slot 0 is the ScrollView root and slot 1 the tagged
        // EditText, so the array size is 9.
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.top_text, 3);
        sViewsWithIds.put(R.id.middle_layout, 4);
        sViewsWithIds.put(R.id.middle_text, 5);
        sViewsWithIds.put(R.id.bottom_space, 6);
        sViewsWithIds.put(R.id.bottom_text, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
    }

    // views
    @NonNull
    public final ScrollView scrollView;

    public PublishPostsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public PublishPostsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, for the content field. The view slots
        // are passed in the base constructor's order (1, 2, 8, 4, 6, 5, 7, 3), not in index order.
        super(bindingComponent, root, 1
                , (EditText) bindings[1]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[4]
                , (Space) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
        );
        this.contentEdit.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one ever registered, so every other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeContent((ObservableField) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeContent(ObservableField<String> content, int fieldId) {
        // Only a BR._all notification, which ObservableField sends from set(), marks bit 0x1.
        // Returning true lets ViewDataBinding request a rebind; any other id returns false and
        // changes nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PublishPostsVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PublishPostsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ObservableField<String> content = null;
        String contentGet = null;
        // The flags are snapshotted and cleared under the lock, so a change during this pass sets
        // a new bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PublishPostsVM viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.spouseRequirementText
                content = viewModel.getSpouseRequirementText();
            }
            // Registering null when the view model or its field is missing drops any listener left
            // on a previous field. An old view model's text then no longer triggers rebinds.
            updateRegistration(0, content);

            if (content != null) {
                // read spouseRequirementText.get()
                contentGet = content.get();
            }
        }
        // If the view model or the field is null, contentGet stays null and setText receives null.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.contentEdit, contentGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
