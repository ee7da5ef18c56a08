package com.app.user.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.app.user.complaint.ComplaintViewModel;

/** The views and variable of layout activity_complaint_detail. */
public abstract class ActivityComplaintDetailBinding extends ViewDataBinding {
    public final View basic;
    public final View orderRecord;
    public final RecyclerView recyclerView;
    protected ComplaintViewModel viewModel;

    protected ActivityComplaintDetailBinding(Object bindingComponent, View root, int localFieldCount,
            View basic,
            View orderRecord,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.basic = basic;
        this.orderRecord = orderRecord;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ComplaintViewModel viewModel);

    public ComplaintViewModel getViewModel() {
        return viewModel;
    }
}
