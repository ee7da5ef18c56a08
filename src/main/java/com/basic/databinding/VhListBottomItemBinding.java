/*
 * Abstract binding of a bottom-sheet list row: it exposes textView and keeps the ItemVH variable,
 * which a subclass stores in setVh and getVh returns, null until set.
 */
package com.basic.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.basic.dialog.ListBottomDialog.ItemVH;

/** The views and variable of layout vh_list_bottom_item. */
public abstract class VhListBottomItemBinding extends ViewDataBinding {
    public final TextView textView;
    protected ItemVH vh;

    protected VhListBottomItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setVh(ItemVH vh);

    public ItemVH getVh() {
        return vh;
    }
}
