/*
 * Base binding for a profile info layout. It keeps final references to one icon and twelve text
 * views, supplied by a subclass constructor, and holds a ProfileViewModel that is not assigned
 * here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.ProfileViewModel;

public abstract class ProfileInfoBinding extends ViewDataBinding {
    public ProfileViewModel viewModel;
    public final ImageView ivIcon;
    public final TextView tvAge;
    public final TextView tvCity;
    public final TextView tvCountry;
    public final TextView tvHeight;
    public final TextView tvHobby;
    public final TextView tvIncome;
    public final TextView tvJob;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvSchool;
    public final TextView tvSign;
    public final TextView tvWeight;

    /**
     * Views are taken by position in this order, starting with the icon and then name and phone,
     * which is not the field declaration order; apart from the super call, only field stores
     * happen.
     */
    public ProfileInfoBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, TextView tvName, TextView tvPhone, TextView tvAge, TextView tvSchool, TextView tvJob, TextView tvHeight, TextView tvWeight, TextView tvIncome, TextView tvHobby, TextView tvSign, TextView tvCity, TextView tvCountry) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvAge = tvAge;
        this.tvSchool = tvSchool;
        this.tvJob = tvJob;
        this.tvHeight = tvHeight;
        this.tvWeight = tvWeight;
        this.tvIncome = tvIncome;
        this.tvHobby = tvHobby;
        this.tvSign = tvSign;
        this.tvCity = tvCity;
        this.tvCountry = tvCountry;
    }
}
