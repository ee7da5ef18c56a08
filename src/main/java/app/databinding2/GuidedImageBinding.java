/*
 * Abstract binding base that holds final references to a guideline, a background ImageView, two
 * SuperImageViews and two TextViews, plus a NormalGiftViewModel. The constructor forwards the
 * component, root and observed-field count to ViewDataBinding and stores each view exactly as
 * passed.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.gift.select.NormalGiftViewModel;
import com.basic.view.SuperImageView;

/**
 * DataBinding类
 */
public abstract class GuidedImageBinding extends ViewDataBinding {

    /**
     * Not final and not set by the constructor, so it stays null until code outside this class
     * assigns it.
     */
    public NormalGiftViewModel viewModel;
    public final Guideline guideline;
    public final ImageView bgImageView;
    public final SuperImageView leftImageView;
    public final SuperImageView centerImageView;
    /**
     * Holds a TextView, not an ImageView, so callers can use text methods on it but not image
     * ones.
     */
    public final TextView rightImageView;
    public final TextView titleTextView;

    public GuidedImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline guideline
            , ImageView bgImageView
            , SuperImageView leftImageView
            , SuperImageView centerImageView
            , TextView rightImageView
            , TextView titleTextView) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.bgImageView = bgImageView;
        this.leftImageView = leftImageView;
        this.centerImageView = centerImageView;
        this.rightImageView = rightImageView;
        this.titleTextView = titleTextView;
    }

}
