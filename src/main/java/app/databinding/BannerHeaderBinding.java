/*
 * Abstract binding base for a header layout holding a Banner with a CircleIndicator, a header
 * image, a container, two SuperRecyclerViews and six text views. The constructor passes the
 * binding component, root view and local field count to ViewDataBinding, then stores each view in
 * a final field. viewModel is the only non-final field and starts null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.basic.view.recycler_view.SuperRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import userinfo.UserPersonalInfoViewModel;

public abstract class BannerHeaderBinding extends ViewDataBinding {
	public final Banner banner;

	public final CircleIndicator indicator;

	public final ConstraintLayout rootLayout;

	public final View separatorView;

	public final ImageView headerImage;

	public final LinearLayout containerLayout;

	public final SuperRecyclerView recyclerView;

	public final SuperRecyclerView secondRecyclerView;

	public final TextView titleView;

	public final TextView subtitleView;

	public final TextView countView;

	public final TextView timeView;

	public final TextView priceView;

	public final TextView tagView;

	public UserPersonalInfoViewModel viewModel;

	/**
	 * Each view is stored as passed, with no null check. Because the fields are final, a null
	 * argument leaves that field null for the life of the object.
	 */
	public BannerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, CircleIndicator indicator, ConstraintLayout rootLayout, View separatorView, ImageView headerImage, LinearLayout containerLayout, SuperRecyclerView recyclerView, SuperRecyclerView secondRecyclerView, TextView titleView, TextView subtitleView, TextView countView, TextView timeView, TextView priceView, TextView tagView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.banner = banner;
		this.indicator = indicator;
		this.rootLayout = rootLayout;
		this.separatorView = separatorView;
		this.headerImage = headerImage;
		this.containerLayout = containerLayout;
		this.recyclerView = recyclerView;
		this.secondRecyclerView = secondRecyclerView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.countView = countView;
		this.timeView = timeView;
		this.priceView = priceView;
		this.tagView = tagView;
	}
}
