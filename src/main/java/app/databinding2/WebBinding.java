/*
 * Abstract binding for a web page screen: it holds the back image, the status-bar spacer, the
 * title text, the content frame and the BridgeWebView, plus a WebVM variable. The constructor sets
 * the view fields once; the model field is written only by a subclass's setVm.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.h5.WebVM;
import com.basic.view.StatusBarHolderView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/** The views and variables of layout activity_web, bound by WebPageBinding. */
public abstract class WebBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final StatusBarHolderView statusBarHolderView;
    public final TextView textView;
    public final View contentView;
    public final BridgeWebView webView;
    /**
     * getVm just returns this field, and it stays null until setVm writes it.
     */
    protected WebVM viewModel;

    protected WebBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView,
            StatusBarHolderView statusBarHolderView,
            TextView textView,
            View contentView,
            BridgeWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.statusBarHolderView = statusBarHolderView;
        this.textView = textView;
        this.contentView = contentView;
        this.webView = webView;
    }

    /**
     * Implementations decide whether setting the model also asks for a rebind.
     */
    public abstract void setVm(WebVM viewModel);

    public WebVM getVm() {
        return viewModel;
    }
}
