/*
 * Declares the four text views of the intimacy level row and the IntimacyLevelViewModel they show.
 * setViewModel is left to the implementation, which stores the model in the protected field that
 * getViewModel returns.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views and variable of layout ic_intimacy_vh. */
public abstract class IcIntimacyVhBinding extends ViewDataBinding {
    public final android.widget.TextView levelText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView currentLevelText;
    public final android.widget.TextView upgradeLevelText;
    /**
     * Written only through setViewModel, so it is null until a model is set.
     */
    protected app.relation.viewmodel.IntimacyLevelViewModel viewModel;

    /**
     * localFieldCount is how many observables the subclass registers; the implementation passes 4.
     */
    protected IcIntimacyVhBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView levelText,
            android.widget.TextView titleText,
            android.widget.TextView currentLevelText,
            android.widget.TextView upgradeLevelText) {
        super(bindingComponent, root, localFieldCount);
        this.levelText = levelText;
        this.titleText = titleText;
        this.currentLevelText = currentLevelText;
        this.upgradeLevelText = upgradeLevelText;
    }

    public abstract void setViewModel(app.relation.viewmodel.IntimacyLevelViewModel viewModel);

    public app.relation.viewmodel.IntimacyLevelViewModel getViewModel() {
        return viewModel;
    }
}
