/*
 * Abstract data binding base for a pair of text views, with a TurntableLevel field and an abstract
 * setter for it.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.room.turntable.TurntableLevel;

public abstract class TextPairBinding extends ViewDataBinding {

    public final TextView leftText;
    public TurntableLevel itemVM;
    public final TextView rightText;

    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView leftText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * itemVM is not assigned anywhere in this class, so it stays null until something such as a
     * subclass's version of this method sets it.
     */
    public abstract void setItemVM(TurntableLevel Vm);

}
