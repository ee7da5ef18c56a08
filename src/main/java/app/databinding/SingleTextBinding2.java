/*
 * Abstract binding base that holds one title TextView and a public DynamicTitleItemModel slot that
 * this class never assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import userinfo.DynamicTitleItemModel;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    public final TextView titleText;

    public DynamicTitleItemModel viewModel;


    public SingleTextBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
