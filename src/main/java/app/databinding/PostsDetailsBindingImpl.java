package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.user.view.AvatarDecorateView;
import com.basic.view.StatusBarHolderView;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.blind.date.pan.xin.R;
import com.basic.view.FlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/** Binds layout activity_mine_posts_details: its views by id. */
public class PostsDetailsBindingImpl extends PostsDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomBar, 1);
        sViewsWithIds.put(R.id.avatarView, 2);
        sViewsWithIds.put(R.id.backImage, 3);
        sViewsWithIds.put(R.id.coverImage, 4);
        sViewsWithIds.put(R.id.moreImage, 5);
        sViewsWithIds.put(R.id.photoView, 6);
        sViewsWithIds.put(R.id.shareImage, 7);
        sViewsWithIds.put(R.id.thumbView, 8);
        sViewsWithIds.put(R.id.likeImage, 9);
        sViewsWithIds.put(R.id.commentImage, 10);
        sViewsWithIds.put(R.id.contentLayout, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.headerLayout, 13);
        sViewsWithIds.put(R.id.postList, 14);
        sViewsWithIds.put(R.id.spacer, 15);
        sViewsWithIds.put(R.id.statusBar, 16);
        sViewsWithIds.put(R.id.titleText, 17);
        sViewsWithIds.put(R.id.tagsView, 18);
        sViewsWithIds.put(R.id.nameText, 19);
        sViewsWithIds.put(R.id.timeText, 20);
        sViewsWithIds.put(R.id.contentText, 21);
        sViewsWithIds.put(R.id.likeCountText, 22);
        sViewsWithIds.put(R.id.commentCountText, 23);
        sViewsWithIds.put(R.id.shareCountText, 24);
        sViewsWithIds.put(R.id.followText, 25);
        sViewsWithIds.put(R.id.titleBarText, 26);
    }

    private long mDirtyFlags = -1;

    public PostsDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private PostsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (AvatarDecorateView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (RoundedImageView) bindings[6],
                (ImageView) bindings[7],
                (RoundedImageView) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[10],
                (ConstraintLayout) bindings[11],
                (NestedScrollView) bindings[12],
                (RelativeLayout) bindings[13],
                (SuperRecyclerView) bindings[14],
                (Space) bindings[15],
                (StatusBarHolderView) bindings[16],
                (TextView) bindings[17],
                (FlowLayout) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (TextView) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (TextView) bindings[24],
                (TextView) bindings[25],
                (TextView) bindings[26]);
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
