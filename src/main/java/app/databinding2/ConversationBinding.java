package app.databinding2;

import header.HeaderViewModel;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

/**
 * Binds a title bar and a FrameLayout container. There are no variables or observables.
 */
public class ConversationBinding extends BaseConversationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.im_conversation_titleBar, 1);
        sViewsWithIds.put(R.id.activity_subconversation_list_container, 2);
    }
    // views
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ConversationBinding(DataBindingComponent bindingComponent, View root) {
        // Fills 3 slots: 0 is the root LinearLayout, 1 the title bar, and 2 the list container.
        // The casts in the constructor below depend on these indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ConversationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , ((bindings[1] != null) ? HeaderViewModel.bind((View) bindings[1]) : null)
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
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
            // A single bit: it is set here and cleared by executeBindings.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id, although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        synchronized (this) {
            // Nothing is bound, so executing only clears the flag.
            this.dirtyFlags = 0x0L;
        }
    }
}
