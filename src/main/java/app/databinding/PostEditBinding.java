/*
 * Abstract binding base for the post editing screen. A subclass constructor supplies the content
 * input, seven images, two relative layouts, a tag row, several text views and a submit view, and
 * the base keeps each in a public final field. The local field count is passed through unchanged,
 * so this class registers no observables itself.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PostEditBinding extends ViewDataBinding {
    public final EditText contentEdit;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final LinearLayout tagLayout;
    public final RelativeLayout layoutOne;
    public final RelativeLayout layoutTwo;
    public final TextView titleText;
    public final ImageView imageSix;
    public final TextView subtitleText;
    public final ImageView imageSeven;
    public final TextView countText;
    public final TextView hintText;
    public final TextView tipText;
    public final TextView ageText;
    public final TextView hometownText;
    public final TextView submitButton;

    public PostEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText contentEdit
        , ImageView imageOne
        , ImageView imageTwo
        , ImageView imageThree
        , ImageView imageFour
        , ImageView imageFive
        , LinearLayout tagLayout
        , RelativeLayout layoutOne
        , RelativeLayout layoutTwo
        , TextView titleText
        , ImageView imageSix
        , TextView subtitleText
        , ImageView imageSeven
        , TextView countText
        , TextView hintText
        , TextView tipText
        , TextView ageText
        , TextView hometownText
        , TextView submitButton
    ) {
        // The super call must come first; it receives the root and sets up the observable slots
        // before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set once here, so its view reference stays fixed for the life of
        // the binding, and a null argument stays null.
        this.contentEdit = contentEdit;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.tagLayout = tagLayout;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.titleText = titleText;
        this.imageSix = imageSix;
        this.subtitleText = subtitleText;
        this.imageSeven = imageSeven;
        this.countText = countText;
        this.hintText = hintText;
        this.tipText = tipText;
        this.ageText = ageText;
        this.hometownText = hometownText;
        this.submitButton = submitButton;
    }
}
