/*
 * Binds a coin-item layout to the views declared by CoinItemBinding and applies one fixed text
 * style to subtitleText. The constructors resolve the inflated view tree into a 14-slot array
 * through mapBindings, pass the typed views to the superclass, then call invalidateAll, which sets
 * bit 0x2, the only dirty bit this class uses. executeBindings takes a snapshot of that bit and
 * clears it under the lock. If the bit was set, it calls setUnderlineAndStrike on subtitleText.
 * setVariable routes one variable id to setCoinBean and rejects every other id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.user.PayFaithBean;

public class CoinInfoBinding extends CoinItemBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to their slots in the bindings array, which covers slots 2 through 13. Slot 0 is
   * the root, and slot 1 has no id entry, so mapBindings finds it through its binding tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(AppResourceIds.ViewIds.coinDivider, 2);
    sViewsWithIds.put(AppResourceIds.ViewIds.coinTitleText, 3);
    sViewsWithIds.put(AppResourceIds.ViewIds.coinAmountText, 4);
    sViewsWithIds.put(AppResourceIds.ViewIds.coinPriceText, 5);
    sViewsWithIds.put(AppResourceIds.ViewIds.coinUnitText, 6);
    sViewsWithIds.put(AppResourceIds.ViewIds.coinIconImage, 7);
    sViewsWithIds.put(AppResourceIds.ViewIds.coinDescText, 8);
    sViewsWithIds.put(AppResourceIds.ViewIds.coinBonusText, 9);
    sViewsWithIds.put(AppResourceIds.ViewIds.coinTagImage, 10);
    sViewsWithIds.put(AppResourceIds.ViewIds.coinTipText, 11);
    sViewsWithIds.put(AppResourceIds.ViewIds.coinLabelText, 12);
    sViewsWithIds.put(AppResourceIds.ViewIds.coinActionText, 13);
  }

  /**
   * Bit 0x2 stands for a full invalidation. The -1L start value is replaced by invalidateAll
   * before the constructor returns.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public CoinInfoBinding(DataBindingComponent bindingComponent, View root) {
    // 14 is the slot count: the root at 0, one tagged view at 1 and twelve id-mapped views at 2 to
    // 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public CoinInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[13]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (ImageView) bindings[7]
        , (ImageView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (View) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The layout tags that mapBindings used to find these views are no longer needed once the
    // references are held, so they are cleared.
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, so the strike style is applied when that rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs, so a full invalidation replaces any pending bits with the
        // single bit that executeBindings checks.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Any set bit means executeBindings still has work queued.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns true only for the eventPause id. Any other id is ignored and reports false.
    if (AppResourceIds.BindingVariables.eventPause == variableId) {
      setCoinBean((PayFaithBean.CoinBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCoinBean(PayFaithBean.CoinBean CoinBean) {
      this.coin = CoinBean;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the superclass is 0, so no observable is registered and
    // there is never a field change to record.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps bits that another thread sets during the pass, so
    // they wait for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Runs only after invalidateAll, such as the call the constructor makes.
    if ((dirtyFlags & 0x2L) != 0) {
        app.extensions.TextViewExtKt.setUnderlineAndStrike(this.subtitleText, null, true);
    }
  }

}
