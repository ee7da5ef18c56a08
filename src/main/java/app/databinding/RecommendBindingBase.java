/*
 * Holds the recommend item's nickname and subtitle texts, its bottom view and a slot for the view
 * holder, and inflates the item layout into a new binding. setVh is left to the subclass; getVh
 * returns mVh, which is null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.user.blind_date.community.list.CommunityRecommendVH;
import com.blind.date.pan.xin.R;

/** The views and variables of layout item_community_recommend, bound by CommunityRecommendItemBinding. */
public abstract class RecommendBindingBase extends ViewDataBinding {
    public final TextView textSubtitle;
    public final TextView textNickname;
    public final View viewRecommendBottom;
    protected CommunityRecommendVH mVh;

    protected RecommendBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView textSubtitle,
            TextView textNickname,
            View viewRecommendBottom) {
        super(bindingComponent, root, localFieldCount);
        this.textSubtitle = textSubtitle;
        this.textNickname = textNickname;
        this.viewRecommendBottom = viewRecommendBottom;
    }

    public abstract void setVh(CommunityRecommendVH mVh);

    public CommunityRecommendVH getVh() {
        return mVh;
    }

    /**
     * Uses the default component from DataBindingUtil. With attachToRoot false, the parent only
     * supplies layout params and the view is returned unattached, as with LayoutInflater.
     */
    public static RecommendBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_community_recommend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
