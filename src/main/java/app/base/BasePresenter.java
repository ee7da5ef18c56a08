/*
 * Keeps a presenter's attached views as weak references, so a view that is no longer strongly
 * reachable can be collected without an explicit detach. attachView and detachView both lock on
 * the presenter, which is the same monitor subclasses take when they scan the list. dispose
 * releases one stored subscription.
 */
package app.base;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedDeque;

public abstract class BasePresenter<T> {
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each view reference is queued here once its view is collected, so attachView can prune dead
     * entries.
     */
    public ReferenceQueue<MvpView> referenceQueue = new ReferenceQueue<>();

    public ConcurrentLinkedDeque<WeakReference<MvpView>> viewRefs =
        new ConcurrentLinkedDeque<>();

    public Disposable disposable;

    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void attachView(MvpView view) {
        if (view == null) {
            return;
        }
        synchronized (this) {
            // drop references whose views have already been collected
            Reference<? extends MvpView> reference;
            // Dead references leave the list only here, so readers may still meet cleared entries
            // whose get returns null.
            while ((reference = referenceQueue.poll()) != null) {
                viewRefs.remove(reference);
            }
            for (WeakReference<MvpView> ref : viewRefs) {
                MvpView mvpView = ref.get();
                // Identity comparison, so attaching the same view twice keeps a single entry.
                if (mvpView == view) {
                    return;
                }
            }
            WeakReference<MvpView> ref = new WeakReference<>(view, referenceQueue);
            viewRefs.add(ref);
        }
    }

    public void detachView(MvpView view) {
        if (view == null) {
            return;
        }
        synchronized (this) {
            Iterator<WeakReference<MvpView>> iter = viewRefs.iterator();
            while (iter.hasNext()) {
                WeakReference<MvpView> ref = iter.next();
                MvpView mvpView = ref.get();
                if (mvpView == view) {
                    // Only the first match is removed, and cleared references stay in the list.
                    viewRefs.remove(ref);
                    break;
                }
            }
        }
    }
}
