package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blind.date.pan.xin.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the empty-state layout of a list.
 */
public final class EmptyProviderBinding implements ViewBinding {

  /**
   * The root of this layout.
   */
  public final ConstraintLayout root;

  public EmptyProviderBinding(ConstraintLayout root) {
    this.root = root;
  }

  /**
   * Inflate a binding with [LayoutInflater].
   *
   * @param inflater The inflater to inflate [View] of this binding.
   * @param root The parent used for the layout params and, if requested, to attach the view.
   * @param attachToRoot True if [View] of this binding is attached to root, otherwise false.
   */
  public static EmptyProviderBinding inflate(
      LayoutInflater inflater,
      ViewGroup root,
      boolean attachToRoot) {

    // The view is always inflated unattached and added by hand. inflate with attach true would
    // return the parent, and bind would then wrap the wrong view.
    View rootView = inflater.inflate(R.layout.layout_ry_empty_provider, root, false);
    // If attachToRoot is true, root must not be null, otherwise addView throws.
    if (attachToRoot) {
        root.addView(rootView);
    }
    return EmptyProviderBinding.bind(rootView);
  }

  /**
   * Inflate a binding without a parent.
   *
   * @see inflate
   */
  public static EmptyProviderBinding inflate(LayoutInflater inflater) {
        return EmptyProviderBinding.inflate(inflater, null, false);
    }

  /**
   * Bind the [View] to create binding.
   *
   * @param view [View] of this binding.
   */
  public static EmptyProviderBinding bind(View view) {
    // A null view fails with the message "rootView". A view that is not a ConstraintLayout fails
    // the cast below with ClassCastException.
    if (view == null) {
        throw new NullPointerException("rootView");
    }

    return new EmptyProviderBinding((ConstraintLayout) view);
  }

  @Override
  public ConstraintLayout getRoot() {
        return root;
    }
}
