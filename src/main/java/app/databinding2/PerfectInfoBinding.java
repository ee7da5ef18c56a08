package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.main.home.PerfectInfoViewModel;

/**
 * Abstract holder for eighteen views plus a view model. The fields are final, so the views are
 * fixed for the binding's lifetime.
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
    public final androidx.appcompat.widget.AppCompatEditText inputEdit;
    public final android.widget.TextView submitText;
    public final android.view.View submitDivider;
    public final android.widget.TextView hintText;
    public final android.widget.TextView errorText;
    public final android.widget.TextView footerText;

    /**
     * The eighteen arguments are matched to fields only by position. For example, the sixth
     * (appCompatImageView2) becomes avatarImage, and the eleventh and twelfth become arrowImage
     * and arrowImageSecond. A caller that reorders same-typed arguments binds the wrong views, and
     * no cast catches it.
     */
    public PerfectInfoBinding(Object bindingComponent, View root, int fieldCount
            , androidx.appcompat.widget.AppCompatImageView appCompatImageView
            , android.widget.TextView textView
            , android.view.View divider
            , android.widget.TextView textView2
            , android.view.View divider2
            , androidx.appcompat.widget.AppCompatImageView appCompatImageView2
            , android.widget.TextView textView3
            , android.view.View divider3
            , android.widget.TextView textView4
            , android.view.View divider4
            , androidx.appcompat.widget.AppCompatImageView appCompatImageView3
            , androidx.appcompat.widget.AppCompatImageView appCompatImageView4
            , androidx.appcompat.widget.AppCompatEditText appCompatEditText
            , android.widget.TextView textView5
            , android.view.View divider5
            , android.widget.TextView textView6
            , android.widget.TextView textView7
            , android.widget.TextView textView8
    ) {
        super(bindingComponent, root, fieldCount);
        this.backImage = appCompatImageView;
        this.titleText = textView;
        this.titleDivider = divider;
        this.nameText = textView2;
        this.nameDivider = divider2;
        this.avatarImage = appCompatImageView2;
        this.ageText = textView3;
        this.ageDivider = divider3;
        this.cityText = textView4;
        this.cityDivider = divider4;
        this.arrowImage = appCompatImageView3;
        this.arrowImageSecond = appCompatImageView4;
        this.inputEdit = appCompatEditText;
        this.submitText = textView5;
        this.submitDivider = divider5;
        this.hintText = textView6;
        this.errorText = textView7;
        this.footerText = textView8;
    }

    /**
     * Plain public field with no setter here. Assigning it marks nothing dirty and requests no
     * rebind.
     */
    public PerfectInfoViewModel viewModel;

}
