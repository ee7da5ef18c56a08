/*
 * Maps the profile editor's views by id into a nineteen-slot array and hands them to the base
 * constructor, filling with null the view slots this map doesn't cover. No dirty state is kept:
 * hasPendingBindings always answers false and executeBindings does nothing, so invalidateAll only
 * queues an empty pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.user.view.AvatarDecorateView;
import com.blind.date.pan.xin.R;

/**
 * Binds layout activity_personal_info_setting (the profile editor): its views by id; the screen
 * fills them itself. The views no code reads (the item rows, the card texts) are not in the layout.
 */
public class UserCardBindingImpl extends UserCardBinding {
    /**
     * Slot numbers run from 1 to 18 with no gaps; slot 0 is the root, so mapBindings gets a size
     * of 19.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageBadge, 1);
        sViewsWithIds.put(R.id.nickRow, 2);
        sViewsWithIds.put(R.id.flGenderRow, 3);
        sViewsWithIds.put(R.id.flAgeRow, 4);
        sViewsWithIds.put(R.id.flCityRow, 5);
        sViewsWithIds.put(R.id.flStatureRow, 6);
        sViewsWithIds.put(R.id.flHometownRow, 7);
        sViewsWithIds.put(R.id.flMonthlyProfitRow, 8);
        sViewsWithIds.put(R.id.avatarView, 9);
        sViewsWithIds.put(R.id.flWorkRow, 10);
        sViewsWithIds.put(R.id.flMarriageRow, 11);
        sViewsWithIds.put(R.id.flChildrenRow, 12);
        sViewsWithIds.put(R.id.flHouseRow, 13);
        sViewsWithIds.put(R.id.flCarRow, 14);
        sViewsWithIds.put(R.id.photoHint, 15);
        sViewsWithIds.put(R.id.constraintRoot, 16);
        sViewsWithIds.put(R.id.textSubtitle, 17);
        sViewsWithIds.put(R.id.ivAvatar, 18);
    }

    public UserCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes null for included layouts, so no included binding is created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private UserCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Arguments must match the base constructor's order exactly. Mapped slots go where their
        // views belong, and each null fills a view that this map doesn't supply. Adding an id
        // means a new slot number, a larger array size and replacing the matching null.
        super(bindingComponent, root, 0,
                (AvatarDecorateView) b[1], (FrameLayout) b[2], (FrameLayout) b[3], (FrameLayout) b[4],
                (FrameLayout) b[5], (FrameLayout) b[6], (FrameLayout) b[7], (FrameLayout) b[8],
                (RelativeLayout) b[9], (FrameLayout) b[10], (FrameLayout) b[11], (FrameLayout) b[12],
                (FrameLayout) b[13], (FrameLayout) b[14], null, (TextView) b[15], null,
                (ConstraintLayout) b[16], (TextView) b[17],
                null, null, null, null, null, null, null, null, null, null, null,
                (ImageView) b[18], null, null, null, null, null, null, null, null, null);
        ((View) b[0]).setTag(null);
        // Stores this binding on the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no dirty state to check, so this stays false even right after invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
