/*
 * Holds final references to the views of a tabbed home screen layout: header, card, indicator,
 * pager, and several text and image views. A subclass passes all views once through the
 * constructor, which hands the first three arguments to ViewDataBinding and stores each view
 * unchanged in its matching field. No variables or bindings are declared here. The class is
 * abstract, so the subclass supplies executeBindings, setVariable and the other binding methods
 * that ViewDataBinding requires.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.business.view.BlurLayout;
import com.app.business.view.circle.RCRelativeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HomeTabBinding extends ViewDataBinding {
  public final ImageView ivBackground;

  public final FrameLayout flTop;

  public final FrameLayout flBottom;

  public final FrameLayout flCenter;

  public final ImageView ivAvatar;

  public final ImageView ivLevel;

  public final ImageView ivSex;

  public final ImageView ivBadge;

  public final LinearLayout llTabs;

  public final LinearLayout llContent;

  public final LinearLayout llBottom;

  public final MagicIndicator magicIndicator;

  public final TextView tvTitle;

  public final RCRelativeLayout layoutCard;

  public final RelativeLayout rlHeader;

  public final BlurLayout blurLayout;

  public final TextView tvName;

  public final TextView tvFollow;

  public final TextView tvFans;

  public final TextView tvLikes;

  public final TextView tvDesc;

  public final ImageView ivMore;

  public final TextView tvTag;

  public final TextView tvCount;

  public final ViewPager viewPager;

  /**
   * Twenty-five view arguments follow the three base arguments. Many of them share a type, such as
   * ImageView or TextView, so the compiler cannot catch two swapped arguments, and callers must
   * follow the declared order exactly.
   */
  public HomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, FrameLayout flTop, FrameLayout flBottom, FrameLayout flCenter,
      ImageView ivAvatar, ImageView ivLevel, ImageView ivSex, ImageView ivBadge,
      LinearLayout llTabs, LinearLayout llContent, LinearLayout llBottom,
      MagicIndicator magicIndicator, TextView tvTitle, RCRelativeLayout layoutCard,
      RelativeLayout rlHeader, BlurLayout blurLayout, TextView tvName, TextView tvFollow,
      TextView tvFans, TextView tvLikes, TextView tvDesc, ImageView ivMore, TextView tvTag,
      TextView tvCount, ViewPager viewPager) {
    // The base receives the binding component, the root view and the local field count before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.flTop = flTop;
    this.flBottom = flBottom;
    this.flCenter = flCenter;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.ivSex = ivSex;
    this.ivBadge = ivBadge;
    this.llTabs = llTabs;
    this.llContent = llContent;
    this.llBottom = llBottom;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.layoutCard = layoutCard;
    this.rlHeader = rlHeader;
    this.blurLayout = blurLayout;
    this.tvName = tvName;
    this.tvFollow = tvFollow;
    this.tvFans = tvFans;
    this.tvLikes = tvLikes;
    this.tvDesc = tvDesc;
    this.ivMore = ivMore;
    this.tvTag = tvTag;
    this.tvCount = tvCount;
    this.viewPager = viewPager;
  }
}
