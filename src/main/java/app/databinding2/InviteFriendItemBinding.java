/*
 * Binding for an invite list item whose RelativeLayout root contains a rounded avatar container,
 * an avatar image, name and info text views and a divider. The constructor collects these views
 * from the inflated tree into a six-slot array, hands five of them to its superclass and keeps the
 * root. No data is bound afterwards, so the dirty flag only tracks whether executeBindings has run
 * since the last invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class InviteFriendItemBinding extends RCRelativeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 5 hold the id-mapped views and slot 0 the root; the divider id comes from a
    // library resource class, not the app's.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rcRel_avatar, 1);
    sViewsWithIds.put(R.id.item_dialog_room_invite_friend_iv_avatar, 2);
    sViewsWithIds.put(R.id.item_dialog_room_invite_friend_tv_name, 3);
    sViewsWithIds.put(R.id.item_dialog_room_invite_friend_tv_info, 4);
    sViewsWithIds.put(com.faceunity.nama.R.id.viewDivider, 5);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  public InviteFriendItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View room) {
    // Array size 6 covers the root plus the five mapped ids; an id with a higher slot would not
    // fit.
    this(bindingComponent, room, mapBindings(bindingComponent, room, 6, sIncludes, sViewsWithIds));
  }

  public InviteFriendItemBinding(DataBindingComponent bindingComponent, View room, Object[] bindings) {
    // The superclass takes the views in its own parameter order, so the indices run 2, 4, 3, 1, 5;
    // each cast must match the view type in the layout or construction throws ClassCastException.
    super(bindingComponent, room, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.app.business.view.circle.RCRelativeLayout) bindings[1]
        , (android.view.View) bindings[5]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clearing the root's tag and then calling setRootTag links this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(room);
    // Sets bit 0 and schedules a rebind, so the binding counts as pending until executeBindings
    // clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
