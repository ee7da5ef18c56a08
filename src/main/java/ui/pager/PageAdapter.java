/*
 * Abstract source of pages for a pager. Subclasses report the page count and build a renderer for
 * each index and one page-change listener. Calling notifyDataChanged alerts every registered
 * DataSetObserver.
 */
package ui.pager;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class PageAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    public final void notifyDataChanged() {
        observable.notifyChanged();
    }


    public final void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public abstract PageRenderer createPageRenderer(Context context, int index);

    public abstract int getCount();

    /**
     * By default each page takes the full width; override to return fractions.
     */
    public float getPageWidth(Context context, int index) {
        return 1.f;
    }

    public abstract PageChangeListener createPageChangeListener(Context context);
}
