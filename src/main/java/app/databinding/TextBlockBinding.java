/*
 * Abstract binding that holds one BLTextView. It can inflate its own layout,
 * LayoutIds.textBlockLayout, either with a given component or with the default data-binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

import app.basic.event.LayoutIds;

public abstract class TextBlockBinding extends ViewDataBinding {
  public final BLTextView textBlock;

  public TextBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView textBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBlock = textBlock;
  }

  @Deprecated
  public static TextBlockBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and attachToParent false, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.textBlockLayout, null, false, component);
  }

  public static TextBlockBinding inflate(LayoutInflater inflater) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
