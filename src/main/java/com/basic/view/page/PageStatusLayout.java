/*
 * Shows one page per loading state by mapping each PageStatus to the ItemBinder class that keys
 * its binder. createBinders builds that map, setPageStatus records the status, passes its binder
 * class to setStatus and notifies the optional listener, and the setters reach into the binders
 * for the empty, error and weak-network pages to configure them. The layout starts in LOADING,
 * applied once inflation finishes.
 */
package com.basic.view.page;

import app.spans.DebouncedClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.page.view.PageBinder;
import app.page.view.SimplePageBinder;

import binder.ItemBinder;
import binder.SuccessPageBinder;

import com.basic.view.status.StatusLayout;

import java.util.HashMap;
import java.util.Map;

public class PageStatusLayout extends StatusLayout {

    public PageStatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageStatusLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Defaults to LOADING so onFinishInflate has a status to show.
     */
    public PageStatus pageStatus = PageStatus.LOADING;
    public PageStatusListener statusChangeListener;

    public PageStatus getCurPageStatus() {
        return pageStatus;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        // Skipped in the layout editor preview; otherwise shows the current status once child
        // views are inflated.
        setPageStatus(pageStatus);
    }


    /**
     * Sets the description of the empty page's binder; each empty-page setter casts the binder
     * keyed by PageBinder.class.
     */
    public void setEmptyBtn(String str) {
        ((PageBinder) getBinder(PageStatus.EMPTY.getStatus())).setDescription(str);
    }

    public void setEmptyBtnListener(DebouncedClickListener listener) {
        ((PageBinder) getBinder(PageStatus.EMPTY.getStatus())).setClickListener(listener);
    }

    public void setEmptyPageImage(int image) {
        ((PageBinder) getBinder(PageStatus.EMPTY.getStatus())).setImageRes(image);
    }


    public void setEmptyPageText(String str) {
        ((PageBinder) getBinder(PageStatus.EMPTY.getStatus())).setNameText(str);
    }

    public void setPageStatus(PageStatus pageStatus) {
        this.pageStatus = pageStatus;
        setStatus(pageStatus.getStatus());
        if (statusChangeListener == null) {
            return;
        }
        // Called after setStatus, with the new status even when it equals the previous one.
        statusChangeListener.onPageStatusChanged(this, pageStatus);
    }

    /**
     * One listener is shared by the error and weak-network pages; returns this for chaining.
     */
    public PageStatusLayout setReloadListener(ReloadListener reloadListener) {
        ErrorPage errorPage = (ErrorPage) getBinder(PageStatus.ERROR.getStatus());
        NetworkWeakPage networkWeakPage = (NetworkWeakPage) getBinder(PageStatus.NETWORK_WEAK.getStatus());
        errorPage.setListener(reloadListener);
        networkWeakPage.setListener(reloadListener);
        return this;
    }

    public interface ReloadListener {
        void onReload(View v);
    }

    @Override
    public Map<Class<? extends ItemBinder>, ItemBinder> createBinders() {
        // Keys are the classes from PageStatus.getStatus, so each key appears once; SUCCESS has no
        // entry in this map.
        Map<Class<? extends ItemBinder>, ItemBinder> binders = new HashMap<>();
        binders.put(PageStatus.LOADING.getStatus(), new SimplePageBinder());
        binders.put(PageStatus.ERROR.getStatus(), new ErrorPage());
        binders.put(PageStatus.EMPTY.getStatus(), new PageBinder());
        binders.put(PageStatus.NETWORK_WEAK.getStatus(), new NetworkWeakPage());
        binders.put(PageStatus.NETWORK_NO.getStatus(), new NetworkNoPage());
        return binders;
    }

    /**
     * Each constant carries the binder class used both as its map key and as the argument to
     * setStatus.
     */
    public enum PageStatus {
        SUCCESS(SuccessPageBinder.class),
        EMPTY(PageBinder.class),
        ERROR(ErrorPage.class),
        NETWORK_NO(NetworkNoPage.class),
        NETWORK_WEAK(NetworkWeakPage.class),
        @Deprecated
        LOADING(SimplePageBinder.class);

        private PageStatus(Class<? extends ItemBinder> status) {
            this.status = status;
        }

        private Class<? extends ItemBinder> status;

        /**
         * Returns the binder class, not a status value.
         */
        public Class<? extends ItemBinder> getStatus() {
            return status;
        }
    }

    public interface PageStatusListener {
        void onPageStatusChanged(PageStatusLayout view, PageStatus newStatus);
    }
}
