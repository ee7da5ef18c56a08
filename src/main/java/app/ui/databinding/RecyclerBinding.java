/*
 * Abstract data binding base that holds a SuperRecyclerView with count and title text views, plus
 * a mutable RecordHeaderVM field.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.basic.view.recycler_view.SuperRecyclerView;
import turntable.RecordHeaderVM;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final SuperRecyclerView recyclerView;
    /**
     * Not assigned by the constructor, so it is null until a subclass or caller sets it.
     */
    public RecordHeaderVM recyclerVM;
    public final TextView countText;
    public final TextView titleText;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperRecyclerView recyclerView, TextView countText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.titleText = titleText;
    }

}
