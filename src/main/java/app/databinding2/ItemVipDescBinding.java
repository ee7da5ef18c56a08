/*
 * Gives a profile item layout typed access to eight TextViews and a top and a bottom
 * RelativeLayout, all assigned once in the constructor. It also adds a ProfileViewModel slot that
 * a concrete binding fills through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.ProfileViewModel;

public abstract class ItemVipDescBinding extends ViewDataBinding {

    public final TextView tvName;
    public final TextView tvAge;
    public final TextView tvHeight;
    public final TextView tvCity;
    public final TextView tvJob;
    public final TextView tvEducation;
    public final TextView tvMarriage;
    public final TextView tvIncome;
    public final RelativeLayout layoutTop;
    public final RelativeLayout layoutBottom;

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public ProfileViewModel viewModel;

    public ItemVipDescBinding(Object bindingComponent, View root, int localFieldCount,
                               TextView tvName, TextView tvAge, TextView tvHeight, TextView tvCity, TextView tvJob, TextView tvEducation, TextView tvMarriage, TextView tvIncome, RelativeLayout layoutTop, RelativeLayout layoutBottom) {
        super(bindingComponent, root, localFieldCount);

        this.tvName = tvName;
        this.tvAge = tvAge;
        this.tvHeight = tvHeight;
        this.tvCity = tvCity;
        this.tvJob = tvJob;
        this.tvEducation = tvEducation;
        this.tvMarriage = tvMarriage;
        this.tvIncome = tvIncome;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
    }

    /**
     * Abstract here, so the concrete binding decides how the model is stored and when the views
     * refresh.
     */
    public abstract void setViewModel(ProfileViewModel viewModel);

}
