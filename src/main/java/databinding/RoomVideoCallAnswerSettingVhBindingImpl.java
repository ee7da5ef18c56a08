/*
 * Maps the setting row's two slots, 0 the root LinearLayout and 1 the CheckBox, and keeps only the
 * dirty-flag bookkeeping. setVariable accepts the view model id, and setViewModel stores the
 * model, sets bit 0x1 and requests a rebind. executeBindings then just clears the flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.app.room.video_call.setting.VideoCallAnswerSettingVH;
import com.blind.date.pan.xin.R;

/** Binds layout room_video_call_answer_setting_vh: its views by id; the variable only rebinds, no expression reads it. */
public class RoomVideoCallAnswerSettingVhBindingImpl extends RoomVideoCallAnswerSettingVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchCompat, 1);
    }

    /**
     * All bits are set until the first pass, so the binding reports pending bindings right after
     * construction.
     */
    private long mDirtyFlags = -1;

    public RoomVideoCallAnswerSettingVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RoomVideoCallAnswerSettingVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CheckBox) bindings[1]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks invalidate-all, one bit above the view model's 0x1.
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
        if (BR.viewModel == variableId) {
            setViewModel((VideoCallAnswerSettingVH) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(VideoCallAnswerSettingVH viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets observers of this binding see the variable change, even
        // though no view here depends on it.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all it takes for hasPendingBindings to turn false once the
        // scheduled pass has run.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
