/*
 * Declares the typed view references and the view-model slot that UserPersonalInfoVhBindingImpl
 * fills. The subclass constructor passes each view it found in the layout to the constructor here,
 * which keeps it in a final field, so callers reach views without lookups. The view model is
 * written by the subclass setter and read back through getViewModel.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views and variable of layout user_personal_info_vh. */
public abstract class UserPersonalInfoVhBinding extends ViewDataBinding {
    public final com.youth.banner.Banner banner;
    public final com.youth.banner.indicator.CircleIndicator indicator;
    public final android.widget.TextView nickText;
    public final android.widget.TextView visibleIdText;
    public final android.widget.TextView copyButton;
    public final android.widget.TextView closeAccountText;
    public final android.widget.TextView ipTerritoryText;
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout containerLayout;
    public final android.widget.ImageView headerImage;
    /**
     * Protected so the subclass setter can store the value before it schedules a rebind; null
     * until a view model is set.
     */
    protected userinfo.UserPersonalInfoViewModel viewModel;

    protected UserPersonalInfoVhBinding(Object bindingComponent, View root, int localFieldCount,
            com.youth.banner.Banner banner,
            com.youth.banner.indicator.CircleIndicator indicator,
            android.widget.TextView nickText,
            android.widget.TextView visibleIdText,
            android.widget.TextView copyButton,
            android.widget.TextView closeAccountText,
            android.widget.TextView ipTerritoryText,
            androidx.recyclerview.widget.RecyclerView secondRecyclerView,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.LinearLayout containerLayout,
            android.widget.ImageView headerImage) {
        // localFieldCount tells the base class how many observables this binding may register; the
        // subclass passes 1 for its one watched field.
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.indicator = indicator;
        this.nickText = nickText;
        this.visibleIdText = visibleIdText;
        this.copyButton = copyButton;
        this.closeAccountText = closeAccountText;
        this.ipTerritoryText = ipTerritoryText;
        this.secondRecyclerView = secondRecyclerView;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.headerImage = headerImage;
    }

    /**
     * Implementations store the model and schedule a rebind so the views reflect it.
     */
    public abstract void setViewModel(userinfo.UserPersonalInfoViewModel viewModel);

    public userinfo.UserPersonalInfoViewModel getViewModel() {
        return viewModel;
    }
}
