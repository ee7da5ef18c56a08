package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_we_chat_code. */
public abstract class WeChatCodeBinding extends ViewDataBinding {
    public final ImageView closeImage;
    public final TextView confirmText;
    public final View dialog;
    public final FrameLayout rootLayout;
    public final View url;

    protected WeChatCodeBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView closeImage,
            TextView confirmText,
            View dialog,
            FrameLayout rootLayout,
            View url) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.confirmText = confirmText;
        this.dialog = dialog;
        this.rootLayout = rootLayout;
        this.url = url;
    }
}
