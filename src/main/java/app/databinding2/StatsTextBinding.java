package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * DataBinding类
 */
public abstract class StatsTextBinding extends ViewDataBinding {

    /**
     * All seven are TextViews, so mixing up constructor arguments is not caught by casts.
     */
    public final TextView textViewType;
    public final TextView viewHint;
    public final TextView viewTitle;
    public final TextView viewSubTitle;
    public final TextView viewLabel;
    public final TextView viewValue;
    public final TextView textViewWithSpaceAndIndicator;

    /**
     * Each argument is stored in the field of the same position.
     */
    public StatsTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textViewType
            , TextView viewHint
            , TextView viewTitle
            , TextView viewSubTitle
            , TextView viewLabel
            , TextView viewValue
            , TextView textViewWithSpaceAndIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewType = textViewType;
        this.viewHint = viewHint;
        this.viewTitle = viewTitle;
        this.viewSubTitle = viewSubTitle;
        this.viewLabel = viewLabel;
        this.viewValue = viewValue;
        this.textViewWithSpaceAndIndicator = textViewWithSpaceAndIndicator;
    }

}
