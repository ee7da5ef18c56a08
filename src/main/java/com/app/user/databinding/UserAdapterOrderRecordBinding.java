/*
 * Declares five views of an order record item, plus the OrderRecordVH variable.
 * UserAdapterOrderRecordBindingImpl implements setViewModel by storing the model and requesting a
 * pass, but that pass writes no view. Item content therefore reaches the views only through these
 * fields.
 */
package com.app.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.user.complaint.dialog.OrderRecordVH;

/** The views and variable of layout user_adapter_order_record. */
public abstract class UserAdapterOrderRecordBinding extends ViewDataBinding {
    public final FrameLayout clRoot;
    public final ImageView ivSelected;
    public final TextView tvCoin;
    public final TextView tvDesc;
    public final TextView tvTime;
    /**
     * Null until setViewModel runs; getViewModel returns whatever was last stored.
     */
    protected OrderRecordVH viewModel;

    protected UserAdapterOrderRecordBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout clRoot,
            ImageView ivSelected,
            TextView tvCoin,
            TextView tvDesc,
            TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.clRoot = clRoot;
        this.ivSelected = ivSelected;
        this.tvCoin = tvCoin;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
    }

    public abstract void setViewModel(OrderRecordVH viewModel);

    public OrderRecordVH getViewModel() {
        return viewModel;
    }
}
