/*
 * Abstract binding for the code dialog: it holds the close icon, the confirm text, the QR image
 * and the root frame, plus two variables, a dialog and a URL. Subclasses decide what setting each
 * variable does; the getters here just return the stored field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.im.ui.dialog.WeChatCodeDialog;

public abstract class WeChatCodeBinding extends ViewDataBinding {
    public final ImageView closeImage;
    public final TextView confirmText;
    public final ImageView qrImage;
    public final FrameLayout rootLayout;
    /**
     * Only setDialog writes these two fields, so both are null until the setters are called.
     */
    protected WeChatCodeDialog mDialog;
    protected String mUrl;

    protected WeChatCodeBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView closeImage,
            TextView confirmText,
            ImageView qrImage,
            FrameLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.confirmText = confirmText;
        this.qrImage = qrImage;
        this.rootLayout = rootLayout;
    }

    /**
     * Here the implementation stores the dialog without asking for a rebind.
     */
    public abstract void setDialog(WeChatCodeDialog dialog);

    public WeChatCodeDialog getDialog() {
        return mDialog;
    }

    /**
     * Here the implementation asks for a rebind, which loads the image again.
     */
    public abstract void setUrl(String url);

    public String getUrl() {
        return mUrl;
    }
}
