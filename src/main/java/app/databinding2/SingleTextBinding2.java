/*
 * Abstract base keeping a single TextView, passed up with the component, root and slot count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
  // views
  public final android.widget.TextView textView;

  public SingleTextBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
