/*
 * Fills WeChatCodeBinding's four views from the layout's ids, and when a URL is set, loads it into
 * qrImage. Bit 0x1 marks a new URL and 0x2 a full invalidation, and executeBindings loads the
 * image if either is set. The dialog is stored only, and no view reads it here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout dialog_we_chat_code: its views by id. */
public class WeChatCodeBindingImpl extends WeChatCodeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeImage, 1);
        sViewsWithIds.put(R.id.confirmText, 2);
        sViewsWithIds.put(R.id.qrImage, 3);
        sViewsWithIds.put(R.id.rootLayout, 4);
    }

    private long mDirtyFlags = -1;

    public WeChatCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WeChatCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (FrameLayout) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is in the 0x3 mask, so the first pass after construction loads mUrl even before
            // setUrl has been called.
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
        // setVariable accepts no id, so the URL and the dialog can only arrive through their own
        // setters.
        return false;
    }

    @Override
    public void setDialog(com.app.im.ui.dialog.WeChatCodeDialog dialog) {
        // No dirty bit is set and no rebind is asked for, so setting the dialog changes no view.
        this.mDialog = dialog;
    }

    @Override
    public void setUrl(String url) {
        this.mUrl = url;
        synchronized (this) {
            // Bit 0x1 is what makes the next pass load the new URL.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The load runs when the URL changed or everything was invalidated. All the other
        // arguments to loadImage are passed as null.
        if ((dirtyFlags & 0x3L) != 0) {
            app.extensions.ImageViewExtKt.loadImage(this.qrImage, mUrl, null, null, null, null, null, null, null, null, null, null);
        }
    }
}
