package com.app.user.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.app.user.relation.ui.intimacy.detail.IntimacyDialogVM;

/** The views and variable of layout ic_intimacy_dialog. */
public abstract class IntimacyDialogBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected IntimacyDialogVM viewModel;

    protected IntimacyDialogBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(IntimacyDialogVM viewModel);

    public IntimacyDialogVM getViewModel() {
        return viewModel;
    }
}
