/*
 * Typed holder for the title, content, cancel, confirm and divider views of the centered dialog
 * layout, assigned once through the protected constructor, plus a static factory that inflates
 * that layout.
 */
package basicbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** The views of layout basic_dialog_common_center. */
public abstract class BasicDialogCommonCenterBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final View viewDivider;

    protected BasicDialogCommonCenterBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvTitle,
            TextView tvContent,
            TextView tvCancel,
            TextView tvConfirm,
            View viewDivider) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.viewDivider = viewDivider;
    }

    /**
     * Passes a null parent with attachToParent false, so the caller must add the returned root
     * view to a container itself; the default binding component is used.
     */
    public static BasicDialogCommonCenterBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.basic_dialog_common_center, null, false, DataBindingUtil.getDefaultComponent());
    }
}
