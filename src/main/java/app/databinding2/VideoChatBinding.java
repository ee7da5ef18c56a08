/*
 * Abstract binding base for a video chat screen that holds twenty-six public final references.
 * They are an avatar view, a FaceUnityView, four frames, five image views, three SuperImageView,
 * three AvatarItemBinding objects, an info layout, an RCRelativeLayout, a status bar holder and
 * six text views. The constructor only stores what the subclass passes in, in parameter order, and
 * hands the binding component, root and local field count to ViewDataBinding. The viewModel field
 * is public and mutable, and no setter for it is declared here.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.room.video_call.video_chat.VideoChatUIVM;
import com.app.user.view.AvatarDecorateView;
import com.basic.view.StatusBarHolderView;
import com.basic.view.SuperImageView;
import com.faceunity.nama.ui.FaceUnityView;

@SuppressWarnings("deprecation")
public abstract class VideoChatBinding extends  ViewDataBinding {

  
  // views
  @NonNull
  public final AvatarDecorateView avatarDecorateView;
  @NonNull
  public final FaceUnityView faceUnityView;
  @NonNull
  public final FrameLayout flContainer;
  @NonNull
  public final FrameLayout flSecond;
  @NonNull
  public final FrameLayout flThird;
  @NonNull
  public final FrameLayout flFourth;
  @NonNull
  public final ImageView ivOne;
  @NonNull
  public final ImageView ivTwo;
  @NonNull
  public final ImageView ivThree;
  @NonNull
  public final ImageView ivFour;
  @NonNull
  public final ImageView ivFive;
  @NonNull
  public final SuperImageView ivSuperOne;
  @NonNull
  public final SuperImageView ivSuperTwo;
  @NonNull
  public final SuperImageView ivSuperThree;
  /**
   * Holds an AvatarItemBinding object rather than a View, like tagTwo and tagThree.
   */
  @NonNull
  public final AvatarItemBinding tagOne;
  @NonNull
  public final AvatarItemBinding tagTwo;
  @NonNull
  public final AvatarItemBinding tagThree;
  @NonNull
  public final LinearLayout layoutInfo;
  @NonNull
  public final RCRelativeLayout rcLayout;
  @NonNull
  public final StatusBarHolderView statusBarHolder;
  @NonNull
  public final TextView tvOne;
  @NonNull
  public final TextView tvTwo;
  @NonNull
  public final TextView tvThree;
  @NonNull
  public final TextView tvFour;
  @NonNull
  public final TextView tvFive;
  @NonNull
  public final TextView tvSix;

  
  /**
   * Starts null, and nothing in this class assigns it, so readers must allow for null.
   */
  public VideoChatUIVM viewModel;
  
  public VideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AvatarDecorateView avatarDecorateView
      , FaceUnityView faceUnityView
      , FrameLayout flContainer
      , FrameLayout flSecond
      , FrameLayout flThird
      , FrameLayout flFourth
      , ImageView ivOne
      , ImageView ivTwo
      , ImageView ivThree
      , ImageView ivFour
      , ImageView ivFive
      , SuperImageView ivSuperOne
      , SuperImageView ivSuperTwo
      , SuperImageView ivSuperThree
      , AvatarItemBinding tagOne
      , AvatarItemBinding tagTwo
      , AvatarItemBinding tagThree
      , LinearLayout layoutInfo
      , RCRelativeLayout rcLayout
      , StatusBarHolderView statusBarHolder
      , TextView tvOne
      , TextView tvTwo
      , TextView tvThree
      , TextView tvFour
      , TextView tvFive
      , TextView tvSix
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    
    this.avatarDecorateView = avatarDecorateView;
    this.faceUnityView = faceUnityView;
    this.flContainer = flContainer;
    this.flSecond = flSecond;
    this.flThird = flThird;
    this.flFourth = flFourth;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.ivThree = ivThree;
    this.ivFour = ivFour;
    this.ivFive = ivFive;
    this.ivSuperOne = ivSuperOne;
    this.ivSuperTwo = ivSuperTwo;
    this.ivSuperThree = ivSuperThree;
    this.tagOne = tagOne;
    this.tagTwo = tagTwo;
    this.tagThree = tagThree;
    this.layoutInfo = layoutInfo;
    this.rcLayout = rcLayout;
    this.statusBarHolder = statusBarHolder;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
    this.tvFour = tvFour;
    this.tvFive = tvFive;
    this.tvSix = tvSix;
  }

  
}
