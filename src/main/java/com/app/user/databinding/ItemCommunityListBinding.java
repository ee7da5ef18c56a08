/*
 * Declares three views found by id, typed only as View, plus the CommunityListVH variable that
 * setViewModel stores and getViewModel returns.
 */
package com.app.user.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.user.blind_date.community.list.CommunityListVH;

/** The views and variable of layout item_community_list. */
public abstract class ItemCommunityListBinding extends ViewDataBinding {
    public final View identity;
    public final View isOnline;
    /**
     * ItemCommunityListBindingImpl casts this view to TextView to set its text, so the view with
     * this id must be a TextView in the layout.
     */
    public final View last_online_at;
    protected CommunityListVH viewModel;

    protected ItemCommunityListBinding(Object bindingComponent, View root, int localFieldCount,
            View identity,
            View isOnline,
            View last_online_at) {
        super(bindingComponent, root, localFieldCount);
        this.identity = identity;
        this.isOnline = isOnline;
        this.last_online_at = last_online_at;
    }

    public abstract void setViewModel(CommunityListVH viewModel);

    public CommunityListVH getViewModel() {
        return viewModel;
    }
}
