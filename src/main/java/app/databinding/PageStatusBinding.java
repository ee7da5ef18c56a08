/*
 * Abstract binding base for a page-status layout. It keeps an image view, a RelativeLayout
 * container and a title text view as final fields, assigned once by the constructor after
 * ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PageStatusBinding extends ViewDataBinding {
	public final ImageView imageView;

	public final RelativeLayout container;

	public final TextView titleView;

	public PageStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RelativeLayout container, TextView titleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
		this.container = container;
		this.titleView = titleView;
	}
}
