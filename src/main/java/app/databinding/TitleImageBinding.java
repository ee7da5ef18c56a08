/*
 * Abstract binding base for a layout with a SuperImageView and two text views. These are kept as
 * final fields that the constructor assigns after passing the binding component, root and field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.basic.view.SuperImageView;

public abstract class TitleImageBinding extends ViewDataBinding {
	public final SuperImageView superImageView;

	public final TextView firstText;

	public final TextView secondText;

	public TitleImageBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperImageView superImageView, TextView firstText, TextView secondText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.superImageView = superImageView;
		this.firstText = firstText;
		this.secondText = secondText;
	}
}
