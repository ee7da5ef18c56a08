/*
 * Abstract binding base for a title bar that stores a PageTitleLayout and four TextViews (title,
 * subtitle, left, right), forwarding the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.basic.view.PageTitleLayout;

public abstract class TitleBarBinding3 extends ViewDataBinding {
  public final PageTitleLayout titleLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView leftText;

  public final TextView rightText;

  /**
   * The constructor only stores the given views; it sets no text or listeners.
   */
  public TitleBarBinding3(Object _bindingComponent, View _root, int _localFieldCount, PageTitleLayout titleLayout,
      TextView titleText, TextView subtitleText, TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
