/*
 * Abstract binding for a scrollable profile layout, fixed in the constructor: an avatar image, a
 * status bar holder, a NestedScrollView, and text views for the title, name, age, height, weight
 * and location.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.state2.CommunityConditionViewModel;

import com.basic.view.StatusBarHolderView;

public abstract class ProfileDetailBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final TextView ageView;
    public final TextView heightView;
    public final TextView locationView;
    public final TextView nameView;
    public final NestedScrollView scrollView;
    public final StatusBarHolderView statusBarHolder;
    public final TextView titleView;
    /**
     * The only non-final field, typed as CommunityConditionViewModel, and null until it is
     * assigned outside this class.
     */
    public CommunityConditionViewModel viewModel;
    public final TextView weightView;

    /**
     * The avatar comes first and the location text last. The six TextView parameters share one
     * type, so the compiler does not check their order.
     */
    public ProfileDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarView, NestedScrollView scrollView, StatusBarHolderView statusBarHolder, TextView titleView, TextView nameView, TextView ageView, TextView heightView, TextView weightView, TextView locationView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.scrollView = scrollView;
        this.statusBarHolder = statusBarHolder;
        this.titleView = titleView;
        this.nameView = nameView;
        this.ageView = ageView;
        this.heightView = heightView;
        this.weightView = weightView;
        this.locationView = locationView;
    }
}
