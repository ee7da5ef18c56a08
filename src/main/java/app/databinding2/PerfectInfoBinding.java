/*
 * Abstract holder for eighteen views of a profile-completion screen, plus a mutable view model
 * reference. The constructor hands the component, root and field count to ViewDataBinding and then
 * fills every view field from its arguments, in declaration order. The viewModel field is left for
 * code outside the constructor to set.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.main.home.PerfectInfoViewModel;

/**
 * Text rows are paired with a divider View: titleDivider follows titleText, and the name, age,
 * city and submit rows follow the same pattern. The five dividers are typed as plain View, so any
 * view type fits those parameters.
 */
public abstract class PerfectInfoBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView backImage;
    public final android.widget.TextView titleText;
    public final android.view.View titleDivider;
    public final android.widget.TextView nameText;
    public final android.view.View nameDivider;
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;
    public final android.widget.TextView ageText;
    public final android.view.View ageDivider;
    public final android.widget.TextView cityText;
    public final android.view.View cityDivider;
    public final androidx.appcompat.widget.AppCompatImageView arrowImage;
    public final androidx.appcompat.widget.AppCompatImageView arrowImageSecond;
    /**
     * inputEdit is the only editable view among the fields.
     */
    public final androidx.appcompat.widget.AppCompatEditText inputEdit;
    public final android.widget.TextView submitText;
    public final android.view.View submitDivider;
    public final android.widget.TextView hintText;
    public final android.widget.TextView errorText;
    public final android.widget.TextView footerText;

    /**
     * The eighteen arguments are matched to fields only by position. For example, the sixth
     * fills avatarImage, and the eleventh and twelfth fill arrowImage
     * and arrowImageSecond. A caller that reorders same-typed arguments binds the wrong views, and
     * no cast catches it.
     */
    public PerfectInfoBinding(Object bindingComponent, View root, int fieldCount
            , androidx.appcompat.widget.AppCompatImageView backImage
            , android.widget.TextView titleText
            , android.view.View titleDivider
            , android.widget.TextView nameText
            , android.view.View nameDivider
            , androidx.appcompat.widget.AppCompatImageView avatarImage
            , android.widget.TextView ageText
            , android.view.View ageDivider
            , android.widget.TextView cityText
            , android.view.View cityDivider
            , androidx.appcompat.widget.AppCompatImageView arrowImage
            , androidx.appcompat.widget.AppCompatImageView arrowImageSecond
            , androidx.appcompat.widget.AppCompatEditText inputEdit
            , android.widget.TextView submitText
            , android.view.View submitDivider
            , android.widget.TextView hintText
            , android.widget.TextView errorText
            , android.widget.TextView footerText
    ) {
        // ViewDataBinding is set up first. The field assignments that follow copy each argument
        // unchanged, so a null argument leaves its field null.
        super(bindingComponent, root, fieldCount);
        this.backImage = backImage;
        this.titleText = titleText;
        this.titleDivider = titleDivider;
        this.nameText = nameText;
        this.nameDivider = nameDivider;
        this.avatarImage = avatarImage;
        this.ageText = ageText;
        this.ageDivider = ageDivider;
        this.cityText = cityText;
        this.cityDivider = cityDivider;
        this.arrowImage = arrowImage;
        this.arrowImageSecond = arrowImageSecond;
        this.inputEdit = inputEdit;
        this.submitText = submitText;
        this.submitDivider = submitDivider;
        this.hintText = hintText;
        this.errorText = errorText;
        this.footerText = footerText;
    }

    /**
     * Not final and not set in the constructor, so it stays null until assigned. Nothing in this
     * class reads it.
     */
    public PerfectInfoViewModel viewModel;

}
