/*
 * Abstract binding base with four TextViews as final fields and a RoomTwoAVM held in mViewModel.
 * The constructor only stores the views, and subclasses must implement setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.room.two.RoomTwoAVM;

public abstract class RoomTwoInfoBinding extends ViewDataBinding {

    public RoomTwoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView nameText,TextView titleText, TextView contentText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.titleText = titleText;
        this.contentText = contentText;
        this.actionText = actionText;
    }

    public final TextView nameText;
    public final TextView titleText;
    public final TextView contentText;
    public final TextView actionText;
    public RoomTwoAVM mViewModel;
    /**
     * Subclasses implement this, since the base class itself never writes mViewModel.
     */
    public abstract void setViewModel(RoomTwoAVM viewModel);
}
