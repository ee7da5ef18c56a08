/*
 * Abstract binding base that adds a public IntimacyLevelViewModel slot and passes its constructor
 * arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding2 extends ViewDataBinding {
    public app.relation.viewmodel.IntimacyLevelViewModel viewModelHolder;

    public ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
