/*
 * Abstract base holding four TextViews of a layout. They are passed once through the constructor
 * in first-to-fourth order and kept final. Variables and dirty tracking are left to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class QuadTextBinding extends ViewDataBinding {
  // views
  public final android.widget.TextView firstTextView;
  public final android.widget.TextView secondTextView;
  public final android.widget.TextView thirdTextView;
  public final android.widget.TextView fourthTextView;

  public QuadTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView firstTextView,
      android.widget.TextView secondTextView, android.widget.TextView thirdTextView,
      android.widget.TextView fourthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }
}
