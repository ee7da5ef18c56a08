/*
 * Fills a recommended-user row from a RecommendUserVH that is set under the EVENT_LOAD variable
 * id. setVariable stores the model in the base class's mViewModel and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings runs its body when either bit is set and a model is
 * present. No observables are registered, so the row refreshes only when the variable is set again
 * or invalidateAll is called.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import app.databinding.RecommendUserBindingBase;
import app.extensions.ImageViewExtKt;
import app.extensions.ViewExtKt;
import com.app.user.account.ui.tab_user_list.RecommendUserVH;
import com.basic.view.SuperImageView;
import com.blind.date.pan.xin.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * Binds layout user_recommend_user_vh to a RecommendUserVH (variable EVENT_LOAD): avatar, nick,
 * gender icon on the gender's background, real-name tag, IP territory, moment; a tap on the row
 * opens the user's home, the button the private chat.
 */
public class UserRecommendUserVhBindingImpl extends RecommendUserBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 line up with the base constructor's view arguments; slot 0 is the root
     * ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarView, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.followIcon, 3);
        sViewsWithIds.put(R.id.vipIcon, 4);
        sViewsWithIds.put(R.id.genderIcon, 5);
        sViewsWithIds.put(R.id.infoLayout, 6);
        sViewsWithIds.put(R.id.nameText, 7);
        sViewsWithIds.put(R.id.followButton, 8);
        sViewsWithIds.put(R.id.tagText, 9);
        sViewsWithIds.put(R.id.descText, 10);
    }

    /**
     * Kept as a field because each bind pass sets the row's own click action on it.
     */
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public UserRecommendUserVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private UserRecommendUserVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched.
        super(bindingComponent, root, 0, (SuperImageView) bindings[1], (BLView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7],
                (BLTextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, distinct from the variable's 0x1, so the 0x3 mask in executeBindings
            // catches either cause.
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
        // Any other id returns false, so the caller learns that this layout has no such variable.
        if (BR.EVENT_LOAD == variableId) {
            mViewModel = (RecommendUserVH) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.EVENT_LOAD);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendUserVH vm = mViewModel;
        // After setVariable the flags are 0x1 and after invalidateAll they are 0x2; either gives a
        // nonzero mask. With a null model nothing is touched, and the views keep their previous
        // content.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            ViewExtKt.setOnClickAction(rootLayout, vm.getClickItem());
            ViewExtKt.setOnClickAction(followButton, vm.getClickPrivateChat());
            // Only the URL is passed; all ten remaining option arguments are null.
            ImageViewExtKt.loadImage(avatarView, vm.getAvatarUrl(), null, null, null, null, null, null, null, null, null, null);
            ImageViewBindingAdapter.setImageDrawable(genderIcon, vm.getDrawableGender());
            // The layout behind the name row takes its background resource from the gender id,
            // which pairs it with the gender icon.
            ViewExtKt.setBackgroundResId(infoLayout, vm.getGenderResId());
            // getRealNameTag supplies a visibility value directly, so the model decides whether
            // vipIcon shows.
            vipIcon.setVisibility(vm.getRealNameTag());
            TextViewBindingAdapter.setText(nameText, vm.getNick());
            TextViewBindingAdapter.setText(tagText, vm.getIpTerritoryText());
            // The model's value is applied as the visibility, so it decides whether the IP
            // territory text appears.
            tagText.setVisibility(vm.getShowIpAddress());
            TextViewBindingAdapter.setText(descText, vm.getMoment());
        }
    }
}
