/*
 * Finds the eleven views of one layout by id and passes them, in slot order, to the
 * ConversationItemBinding constructor. It binds no variables and reads no observable fields, so
 * every rebind pass only resets mDirtyFlags to zero. Construction clears the tag of the
 * FrameLayout in slot 0, tags the root with this binding, and calls invalidateAll to schedule the
 * first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.business.view.circle.RCRelativeLayout;
import com.blind.date.pan.xin.R;

/** Binds layout item_im_custom_conversation: its views by id. */
public class ConversationItemBindingImpl extends ConversationItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot from 1 to 11. The casts in the private constructor read
        // these same slots, so changing a slot here without changing it there casts the wrong
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_im_custom_conversation_iv_avatar, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.cardLayout, 3);
        sViewsWithIds.put(R.id.item_im_custom_conversation_tv_message, 4);
        sViewsWithIds.put(R.id.item_im_custom_conversation_tv_name, 5);
        sViewsWithIds.put(R.id.messageText, 6);
        sViewsWithIds.put(R.id.countText, 7);
        sViewsWithIds.put(R.id.ivOfficialTag, 8);
        sViewsWithIds.put(R.id.actionLayout, 9);
        sViewsWithIds.put(R.id.actionText, 10);
        sViewsWithIds.put(R.id.dividerView, 11);
    }

    private long mDirtyFlags = -1;

    public ConversationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots cover index 0 plus slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ConversationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (RCRelativeLayout) bindings[2],
                (RelativeLayout) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (ImageView) bindings[8],
                (LinearLayout) bindings[9],
                (TextView) bindings[10],
                (View) bindings[11]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2L, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so setting a variable by id through this class has no
        // effect and returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags under the lock is the whole
        // pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
