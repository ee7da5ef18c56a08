package app.base;

import android.content.Context;

import com.basic.BaseViewModel;

import java.lang.ref.WeakReference;

/**
 * Presenter of an MVP screen. The screen creates it as a ViewModel and attaches itself as the view
 * V; the presenter keeps its model M in {@link #presenter}, created in {@link #initModel}.
 * The view is held weakly, so getView() is null once the screen is gone.
 */
public abstract class BaseMvpPresenter<V, M> extends BaseViewModel {
    public M presenter;
    private WeakReference<V> viewRef;

    public void attach(V view) {
        viewRef = new WeakReference<>(view);
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * Creates the model; the screen calls it before the first request.
     */
    public void initModel(Context context) {
    }

    /**
     * Called when the screen is destroyed; subclasses detach from their model here.
     */
    public void onDestroy() {
        if (viewRef != null) {
            viewRef.clear();
        }
    }
}
