package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import android.widget.Space;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.user.relation.ui.intimacy.PrivateChatIntimacyAVM;
import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;
import com.app.user.view.IntimacyView;
import com.basic.view.SuperImageView;
import com.opensource.svgaplayer.SVGAImageView;

/** Binds layout ic_include_private_chat_intimacy. */
public class IcIncludePrivateChatIntimacyBindingImpl extends IcIncludePrivateChatIntimacyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    public IcIncludePrivateChatIntimacyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private IcIncludePrivateChatIntimacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AvatarDConstraintLayout) bindings[1], (AvatarDConstraintLayout) bindings[2],
                (AvatarDecorateView) bindings[3], (Space) bindings[4], (AvatarDecorateView) bindings[5],
                (IntimacyView) bindings[6], (SuperImageView) bindings[7], (SuperImageView) bindings[8],
                (SVGAImageView) bindings[9], (SVGAImageView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
        ((FrameLayout) bindings[0]).setTag(null);
        for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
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
    public void setIntimacyViewModel(PrivateChatIntimacyAVM intimacyViewModel) {
        mIntimacyViewModel = intimacyViewModel;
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
