/*
 * Abstract binding base for a layout of six image views, a title, a banner image and a root
 * LinearLayout. A subclass passes in the mapped views, and the constructor stores them in public
 * final fields that callers reach directly. The model is exposed as the imageModel field and is
 * set through the abstract setModel, whose behaviour the subclass defines.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.room.bottombar.MicBarViewModel;

import com.basic.view.SuperImageView;

@SuppressWarnings("deprecation")
public abstract class ImageListBinding extends  ViewDataBinding {

  
  // views
  @NonNull
  public final ImageView ivOne;
  @NonNull
  public final ImageView ivTwo;
  @NonNull
  public final ImageView ivThree;
  @NonNull
  public final ImageView ifFour;
  @NonNull
  public final ImageView ivFive;
  @NonNull
  public final ImageView ivSix;
  @NonNull
  public final LinearLayout llRoot;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final SuperImageView ivBanner;

  
  /**
   * Public and mutable; nothing in this class assigns it.
   */
  public MicBarViewModel imageModel;
  
  public ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivOne
      , ImageView ivTwo
      , ImageView ivThree
      , ImageView ifFour
      , ImageView ivFive
      , ImageView ivSix
      , LinearLayout llRoot
      , TextView tvTitle
      , SuperImageView ivBanner
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.ivThree = ivThree;
    this.ifFour = ifFour;
    this.ivFive = ivFive;
    this.ivSix = ivSix;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
    this.ivBanner = ivBanner;
  }

  public abstract void setModel(@Nullable MicBarViewModel model);
  
}
