/*
 * Binds a title bar to a TitleViewModel. setViewModel, or a change to the model's observable
 * title, sets bits in mDirtyFlags and asks for a rebind. executeBindings later snapshots and
 * clears those bits, re-reads the click listener and title, and pushes them onto the back image
 * and the title text. Bit 0 marks a title change, bit 1 a new view model and bit 2 a full
 * invalidate, so each pass touches only the views whose inputs changed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.extensions.ViewExtKt;
import app.spans.SingleClickListener;
import app.webdialog.TitleViewModel;

import com.blind.date.pan.xin.R;

public class GiftTitleBarBinding extends GiftTitleBarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids cover slots 3 to 5. Slots 1 and 2, the title text and back image, are not
        // listed, so mapBindings fills them from their binding tags in the layout.
        sViewsWithIds.put(R.id.groupTitleBar, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.viewDivider, 5);
    }

    public GiftTitleBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes,
                sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough: executeBindings tests masks 0x6 and 0x7, and both include
            // 0x4, so every view is refreshed.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the same id that setViewModel passes to notifyPropertyChanged; any other id is not
        // handled and returns false.
        if (22 == variableId) {
            setViewModel((TitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TitleViewModel viewModel) {
        this.viewModel = viewModel;
        // The flag is set under the same lock executeBindings uses to read and clear it.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole observable changed; any other field id leaves the flags untouched
     * and reports no change.
     */
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that lands while the views are
            // being updated sets its bit again and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        SingleClickListener viewModelClickListener = null;
        TitleViewModel viewModel = this.viewModel;
        ObservableField<String> title = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 is view model or invalidate-all; a title-only change skips re-reading the click
            // listener, since 0x1 & 0x6 = 0.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getClickListener()
                        viewModelClickListener = viewModel.getClickListener();
                    }
            }

            if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitleField()
                    title = viewModel.getTitleField();
                }
                // Registers the current title observable in local slot 0, the one slot given to
                // super, so its changes reach onFieldChange; with a null model or field, null is
                // registered and no title changes are tracked.
                updateRegistration(0, title);


                if (title != null) {
                    // read viewModel.Title.get()
                    viewModelTitle = title.get();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model, the listener passed here is null.
            ViewExtKt.setOnClickAction(this.backImage, viewModelClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after setViewModel the flags are 0x2, so 0x2 & 0x6 sets the listener and
            // 0x2 & 0x7 sets the text; after a title change the flags are 0x1, and only this line
            // runs.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

    public GiftTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable registration in executeBindings.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[4]
                , (Group) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[5]
        );
        // Clears the binding tags mapBindings used to locate these three views before tying the
        // binding to root.
        this.rootLayout.setTag(null);
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Invalidate all if there are pending bindings
        invalidateAll();
    }

    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
