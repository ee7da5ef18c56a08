/*
 * Binds a post-detail layout to a PostsDetailsVM. Twenty-three observable fields of the model,
 * each registered as its own local field, fill texts, visibilities, two images and a status badge,
 * and three click actions are wired from the model. Bits 0 to 22 of mDirtyFlags mark those fields,
 * bit 23 marks a new model and bit 24 a full invalidate. Once a model is set, each pass reads and
 * re-registers every field. The flags only decide whether the two images reload and whether the
 * click actions are rebound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.extensions.ImageViewExtKt;
import app.extensions.ViewExtKt;
import com.app.user.blind_date.community.mine_posts.PostsDetailsVM;
import com.app.user.view.AvatarDecorateView;
import com.basic.view.StatusBarHolderView;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.blind.date.pan.xin.R;
import com.basic.view.FlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds layout activity_mine_posts_details to a post's detail (PostsDetailsVM): the title bar, the
 * poster's avatar, nick, marks and review status, the post's texts and visits, and the bar to chat.
 */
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

    // The detail's observable fields, one local field each.
    private static final int FIELD_COUNT = 23;
    /**
     * Seven views without ids (slots 27 to 33), found by mapBindings through their binding tags.
     * They show the four verification marks, the status badge, the register time and the last
     * visit.
     */
    private final TextView mboundView27;
    private final TextView mboundView28;
    private final TextView mboundView29;
    private final TextView mboundView30;
    private final TextView mboundView31;
    private final TextView mboundView32;
    private final TextView mboundView33;

    private long mDirtyFlags = -1;

    public PostsDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 34 slots: the root, 26 id-mapped views and the seven tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private PostsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // FIELD_COUNT reserves listener slots 0 to 22, matching the local field ids passed to
        // watch below.
        super(bindingComponent, root, FIELD_COUNT,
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
        ((LinearLayout) bindings[0]).setTag(null);
        mboundView27 = (TextView) bindings[27];
        mboundView28 = (TextView) bindings[28];
        mboundView29 = (TextView) bindings[29];
        mboundView30 = (TextView) bindings[30];
        mboundView31 = (TextView) bindings[31];
        mboundView32 = (TextView) bindings[32];
        mboundView33 = (TextView) bindings[33];
        // Clears the binding tags on the seven tagged views, as was done for the root, once their
        // references are stored.
        for (int i = 27; i <= 33; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 24 (1L << 24). Together with bit 23 it makes up the 3L << FIELD_COUNT
            // mask that forces the image reloads and click rebinding.
            mDirtyFlags = 1L << (FIELD_COUNT + 1);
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
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            mViewModel = (PostsDetailsVM) variable;
            synchronized (this) {
                // Bit 23 marks a new model, so the next pass reloads the images and rebinds the
                // click actions.
                mDirtyFlags |= 1L << FIELD_COUNT;
            }
            // Tells listeners registered on this binding that its viewModel property changed, then
            // schedules a rebind.
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // The local field id is the bit index: a change to field 13, the summary, sets 1L <<
            // 13 = 8192. Only bit 2 is tested later; the other field bits just mark the binding as
            // pending.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostsDetailsVM vm = mViewModel;
        // Without a model, no field is registered and every view keeps its current state.
        if (vm == null) return;
        TextViewBindingAdapter.setText(titleBarText, watch(0, vm.getTitle()));
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing value shows
        // the view.
        thumbView.setVisibility(safeUnbox(watch(1, vm.getOwnerVisibility())));
        String avatarUrl = watch(2, vm.getAvatarUrl());
        // Example: if only the avatar URL changed, dirtyFlags is 4 and 4 & (4 | 3L << 23) is
        // non-zero, so both images reload. A change to field 13 alone gives 8192 and skips the
        // reload.
        if ((dirtyFlags & (4L | (3L << FIELD_COUNT))) != 0) {
            // The same URL feeds both the photo and the thumbnail. The remaining arguments of
            // loadImage are passed as null.
            ImageViewExtKt.loadImage(photoView, avatarUrl, null, null, null, null, null, null, null, null, null, null);
            ImageViewExtKt.loadImage(thumbView, avatarUrl, null, null, null, null, null, null, null, null, null, null);
        }
        // The decoration value is pushed to the avatar view on every pass, not only when field 3
        // changes.
        avatarView.updateDecorateState(watch(3, vm.getAvatarDecorate()));
        TextViewBindingAdapter.setText(nameText, watch(4, vm.getNickname()));
        // Fields 5 to 8 are visibility codes for four marks shown in the tagged text views 27 to
        // 30, with null unboxed to 0.
        mboundView27.setVisibility(safeUnbox(watch(5, vm.getRealNameVerified())));
        mboundView28.setVisibility(safeUnbox(watch(6, vm.getFaceVerified())));
        mboundView29.setVisibility(safeUnbox(watch(7, vm.getMobileVerified())));
        mboundView30.setVisibility(safeUnbox(watch(8, vm.getWechatVerified())));
        TextViewBindingAdapter.setText(mboundView31, watch(9, vm.getStatusText()));
        Integer statusColor = watch(10, vm.getStatusColor());
        // A null colour leaves the badge's current text colour unchanged. Text, background and
        // visibility are written even when they are null.
        if (statusColor != null) mboundView31.setTextColor(statusColor);
        mboundView31.setBackground(watch(11, vm.getStatusBackground()));
        mboundView31.setVisibility(safeUnbox(watch(12, vm.getStatusBadgeVisibility())));
        TextViewBindingAdapter.setText(contentText, watch(13, vm.getSummary()));
        TextViewBindingAdapter.setText(likeCountText, watch(14, vm.getLocation()));
        TextViewBindingAdapter.setText(commentCountText, watch(15, vm.getHometown()));
        TextViewBindingAdapter.setText(mboundView32, watch(16, vm.getRegisterTime()));
        TextViewBindingAdapter.setText(mboundView33, watch(17, vm.getLastVisit()));
        TextViewBindingAdapter.setText(shareCountText, watch(18, vm.getVisitCount()));
        // Field 19 sets the visibility of the whole bottom bar, and field 20 sets that of the
        // follow text.
        bottomBar.setVisibility(safeUnbox(watch(19, vm.getPhotoVisibility())));
        followText.setVisibility(safeUnbox(watch(20, vm.getChatVisibility())));
        timeText.setVisibility(safeUnbox(watch(21, vm.getOnlineVisibility())));
        // timeText takes both field 21's visibility and field 22's text.
        TextViewBindingAdapter.setText(timeText, watch(22, vm.getLastOnline()));
        // Click actions depend on the model object, not on its fields. They are rebound only for a
        // new model (bit 23) or a full invalidate (bit 24).
        if ((dirtyFlags & (3L << FIELD_COUNT)) != 0) {
            ViewExtKt.setOnClickAction(backImage, vm.getRetryClickListener());
            ViewExtKt.setOnClickAction(moreImage, vm.getOnClickPreStep());
            ViewExtKt.setOnClickAction(followText, vm.getDeleteClickListener());
        }
    }

    /**
     * Registers the field under the given local field id, so a later change reaches onFieldChange
     * with that id, then returns the field's current value. Registering the same observable again
     * under the same id keeps a single listener.
     */
    private <T> T watch(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field.get();
    }
}
