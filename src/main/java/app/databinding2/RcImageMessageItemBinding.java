/*
 * Abstract base binding for an image-message item. It keeps six views in final fields and offers
 * inflate helpers that create the layout rc_image_message_item_custom and return its binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.basic.view.SuperImageView;
import com.blind.date.pan.xin.R;

public abstract class RcImageMessageItemBinding extends ViewDataBinding {

    public final SuperImageView imageView;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout rootLayout;
    public final TextView messageText;
    public final View divider;

    public RcImageMessageItemBinding(Object bindingComponent, View root, int localFieldCount, SuperImageView imageView, LinearLayout contentLayout, ProgressBar progressBar, RelativeLayout rootLayout, TextView messageText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.divider = divider;
    }

    @Deprecated
    public static RcImageMessageItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (RcImageMessageItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.rc_image_message_item_custom, null, false, bindingComponent);
    }

    public static RcImageMessageItemBinding inflate(LayoutInflater layoutInflater) {
        // Passes the default component from DataBindingUtil, which is null unless one has been
        // set.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
