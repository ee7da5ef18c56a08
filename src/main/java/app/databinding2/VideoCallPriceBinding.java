/*
 * Abstract binding base for a video-call price row. It stores an icon, a title text and a value
 * text from a subclass constructor, plus a mutable VideoCallPriceSettingVH reference that this
 * class never assigns.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.room.video_call.setting.VideoCallPriceSettingVH;

public abstract class VideoCallPriceBinding extends ViewDataBinding {
  /**
   * Not final and not set here; it stays null until assigned from outside the constructor.
   */
  public VideoCallPriceSettingVH mPriceSetting;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public VideoCallPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
