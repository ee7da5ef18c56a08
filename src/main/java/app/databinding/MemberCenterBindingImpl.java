/*
 * Maps the VIP centre layout into sixteen slots and hands them to MemberCenterBinding. It has no
 * variables, observables or dirty flags, so each binding method is a fixed no-op or returns a
 * constant.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.blind.date.pan.xin.R;

/** Binds layout activity_personal_info_member; the screen fills the views itself. */
public class MemberCenterBindingImpl extends MemberCenterBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.titleBarShadow, 4);
        sViewsWithIds.put(R.id.avatarView, 5);
        sViewsWithIds.put(R.id.avatarDecorate, 6);
        sViewsWithIds.put(R.id.nickText, 7);
        sViewsWithIds.put(R.id.vipCard, 8);
        sViewsWithIds.put(R.id.vipBadge, 9);
        sViewsWithIds.put(R.id.vipStatusText, 10);
        sViewsWithIds.put(R.id.vipAction, 11);
        sViewsWithIds.put(R.id.lottieIntro, 12);
        sViewsWithIds.put(R.id.lottieLoop, 13);
        sViewsWithIds.put(R.id.paymentRecycler, 14);
        sViewsWithIds.put(R.id.privilegeRecycler, 15);
    }

    public MemberCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private MemberCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, bindings);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; executeBindings is empty, so nothing in the views changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, because no method records dirty state.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
