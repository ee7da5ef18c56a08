/*
 * Binding for a gift-sending panel whose LinearLayout root holds 25 views found by id, among them
 * the receiver area, a tab indicator with a gift pager, the balance and recharge row, and the
 * send-count controls. The constructor maps the view tree into a 26-slot array, passes 25 views to
 * its superclass in that class's parameter order and keeps the root. Nothing is bound to data, so
 * the dirty flag only says whether executeBindings has run since the last invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class SendGiftBinding extends HomeTabBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 25 in sequence and slot 0 is the root; the rootView id comes from a
    // library resource class, not the app's.
    sViewsWithIds.put(R.id.flBlank, 1);
    sViewsWithIds.put(R.id.firstRechargeAlertImg, 2);
    sViewsWithIds.put(io.rong.imkit.R.id.rootView, 3);
    sViewsWithIds.put(R.id.llPanelBody, 4);
    sViewsWithIds.put(R.id.llReceiver, 5);
    sViewsWithIds.put(R.id.tvSendTo, 6);
    sViewsWithIds.put(R.id.noUserTv, 7);
    sViewsWithIds.put(R.id.flReceiver, 8);
    sViewsWithIds.put(R.id.rcRelReceiverAvatar, 9);
    sViewsWithIds.put(R.id.ivReceiverAvatar, 10);
    sViewsWithIds.put(R.id.ivReceiverTypeIcon, 11);
    sViewsWithIds.put(R.id.tvReceiverName, 12);
    sViewsWithIds.put(R.id.ivReceiverArrow, 13);
    sViewsWithIds.put(R.id.tvCheckInfo, 14);
    sViewsWithIds.put(R.id.magicIndicator, 15);
    sViewsWithIds.put(R.id.vpGiftList, 16);
    sViewsWithIds.put(R.id.ivBalanceCoin, 17);
    sViewsWithIds.put(R.id.tvBalance, 18);
    sViewsWithIds.put(R.id.tvRecharge, 19);
    sViewsWithIds.put(R.id.relSendGiftNumber, 20);
    sViewsWithIds.put(R.id.flSendGiftNumber, 21);
    sViewsWithIds.put(R.id.llSendGiftNumber, 22);
    sViewsWithIds.put(R.id.tvSendGiftNumber, 23);
    sViewsWithIds.put(R.id.tvSendGiftArrow, 24);
    sViewsWithIds.put(R.id.tvSendGift, 25);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public SendGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View room) {
    // 26 is one root slot plus the 25 ids above; a new id with a higher slot also needs a larger
    // count here, or it will not fit in the array.
    this(bindingComponent, room, mapBindings(bindingComponent, room, 26, sIncludes, sViewsWithIds));
  }

  public SendGiftBinding(DataBindingComponent bindingComponent, View room, Object[] bindings) {
    // Indices follow the superclass's parameter order, not slot order: slot 2
    // (firstRechargeAlertImg) comes first and slot 1 (flBlank) second. Each cast must match the
    // view type in the layout or construction throws ClassCastException.
    super(bindingComponent, room, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[21]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[22]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[15]
        , (android.widget.TextView) bindings[7]
        , (com.app.business.view.circle.RCRelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[20]
        , (com.app.business.view.BlurLayout) bindings[3]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[25]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[6]
        , (androidx.viewpager.widget.ViewPager) bindings[16]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag links this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(room);
    // Leaves bit 0 set so hasPendingBindings reports true until the scheduled executeBindings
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
