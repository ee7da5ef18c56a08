/*
 * Abstract binding base holding a Space view plus two separate item.SpaceItem fields, the
 * protected mViewModel and the public viewModel. The constructor sets only spacer.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class SpaceBinding extends ViewDataBinding {
    protected item.SpaceItem mViewModel;
	public final Space spacer;

	public item.SpaceItem viewModel;

	public SpaceBinding(Object _bindingComponent, View _root, int _localFieldCount, Space spacer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.spacer = spacer;
	}
}
