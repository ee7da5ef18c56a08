/*
 * Abstract binding base with no view fields, only a public mutable ActionItemModel viewModel; the
 * constructor just forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.itemmodel.ActionItemModel;

public abstract class ContentBinding extends ViewDataBinding {
	public ActionItemModel viewModel;

	public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
