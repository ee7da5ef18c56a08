/*
 * Holds fourteen views of a pay layout and a PayVM slot. The views are a header image, icon and
 * text, two pay options each with an image, content layout and text, a recycler list, a footer
 * text and a pay text. A concrete subclass supplies the views through the constructor and
 * implements setViewModel. getViewModel reads back whatever that subclass stored in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.user.wallet.pay.PayVM;
import com.basic.view.recycler_view.SuperRecyclerView;

/** The views and variables that PayBinding binds. */
public abstract class PayBaseBinding extends ViewDataBinding {
    public final ImageView payHeaderImage;
    public final ImageView payHeaderIcon;
    public final ImageView secondPayImage;
    public final ImageView firstPayImage;
    public final LinearLayout firstPayContent;
    public final LinearLayout secondPayContent;
    public final RelativeLayout firstPayOption;
    public final RelativeLayout secondPayOption;
    public final SuperRecyclerView payRecycler;
    public final TextView firstPayText;
    public final TextView payHeaderText;
    public final TextView payFooterText;
    public final TextView payText;
    public final TextView secondPayText;
    /**
     * Only subclasses write this, so it is null until one does, and getViewModel then returns
     * null.
     */
    protected PayVM mViewModel;

    protected PayBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView payHeaderImage,
            ImageView payHeaderIcon,
            ImageView secondPayImage,
            ImageView firstPayImage,
            LinearLayout firstPayContent,
            LinearLayout secondPayContent,
            RelativeLayout firstPayOption,
            RelativeLayout secondPayOption,
            SuperRecyclerView payRecycler,
            TextView firstPayText,
            TextView payHeaderText,
            TextView payFooterText,
            TextView payText,
            TextView secondPayText) {
        // The views are stored as public final fields so callers can reach them directly after
        // inflation.
        super(bindingComponent, root, localFieldCount);
        this.payHeaderImage = payHeaderImage;
        this.payHeaderIcon = payHeaderIcon;
        this.secondPayImage = secondPayImage;
        this.firstPayImage = firstPayImage;
        this.firstPayContent = firstPayContent;
        this.secondPayContent = secondPayContent;
        this.firstPayOption = firstPayOption;
        this.secondPayOption = secondPayOption;
        this.payRecycler = payRecycler;
        this.firstPayText = firstPayText;
        this.payHeaderText = payHeaderText;
        this.payFooterText = payFooterText;
        this.payText = payText;
        this.secondPayText = secondPayText;
    }

    /**
     * Left to the subclass. getViewModel sees the value only if the subclass stores it in
     * mViewModel.
     */
    public abstract void setViewModel(PayVM mViewModel);

    public PayVM getViewModel() {
        return mViewModel;
    }
}
