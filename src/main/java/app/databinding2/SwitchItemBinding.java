/*
 * Abstract binding base that keeps a SwitchCompat and its label as public final fields, set once
 * from the views a subclass passes in; no variable or setter is declared.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("deprecation")
public abstract class SwitchItemBinding  extends  ViewDataBinding{


    // views
    @NonNull
    public final SwitchCompat switchCompat;
    @NonNull
    public final TextView tvLabel;


    public SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SwitchCompat switchCompat
            , TextView tvLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.switchCompat = switchCompat;
        this.tvLabel = tvLabel;
    }
}
