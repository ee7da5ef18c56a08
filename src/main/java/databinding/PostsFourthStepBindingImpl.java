package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;
import com.app.user.blind_date.community.mine_posts.PublishPostsVM;

/** Binds layout fragment_posts_fourth_step to PostsFourthStepBinding: its views by id; the PublishPostsVM is held, no expression reads it. */
public class PostsFourthStepBindingImpl extends PostsFourthStepBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ageText, 1);
        sViewsWithIds.put(R.id.locationText, 2);
        sViewsWithIds.put(R.id.hometownText, 3);
        sViewsWithIds.put(R.id.selectLayout, 4);
        sViewsWithIds.put(R.id.nextButton, 5);
    }

    private long mDirtyFlags = -1;

    public PostsFourthStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PostsFourthStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.view.View) bindings[4],
                (android.view.View) bindings[5]);
        ((View) bindings[0]).setTag(null);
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
    public void setVm(PublishPostsVM vm) {
        this.mVm = vm;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof PublishPostsVM) {
            setVm((PublishPostsVM) variable);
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
}
