/*
 * Declares the seven views of the intimacy dialog as final fields, plus the view model variable.
 * IntimacyDialogBindingImpl passes in the views it finds by id and implements setViewModel, which
 * stores the model here and schedules a rebind. The views stay fixed for the binding's lifetime,
 * while the model can be replaced at any time.
 */
package com.app.user.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views and variable of layout ic_intimacy_dialog. */
public abstract class IntimacyDialogBinding extends ViewDataBinding {
    public final android.widget.TextView levelTitleText;
    public final android.widget.ImageView questionButton;
    public final android.widget.TextView degreeText;
    public final android.widget.TextView levelText;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView nextLevelText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Protected so the subclass setter can write it. It is null until setViewModel runs, and
     * getViewModel returns that null.
     */
    protected com.app.user.relation.ui.intimacy.detail.IntimacyDialogVM viewModel;

    protected IntimacyDialogBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView levelTitleText,
            android.widget.ImageView questionButton,
            android.widget.TextView degreeText,
            android.widget.TextView levelText,
            android.widget.ProgressBar progressBar,
            android.widget.TextView nextLevelText,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.levelTitleText = levelTitleText;
        this.questionButton = questionButton;
        this.degreeText = degreeText;
        this.levelText = levelText;
        this.progressBar = progressBar;
        this.nextLevelText = nextLevelText;
        this.recyclerView = recyclerView;
    }

    /**
     * An implementation must store the model in viewModel before rebinding, because getViewModel
     * reads only that field.
     */
    public abstract void setViewModel(com.app.user.relation.ui.intimacy.detail.IntimacyDialogVM viewModel);

    public com.app.user.relation.ui.intimacy.detail.IntimacyDialogVM getViewModel() {
        return viewModel;
    }
}
