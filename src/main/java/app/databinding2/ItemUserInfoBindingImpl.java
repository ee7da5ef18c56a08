package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.basic.view.SuperImageView;
import com.blind.date.pan.xin.R;

/** Binds layout dialog_friend: its views by id. */
public class ItemUserInfoBindingImpl extends ItemUserInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.avatarImage, 2);
        sViewsWithIds.put(R.id.vipImage, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.badgeImage, 5);
        sViewsWithIds.put(R.id.animationView, 6);
        sViewsWithIds.put(R.id.ageText, 7);
        sViewsWithIds.put(R.id.homeText, 8);
        sViewsWithIds.put(R.id.placeDivider, 9);
        sViewsWithIds.put(R.id.avatarFrame, 10);
        sViewsWithIds.put(R.id.rootLayout, 11);
        sViewsWithIds.put(R.id.bottomDivider, 12);
        sViewsWithIds.put(R.id.vipBadge, 13);
        sViewsWithIds.put(R.id.spacer, 14);
        sViewsWithIds.put(R.id.nameText, 15);
        sViewsWithIds.put(R.id.agreeText, 16);
    }

    private long mDirtyFlags = -1;

    public ItemUserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (View) bindings[4],
                (ImageView) bindings[5],
                (LottieAnimationView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (View) bindings[9],
                (SuperImageView) bindings[10],
                (ConstraintLayout) bindings[11],
                (View) bindings[12],
                (SuperImageView) bindings[13],
                (Space) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16]);
        ((FrameLayout) bindings[0]).setTag(null);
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
        // AddFriendDialog binds its PairProfileViewModel under id 1.
        if (1 == variableId) {
            this.viewModel = (profile.pair.PairProfileViewModel) variable;
            return true;
        }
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

    @Override
    public void setDialog(com.app.im.ui.dialog.AddFriendDialog dialog) {
        this.mDialog = dialog;
    }
}
