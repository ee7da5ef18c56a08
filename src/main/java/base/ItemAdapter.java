/*
 * Base for request observers that take a dialog fragment from a provider when a request starts and
 * dismiss it when the request fails or completes; subclasses add their own result handling.
 */
package base;

import androidx.fragment.app.DialogFragment;

import app.callback2.FragmentProvider;
import observer.ApiObserver;

import com.zhouyou.http.exception.ApiException;

/**
 * An HttpClient callback that shows the provider's loading dialog while the request runs.
 */
public abstract class ItemAdapter<T> extends ApiObserver<T> {
    private final FragmentProvider provider;
    /**
     * Set only by onStart and cleared by dismissDialog, so a second dismissal does nothing.
     */
    private DialogFragment dialog;

    public ItemAdapter(FragmentProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onStart() {
        if (provider != null) dialog = provider.getFragment();
    }

    @Override
    public void onError(ApiException e) {
        dismissDialog();
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isAdded()) dialog.dismissAllowingStateLoss();
        dialog = null;
    }
}
