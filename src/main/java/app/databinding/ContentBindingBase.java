/*
 * Abstract binding base that adds a contentViewModel reference of type TagItemModel to the
 * ViewDataBinding state.
 */
package app.databinding;

import android.view.View;

import userinfo.TagItemModel;

public abstract class ContentBindingBase extends androidx.databinding.ViewDataBinding {
    public TagItemModel contentViewModel;

    public ContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
