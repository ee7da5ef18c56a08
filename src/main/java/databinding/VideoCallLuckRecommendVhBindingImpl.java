/*
 * Wires the click handlers of a recommended video-call row from a PrivacyVideoVH. setViewModel
 * sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings runs its body when either bit is
 * set and a model is present, giving the root the item-click listener and the avatar the
 * room-click listener. The text views such as nick, age and coin are mapped but are not written
 * here.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.app.room.video_call.list.PrivacyVideoVH;
import com.blind.date.pan.xin.R;

/** Binds layout video_call_luck_recommend_vh: the row opens the user's home page, the avatar their room. */
public class VideoCallLuckRecommendVhBindingImpl extends VideoCallLuckRecommendVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 match the base constructor's view order; slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.availableView, 2);
        sViewsWithIds.put(R.id.micIcon, 3);
        sViewsWithIds.put(R.id.nickText, 4);
        sViewsWithIds.put(R.id.faceIcon, 5);
        sViewsWithIds.put(R.id.ageText, 6);
        sViewsWithIds.put(R.id.hometownText, 7);
        sViewsWithIds.put(R.id.locationText, 8);
        sViewsWithIds.put(R.id.coinText, 9);
        sViewsWithIds.put(R.id.callButton, 10);
    }

    private long mDirtyFlags = -1;

    public VideoCallLuckRecommendVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VideoCallLuckRecommendVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because no observable is registered.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (View) bindings[2], (ImageView) bindings[3], (TextView) bindings[4],
                (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Other ids are refused so the caller can look for the variable elsewhere.
        if (BR.viewModel == variableId) {
            setViewModel((PrivacyVideoVH) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PrivacyVideoVH viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on the binding that viewModel changed before the rebind runs.
        notifyPropertyChanged(BR.viewModel);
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
        PrivacyVideoVH model = viewModel;
        // With a null model the listeners set earlier stay in place, because nothing is cleared.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            // getRoot() is the mapped LinearLayout, so the whole row reacts to taps; the avatar
            // has its own listener, so taps on the avatar go to it instead.
            getRoot().setOnClickListener(model.getItemClickListener());
            avatarImage.setOnClickListener(model.getRoomClickListener());
        }
    }
}
