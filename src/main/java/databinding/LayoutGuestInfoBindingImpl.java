/*
 * Finds the 22 guest info views by id when the binding is built and hands them to the superclass.
 * The layout declares no variables or observables, so no data is bound and each rebind only clears
 * the dirty flags. The static id map, the slot count passed to mapBindings and the constructor's
 * casts must agree: each id, slot index and parameter position line up one to one.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout layout_guest_info: its views by id; ActivityRoomThreeBindingImpl binds them to the room's state and clicks. */
public class LayoutGuestInfoBindingImpl extends LayoutGuestInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns, leaving slot 0 for
        // the root. For example, R.id.tvMaleGift goes to slot 6, which the constructor casts to
        // TextView and passes as the sixth view argument, tvMaleGift.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flMaleVideo, 1);
        sViewsWithIds.put(R.id.flFemaleVideo, 2);
        sViewsWithIds.put(R.id.llMaleSeat, 3);
        sViewsWithIds.put(R.id.ivMaleAvatar, 4);
        sViewsWithIds.put(R.id.tvMaleNick, 5);
        sViewsWithIds.put(R.id.tvMaleGift, 6);
        sViewsWithIds.put(R.id.tvMaleDetail, 7);
        sViewsWithIds.put(R.id.tvMaleWechat, 8);
        sViewsWithIds.put(R.id.tvInviteMale, 9);
        sViewsWithIds.put(R.id.llFemaleSeat, 10);
        sViewsWithIds.put(R.id.ivFemaleAvatar, 11);
        sViewsWithIds.put(R.id.tvFemaleNick, 12);
        sViewsWithIds.put(R.id.tvFemaleGift, 13);
        sViewsWithIds.put(R.id.tvFemaleDetail, 14);
        sViewsWithIds.put(R.id.tvFemaleWechat, 15);
        sViewsWithIds.put(R.id.tvInviteFemale, 16);
        sViewsWithIds.put(R.id.llRelation, 17);
        sViewsWithIds.put(R.id.tvAddFriend, 18);
        sViewsWithIds.put(R.id.tvAddWechat, 19);
        sViewsWithIds.put(R.id.tvApplyMic, 20);
        sViewsWithIds.put(R.id.tvApplyMicFree, 21);
        sViewsWithIds.put(R.id.tvDownMic, 22);
    }

    private long mDirtyFlags = -1;

    public LayoutGuestInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 slots: the root plus the 22 mapped views. An id absent from the inflated layout
        // leaves its slot null, so the matching field would be null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private LayoutGuestInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. Each cast must fit the inflated view's real class or a
        // ClassCastException is thrown while the binding is built; for example, slot 4 must hold
        // an ImageView and slot 0 a LinearLayout.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[1],
                (android.widget.FrameLayout) bindings[2],
                (android.view.View) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.view.View) bindings[10],
                (android.widget.ImageView) bindings[11],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[16],
                (android.view.View) bindings[17],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[22]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
