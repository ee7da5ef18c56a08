package delegate;

import android.content.Context;

import com.basic.BaseViewModel;

/**
 * Base of the screens' delegates: a view model that owns a presenter and hands its results to a
 * target (the screen). getActionListener(target) binds the target and, when it is a Context,
 * attaches the presenter with it; detachView() drops the target when the view model is destroyed.
 */
public abstract class BaseDelegate<T, P> extends BaseViewModel {
    protected P presenter;
    private T target;

    public void getActionListener(T target) {
        this.target = target;
        if (target instanceof Context) {
            attachPresenter((Context) target);
        }
    }

    /** Creates the presenter and attaches this delegate to it. */
    public void attachPresenter(Context context) {
    }

    public T getTarget() {
        return target;
    }

    public void detachView() {
        target = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachView();
    }
}
