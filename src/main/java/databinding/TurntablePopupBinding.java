/*
 * Abstract binding for turntable_popup that holds five TextViews, the popup's menu entries, as
 * public final fields set once in the constructor; it declares no variables.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** The views of layout turntable_popup: the turntable's menu entries. */
public abstract class TurntablePopupBinding extends ViewDataBinding {
    /**
     * Each field is assigned exactly once, from the constructor argument of the same name.
     */
    public final TextView tvRule;
    public final TextView tvAward;
    public final TextView tvBlackGold;
    public final TextView tvRecord;
    public final TextView tvSetting;

    protected TurntablePopupBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvRule, TextView tvAward, TextView tvBlackGold, TextView tvRecord, TextView tvSetting) {
        super(bindingComponent, root, localFieldCount);
        this.tvRule = tvRule;
        this.tvAward = tvAward;
        this.tvBlackGold = tvBlackGold;
        this.tvRecord = tvRecord;
        this.tvSetting = tvSetting;
    }
}
