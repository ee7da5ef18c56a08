/*
 * Shows one recommended post row by copying values from an EvvaNixPostsVH into the layout's views.
 * A caller hands the holder in through setVariable or setPostsHolder, which marks bit 0x1 dirty
 * and schedules a rebind, while invalidateAll marks bit 0x2. On the next rebind executeBindings
 * takes and clears the flags under the lock, reads every value from the holder once, and pushes
 * them to the root row, the avatar and three text views. No observable field is registered, so a
 * later change inside the holder shows only after the holder is set again or invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.spans.SingleClickListener;
import com.app.user.dynamic.ui.recommend.EvvaNixPostsVH;
import com.basic.view.SuperImageView;
import com.blind.date.pan.xin.R;

/**
 * Binds layout user_blind_date_posts_vh to its post (EvvaNixPostsVH, variable eventLoad): the
 * poster's avatar and nick, the age, place and marriage line, the job, the gap below the row; a tap
 * opens the posts.
 */
public class EvvaNixPostsBindingImpl extends EvvaNixPostsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings fills: slot 0 is the root row and slots 1 to
     * 4 are the avatar and three texts, hence the count of 5 passed below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.contentText, 4);
    }

    private final LinearLayout mboundView0;

    /**
     * Starts at -1 with every bit set until the constructor's invalidateAll narrows it to 0x2; the
     * setters and executeBindings read and write it only under this binding's lock.
     */
    private long mDirtyFlags = -1;

    public EvvaNixPostsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EvvaNixPostsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (SuperImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first bind, so even before a holder is set the row gets null texts, margin 0
        // and no click action.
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
        // Only the eventLoad id is accepted, and any other id returns false; a value that is not
        // an EvvaNixPostsVH throws ClassCastException on the cast.
        if (app.basic.event.EventCodes.eventLoad == variableId) {
            setPostsHolder((EvvaNixPostsVH) variable);
            return true;
        }
        return false;
    }

    public void setPostsHolder(EvvaNixPostsVH postsHolder) {
        this.mPostsHolder = postsHolder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.basic.event.EventCodes.eventLoad);
        super.requestRebind();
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
        EvvaNixPostsVH holder = mPostsHolder;
        String holderAvatarUrl = null;
        int holderViewType = 0;
        String holderNickname = null;
        String holderSubtitle = null;
        String holderJobText = null;
        int holderBottomMargin = 0;
        SingleClickListener holderOnClickListener = null;
        // The mask 0x3 covers both the holder bit and the invalidate bit, so either one reloads
        // all values; with a null holder the defaults stay: null texts, margin 0, view type 0 and
        // no listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (holder != null) {
                holderAvatarUrl = holder.getAvatarUrl();
                holderViewType = holder.getViewType();
                holderNickname = holder.getNickname();
                holderSubtitle = holder.getSubtitle();
                holderJobText = holder.getJobText();
                holderBottomMargin = holder.getBottomMargin();
                holderOnClickListener = holder.getOnClickListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.extensions.ViewExtKt.setOnClickAction(this.mboundView0, holderOnClickListener);
            // Only the fourth argument carries a value, the holder's bottom margin; the other
            // arguments are null.
            app.extensions.ViewExtKt.setMargins(this.mboundView0, null, null, null, holderBottomMargin, null, null, null);
            // The holder's view type goes in with the avatar URL; the remaining options are null.
            app.extensions.ImageViewExtKt.loadImage(this.imageView, holderAvatarUrl, null, holderViewType, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.titleText, holderNickname);
            TextViewBindingAdapter.setText(this.subtitleText, holderSubtitle);
            TextViewBindingAdapter.setText(this.contentText, holderJobText);
        }
    }
}
