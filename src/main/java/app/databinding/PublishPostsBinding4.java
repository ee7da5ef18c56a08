/*
 * Abstract data-binding base for a screen listing published posts. It holds typed references to
 * the view's parts: two RelativeLayout containers, a title, a cover image, a tab row, a loading
 * bar, a CustomNoTouchViewPager for the content, a spacer, a status-bar holder and left and right
 * text. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and stores each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.business.view.CustomNoTouchViewPager;
import com.app.user.blind_date.community.mine_posts.PublishPostsVM;
import com.basic.view.StatusBarHolderView;

/**
 * 我发布的动态
 */
public abstract class PublishPostsBinding4 extends ViewDataBinding {
  public final RelativeLayout postsContainer;

  public final RelativeLayout publishContainer;

  public final TextView titleText;

  public final ImageView coverImage;

  public final LinearLayout tabLayout;

  public final ProgressBar loadingBar;

  public final CustomNoTouchViewPager contentPager;

  public final Space spacer;

  public final StatusBarHolderView statusBarHolder;

  public final TextView leftText;

  public final TextView rightText;

  /**
   * Not final and not set by the constructor, so it is null until a subclass or caller assigns it.
   */
  public PublishPostsVM viewModel;

  /**
   * The constructor only stores the views it is given; it sets no listeners or text.
   */
  public PublishPostsBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout postsContainer, RelativeLayout publishContainer, TextView titleText,
      ImageView coverImage, LinearLayout tabLayout, ProgressBar loadingBar,
      CustomNoTouchViewPager contentPager, Space spacer, StatusBarHolderView statusBarHolder,
      TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postsContainer = postsContainer;
    this.publishContainer = publishContainer;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.tabLayout = tabLayout;
    this.loadingBar = loadingBar;
    this.contentPager = contentPager;
    this.spacer = spacer;
    this.statusBarHolder = statusBarHolder;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
