package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.ProfileViewModel;

/**
 * Holds the profile views and the ProfileViewModel set by a subclass.
 */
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
     * Text views are assigned by position, not in field order: name, phone, age, school, job,
     * height, weight, income, hobby, sign, city, country. All share one type, so a wrong order
     * still compiles but shows data in the wrong view.
     */
    public ProfileInfoBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = imageView;
        this.tvName = textView;
        this.tvPhone = textView2;
        this.tvAge = textView3;
        this.tvSchool = textView4;
        this.tvJob = textView5;
        this.tvHeight = textView6;
        this.tvWeight = textView7;
        this.tvIncome = textView8;
        this.tvHobby = textView9;
        this.tvSign = textView10;
        this.tvCity = textView11;
        this.tvCountry = textView12;
    }
}
