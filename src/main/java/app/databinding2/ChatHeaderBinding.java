/*
 * Binds two avatar URLs to two image views of a header layout, and loads each image only when its
 * own value or a full rebind has been flagged. Each setter stores its URL in an inherited field,
 * sets its dirty bit under the lock, notifies observers and requests a rebind. executeBindings
 * later takes and clears the bits and reloads only the matching images. The constructor finds
 * views by id and by binding tag, clears those tags and schedules the first full bind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.extensions.ImageViewExtKt;
import com.basic.view.SuperImageView;
import com.blind.date.pan.xin.R;

public class ChatHeaderBinding extends AddFriendSuccessMessageBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 0 to 2 are not listed, so mapBindings
     * finds those views by their binding tags instead.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.bgImg, 3);
        viewsWithIds.put(R.id.receiveHeaderBg, 4);
        viewsWithIds.put(R.id.sendHeaderBg, 5);
        viewsWithIds.put(com.vivo.push.R.id.title, 6);
        viewsWithIds.put(com.vivo.push.R.id.content, 7);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public ChatHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    // Dirty bits: 0x1 title, 0x2 content, 0x4 full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs after this point
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.mSenderAvatarUrl;
        String content = this.mReceiverAvatarUrl;
        // Example: after only setSenderAvatarUrl the flags are 0x1. 0x1 & 0x06 is 0, so the
        // receiver image is left alone, while 0x1 & 0x05 is 1 and the sender image reloads.
        if ((dirtyFlags & 0x06L) != 0L) {
            ImageViewExtKt.loadImage(contentImage, content, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x05L) != 0L) {
            ImageViewExtKt.loadImage(titleImage, title, null, null, null, null, null, null, null, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 18 and 17 must match the ids passed to notifyPropertyChanged in the two setters below.
        // Any value that is not a String fails the cast.
        if (18 == variableId) {
            setSenderAvatarUrl((String) variable);
        }
        else if (17 == variableId) {
            setReceiverAvatarUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSenderAvatarUrl(String title) {
        this.mSenderAvatarUrl = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setReceiverAvatarUrl(String content) {
        this.mReceiverAvatarUrl = content;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero local fields, so no observable change can arrive here, and
        // none triggers a rebind.
        return false;
    }

    public ChatHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[7]
            , (View) bindings[4]
            , (SuperImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[5]
            , (SuperImageView) bindings[2]
            , (TextView) bindings[6]
            );
        this.contentImage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
