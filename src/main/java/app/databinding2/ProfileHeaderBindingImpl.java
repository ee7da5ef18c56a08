/*
 * Looks up thirteen views of a user info layout by id and passes them to the superclass
 * constructor in table order. No view is bound to data: setVariable rejects every id,
 * onFieldChange reports no slot, and executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.user.view.AvatarDecorateView;
import com.blind.date.pan.xin.R;

/** Binds layout dialog_user_info: its views by id. */
public class ProfileHeaderBindingImpl extends ProfileHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarView, 1);
        sViewsWithIds.put(R.id.badgeImage, 2);
        sViewsWithIds.put(R.id.infoLayout, 3);
        sViewsWithIds.put(R.id.nameText, 4);
        sViewsWithIds.put(R.id.ageText, 5);
        sViewsWithIds.put(R.id.cityText, 6);
        sViewsWithIds.put(R.id.signText, 7);
        sViewsWithIds.put(R.id.followText, 8);
        sViewsWithIds.put(R.id.tagText, 9);
        sViewsWithIds.put(R.id.genderImage, 10);
        sViewsWithIds.put(R.id.levelImage, 11);
        sViewsWithIds.put(R.id.vipImage, 12);
        sViewsWithIds.put(R.id.rootLayout, 13);
    }

    /**
     * All bits are set at first. The constructor's invalidateAll leaves only 0x2, whose sole
     * effect is to keep hasPendingBindings true until the first executeBindings pass.
     */
    private long mDirtyFlags = -1;

    public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: index 0 plus the thirteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0. The casts need each view in the layout to have the type at its
        // index, such as AvatarDecorateView at 1 and ConstraintLayout at 13, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0,
                (AvatarDecorateView) bindings[1],
                (ImageView) bindings[2],
                (LinearLayout) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (ImageView) bindings[10],
                (ImageView) bindings[11],
                (ImageView) bindings[12],
                (ConstraintLayout) bindings[13]);
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag records this binding on the root view so it can be found again from that
        // view. invalidateAll then requests the first binding pass.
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
