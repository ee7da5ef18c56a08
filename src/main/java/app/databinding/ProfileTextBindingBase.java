/*
 * Abstract binding base holding five text views and a divider, all final and assigned once in the
 * constructor. The constructor takes the texts in the order first, fourth, fifth, second, third,
 * so a subclass must pass its views in that parameter order, not by the numbering in the names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ProfileTextBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView fifthTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    /**
     * Typed as a plain View, so any view kind can serve as the divider.
     */
    @NonNull
    public final View dividerView;

    public ProfileTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstTextView
        , TextView fourthTextView
        , TextView fifthTextView
        , TextView secondTextView
        , TextView thirdTextView
        , View dividerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.dividerView = dividerView;
    }

}
