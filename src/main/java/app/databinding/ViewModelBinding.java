/*
 * Declares a binding base with no view fields and a BlockedUserItemModel slot that the constructor
 * leaves null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.block.BlockedUserItemModel;

public abstract class ViewModelBinding extends ViewDataBinding {

    public BlockedUserItemModel mViewModel;

    public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
