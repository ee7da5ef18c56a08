/*
 * Declares the icon and name views of one rating entry as public final fields, along with the item
 * they show. The subclass stores the item in setItem and schedules a rebind that writes its text.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.room.bean.DialogEvaluationAdapterBean;

/** One rating of the matchmaker rating dialog (room_item_dialog_evaluation): its icon and its name. */
public abstract class EvaluationItemBinding extends ViewDataBinding {
    public final ImageView ivIcon;

    public final TextView tvName;

    /**
     * Protected so setItem in the subclass can write it; null until setItem is called.
     */
    protected DialogEvaluationAdapterBean mItem;

    protected EvaluationItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    /**
     * The implementation shown stores the item, marks it dirty and requests a rebind.
     */
    public abstract void setItem(DialogEvaluationAdapterBean item);
}
