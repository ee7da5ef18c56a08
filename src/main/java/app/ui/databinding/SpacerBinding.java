/*
 * Holds a single Space view. The constructor stores it and forwards the rest to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class SpacerBinding extends ViewDataBinding {
    public final Space spacer;

    public SpacerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Space spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
    }

}
