/*
 * Declares the binding for a layout that holds one custom view and a public RoomTwoAVM field.
 * Subclasses must implement setVm to accept the model.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.room.two.RoomTwoAVM;
import com.faceunity.nama.ui.FaceUnityView;

public abstract class FaceUnityBinding extends ViewDataBinding {
  public RoomTwoAVM vm;

  public final FaceUnityView faceUnityView;

  public FaceUnityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FaceUnityView faceUnityView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceUnityView = faceUnityView;
  }

  public abstract void setVm(RoomTwoAVM vm);
}
