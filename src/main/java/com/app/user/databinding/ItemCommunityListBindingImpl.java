/*
 * Reads 26 observable fields of a CommunityListVH, each under its own local field id from 0 to 25.
 * It writes them into 22 views without ids and three views with ids. mDirtyFlags keeps one bit per
 * field, bit 26 for a new view model and bit 27 for invalidateAll. onFieldChange and the setters
 * set these bits under the binding's monitor, and executeBindings takes and clears them. Most
 * views are rewritten on every pass, but the avatar and the click listeners change only when their
 * gate bits are set.
 */
package com.app.user.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.extensions.ImageViewExtKt;
import app.extensions.ViewExtKt;
import com.app.user.blind_date.community.list.CommunityListVH;
import com.app.user.view.AvatarDecorateView;
import com.blind.date.pan.xin.R;

/**
 * Binds layout item_community_list to a post card (CommunityListVH): the poster's avatar, nick,
 * VIP and identity marks, online state and review status, the post's texts, photos and visits, and
 * the card's detail, report, chat and delete clicks.
 */
public class ItemCommunityListBindingImpl extends ItemCommunityListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 21 hold the views without ids, so the id views take slots 22 to 24 and
        // mapBindings needs 25 slots.
        sViewsWithIds.put(R.id.identity, 22);
        sViewsWithIds.put(R.id.isOnline, 23);
        sViewsWithIds.put(R.id.last_online_at, 24);
    }

    // The observable fields of the card, one local field each.
    private static final int FIELD_COUNT = 26;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final AvatarDecorateView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final ImageView mboundView15;
    private final ImageView mboundView16;
    private final ImageView mboundView17;
    private final TextView mboundView18;
    private final TextView mboundView19;
    private final TextView mboundView20;
    private final View mboundView21;

    /**
     * All bits are set at first; the constructor's invalidateAll then replaces them with bit 27
     * alone.
     */
    private long mDirtyFlags = -1;

    public ItemCommunityListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ItemCommunityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // FIELD_COUNT (26) reserves local fields 0 to 25 for the watch calls. A new watch id must
        // stay below it, or FIELD_COUNT must grow, which also moves the variable bit and the
        // invalidate bit. With 27 as the highest bit, the flags still fit in a long.
        super(bindingComponent, root, FIELD_COUNT,
                (View) bindings[22],
                (View) bindings[23],
                (View) bindings[24]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView1 = (ImageView) bindings[1];
        mboundView2 = (AvatarDecorateView) bindings[2];
        mboundView3 = (TextView) bindings[3];
        mboundView4 = (TextView) bindings[4];
        mboundView5 = (TextView) bindings[5];
        mboundView6 = (TextView) bindings[6];
        mboundView7 = (TextView) bindings[7];
        mboundView8 = (TextView) bindings[8];
        mboundView9 = (TextView) bindings[9];
        mboundView10 = (TextView) bindings[10];
        mboundView11 = (TextView) bindings[11];
        mboundView12 = (TextView) bindings[12];
        mboundView13 = (TextView) bindings[13];
        mboundView14 = (TextView) bindings[14];
        mboundView15 = (ImageView) bindings[15];
        mboundView16 = (ImageView) bindings[16];
        mboundView17 = (ImageView) bindings[17];
        mboundView18 = (TextView) bindings[18];
        mboundView19 = (TextView) bindings[19];
        mboundView20 = (TextView) bindings[20];
        mboundView21 = (View) bindings[21];
        // Clears the tag of every bound view, root included, after the bindings array has been
        // filled from them.
        for (int i = 0; i <= 21; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 27 is set, yet it still passes both gates in executeBindings, because 3L <<
            // 26 covers bits 26 and 27.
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
        if (BR.viewModel == variableId) {
            setViewModel((CommunityListVH) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CommunityListVH viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 26 passes both gates, so a new card reloads the avatar and hooks up the clicks
            // again.
            mDirtyFlags |= 1L << FIELD_COUNT;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Sets the bit that matches the changed field's id, the same id its watch call used.
            // For example, a nick change sets bit 1, which gives flags of 2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a field change during the writes
            // below sets its bit again for a later pass.
            mDirtyFlags = 0;
        }
        CommunityListVH vh = viewModel;
        // With no card, the pass stops before any registration changes. The views keep the last
        // card's values, and that card's fields stay registered.
        if (vh == null) return;
        String avatarUrl = watch(0, vh.getAvatarUrl());
        // The mask is bit 0 plus bits 26 and 27, which is 201326593. A nick change gives flags of
        // 2, and 2 & 201326593 is 0, so the avatar is not reloaded; its URL is still read above so
        // its field stays registered. The decoration is read straight from the card and is not
        // observed, so it refreshes only through this gate.
        if ((dirtyFlags & (1L | (3L << FIELD_COUNT))) != 0) {
            ImageViewExtKt.loadImage(mboundView1, avatarUrl, null, null, null, null, null, null, null, null, null, null);
            mboundView2.updateDecorateState(vh.getAvatarDecoration());
        }
        TextViewBindingAdapter.setText(mboundView3, watch(1, vh.getNick()));
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a field that holds null
        // shows its view.
        mboundView4.setVisibility(safeUnbox(watch(2, vh.getOwnerVisibility())));
        mboundView5.setVisibility(safeUnbox(watch(3, vh.getFaceVisibility())));
        mboundView6.setVisibility(safeUnbox(watch(4, vh.getMobileVisibility())));
        mboundView7.setVisibility(safeUnbox(watch(5, vh.getWechatVisibility())));
        isOnline.setVisibility(safeUnbox(watch(6, vh.getOnlineVisible())));
        last_online_at.setVisibility(safeUnbox(watch(7, vh.getOfflineVisible())));
        // Throws ClassCastException if the last_online_at view is not a TextView.
        TextViewBindingAdapter.setText((TextView) last_online_at, watch(8, vh.getLastOnlineText()));
        TextViewBindingAdapter.setText(mboundView8, watch(9, vh.getStatusText()));
        Integer statusColor = watch(10, vh.getStatusTextColor());
        // A null colour skips the call and leaves the previous colour on the status text.
        if (statusColor != null) mboundView8.setTextColor(statusColor);
        mboundView8.setBackground(watch(11, vh.getStatusBackground()));
        // One review value drives both the status text and the view in slot 20, which carries the
        // delete click.
        int review = safeUnbox(watch(12, vh.getReviewVisibility()));
        mboundView8.setVisibility(review);
        TextViewBindingAdapter.setText(mboundView10, watch(13, vh.getGenderAgeText()));
        TextViewBindingAdapter.setText(mboundView11, watch(14, vh.getLocationText()));
        mboundView11.setVisibility(safeUnbox(watch(15, vh.getLocationVisibility())));
        TextViewBindingAdapter.setText(mboundView12, watch(16, vh.getHometownText()));
        TextViewBindingAdapter.setText(mboundView13, watch(17, vh.getExtraInfo1()));
        TextViewBindingAdapter.setText(mboundView14, watch(18, vh.getExtraInfo2()));
        photo(mboundView15, watch(19, vh.getPhoto1Url()));
        photo(mboundView16, watch(20, vh.getPhoto2Url()));
        photo(mboundView17, watch(21, vh.getPhoto3Url()));
        TextViewBindingAdapter.setText(mboundView18, watch(22, vh.getVisitCountText()));
        // One value shows or hides both the visit count and the view that carries the chat click.
        int notReview = safeUnbox(watch(23, vh.getNotReviewVisibility()));
        mboundView18.setVisibility(notReview);
        mboundView19.setVisibility(notReview);
        mboundView9.setVisibility(safeUnbox(watch(24, vh.getNotReviewInvisible())));
        mboundView20.setVisibility(review);
        mboundView21.setVisibility(safeUnbox(watch(25, vh.getLastItemVisibility())));
        // Listeners are read straight from the card and are not observed. They change only when a
        // new card is set or invalidateAll runs; a field change alone leaves the old listeners in
        // place.
        if ((dirtyFlags & (3L << FIELD_COUNT)) != 0) {
            ViewExtKt.setOnClickAction(mboundView0, vh.getEvvaNixClickListener());
            ViewExtKt.setOnClickAction(mboundView9, vh.getOwnerClickListener());
            ViewExtKt.setOnClickAction(mboundView19, vh.getChatClickListener());
            ViewExtKt.setOnClickAction(mboundView20, vh.getDeleteClickListener());
        }
    }

    /**
     * Registers the field under the id before reading it, so later changes reach onFieldChange
     * with that id. The field itself must not be null, since get is called on it.
     */
    private <T> T watch(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field.get();
    }

    /** A photo slot shows its photo, or stays empty (the card has fewer photos). */
    private static void photo(ImageView view, String url) {
        // A null URL clears the image, so a slot does not keep showing a photo from an earlier
        // card bound to the same views.
        if (url == null) view.setImageDrawable(null);
        else ImageViewExtKt.loadImage(view, url, null, null, null, null, null, null, null, null, null, null);
    }
}
