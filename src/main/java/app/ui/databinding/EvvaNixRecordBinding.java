/*
 * Abstract base for a record screen binding that stores a status bar holder, refresh layout,
 * recycler view and a nested HeaderBinding for the header, plus an EvvaNixRecordViewModel slot.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.room.blind_date_record.EvvaNixRecordViewModel;
import header.HeaderBinding;
import com.basic.view.StatusBarHolderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class EvvaNixRecordBinding extends ViewDataBinding {
    public final StatusBarHolderView statusBarHolder;
    public final SmartRefreshLayout refreshLayout;
    public final HeaderBinding headerViewModel;
    public final RecyclerView recyclerView;

    public EvvaNixRecordViewModel viewModel;

    /**
     * The recycler view comes first here although it is declared last among the fields; subclasses
     * follow this parameter order.
     */
    public EvvaNixRecordBinding(Object bindingComponent, View root, int localFieldId,
        RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout,
        HeaderBinding headerViewModel,
        StatusBarHolderView statusBarHolder) {
        super(bindingComponent, root, localFieldId);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.headerViewModel = headerViewModel;
        this.statusBarHolder = statusBarHolder;
    }
}
