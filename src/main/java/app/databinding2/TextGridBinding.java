/*
 * Abstract binding base for a grid of fourteen text views, from nickname through to contact
 * fields. The constructor stores each view in a public final field, and a subclass implements
 * setModel to accept the ProfileViewModel. The textModel field is public, and nothing in this
 * class assigns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.profile.ProfileViewModel;

@SuppressWarnings("deprecation")
public abstract class TextGridBinding extends  ViewDataBinding {

  // views
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final TextView tvAge;
  @NonNull
  public final TextView tvHeight;
  @NonNull
  public final TextView tvJob;
  @NonNull
  public final TextView tvIncome;
  @NonNull
  public final TextView tvEducation;
  @NonNull
  public final TextView tvHouse;
  @NonNull
  public final TextView tvCar;
  @NonNull
  public final TextView tvHobby;
  @NonNull
  public final TextView tvMarriage;
  @NonNull
  public final TextView tvTag;
  @NonNull
  public final TextView tvDesc;
  @NonNull
  public final TextView tvPhone;
  @NonNull
  public final TextView tvWechat;

  /**
   * Starts null, and no code in this class writes it.
   */
  public ProfileViewModel textModel;

  /**
   * All fourteen parameters are TextView, so the compiler cannot catch an argument in the wrong
   * position. The order must match the subclass's call exactly, or text is shown in the wrong
   * view.
   */
  public TextGridBinding(Object _bindingComponent, View _root, int _localFieldCount
          , TextView tvNickname
          , TextView tvAge
          , TextView tvHeight
          , TextView tvJob
          , TextView tvIncome
          , TextView tvEducation
          , TextView tvHouse
          , TextView tvCar
          , TextView tvHobby
          , TextView tvMarriage
          , TextView tvTag
          , TextView tvDesc
          , TextView tvPhone
          , TextView tvWechat
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.tvNickname = tvNickname;
    this.tvAge = tvAge;
    this.tvHeight = tvHeight;
    this.tvJob = tvJob;
    this.tvIncome = tvIncome;
    this.tvEducation = tvEducation;
    this.tvHouse = tvHouse;
    this.tvCar = tvCar;
    this.tvHobby = tvHobby;
    this.tvMarriage = tvMarriage;
    this.tvTag = tvTag;
    this.tvDesc = tvDesc;
    this.tvPhone = tvPhone;
    this.tvWechat = tvWechat;
  }

  public abstract void setModel(@Nullable ProfileViewModel model);

}
