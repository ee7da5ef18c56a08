/*
 * Base binding for the web page layout: it exposes the bridge web view and keeps a view model that
 * subclasses store through setVm and callers read back with getVm.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.h5.WebCoreVM;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/** The views and variables of layout fragment_web (WebFragment): the page's web view. */
public abstract class ActivityWebBinding extends ViewDataBinding {
    public final BridgeWebView webView;
    protected WebCoreVM viewModel;

    protected ActivityWebBinding(Object bindingComponent, View root, int localFieldCount, BridgeWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setVm(WebCoreVM viewModel);

    /**
     * Returns null until setVm has stored a model.
     */
    public WebCoreVM getVm() {
        return viewModel;
    }
}
