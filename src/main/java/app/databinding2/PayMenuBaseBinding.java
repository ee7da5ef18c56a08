/*
 * Holds three text views of a pay menu dialog layout as final fields, stored once by a subclass
 * constructor. No variables or observed values are declared.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_personal_info_member_pay_menu, bound by DialogPayMenuBinding. */
public abstract class PayMenuBaseBinding extends ViewDataBinding {
    public final TextView dialogPersonalInfoMemberPayMenuTvAlipay;
    public final TextView dialogPersonalInfoMemberPayMenuTvCancel;
    public final TextView dialogPersonalInfoMemberPayMenuTvWechat;

    /**
     * All three parameters are TextView, so passing them in another order still compiles and puts
     * views in the wrong fields. Keep the parameter order.
     */
    protected PayMenuBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView dialogPersonalInfoMemberPayMenuTvAlipay,
            TextView dialogPersonalInfoMemberPayMenuTvCancel,
            TextView dialogPersonalInfoMemberPayMenuTvWechat) {
        super(bindingComponent, root, localFieldCount);
        this.dialogPersonalInfoMemberPayMenuTvAlipay = dialogPersonalInfoMemberPayMenuTvAlipay;
        this.dialogPersonalInfoMemberPayMenuTvCancel = dialogPersonalInfoMemberPayMenuTvCancel;
        this.dialogPersonalInfoMemberPayMenuTvWechat = dialogPersonalInfoMemberPayMenuTvWechat;
    }
}
