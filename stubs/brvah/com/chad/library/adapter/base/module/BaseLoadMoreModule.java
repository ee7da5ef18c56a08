/*
 * Stand-in for BRVAH's BaseLoadMoreModule (BRVAH 3.x, not served): keeps the footer state of an
 * adapter and asks its listener for the next page when the footer comes into view.
 */
package com.chad.library.adapter.base.module;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {
    private final BaseQuickAdapter<?, ?> adapter;
    private BaseLoadMoreView loadMoreView;
    private OnLoadMoreListener listener;
    private LoadMoreStatus status = LoadMoreStatus.Complete;
    private boolean autoLoadMore = true;
    private boolean enableLoadMoreIfNotFullPage = true;
    private boolean enableLoadMoreEndClick;
    private boolean endGone;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setLoadMoreView(BaseLoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public BaseLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setEnableLoadMoreIfNotFullPage(boolean enable) {
        this.enableLoadMoreIfNotFullPage = enable;
    }

    public void setEnableLoadMoreEndClick(boolean enable) {
        this.enableLoadMoreEndClick = enable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public LoadMoreStatus getLoadMoreStatus() {
        return status;
    }

    /** The footer row is there when a listener and a footer view are set and the end is not hidden. */
    public boolean hasLoadMoreView() {
        // BRVAH also requires load-more to be enabled and the list to be non-empty, and uses its
        // default footer view when none is set. Here there is no footer until setLoadMoreView is
        // called, and the footer also shows under an empty list.
        return listener != null && loadMoreView != null && !(status == LoadMoreStatus.End && endGone);
    }

    public void loadMoreComplete() {
        setStatus(LoadMoreStatus.Complete, false);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        setStatus(LoadMoreStatus.End, gone);
    }

    public void loadMoreFail() {
        setStatus(LoadMoreStatus.Fail, false);
    }

    private void setStatus(LoadMoreStatus status, boolean gone) {
        this.status = status;
        this.endGone = gone;
        // Every status change rebinds the whole list, where BRVAH notifies only the footer row.
        adapter.notifyDataSetChanged();
    }

    /** Binds the footer; reaching it starts the next load when loading automatically. */
    public void bind(BaseViewHolder holder) {
        loadMoreView.convert(holder, status);
        holder.itemView.setOnClickListener(v -> {
            if (status == LoadMoreStatus.Fail || (status == LoadMoreStatus.Complete && !autoLoadMore)
                    || (status == LoadMoreStatus.End && enableLoadMoreEndClick)) {
                load(holder);
            }
        });
        if (autoLoadMore && status == LoadMoreStatus.Complete) {
            holder.itemView.post(() -> {
                View list = (View) holder.itemView.getParent();
                boolean fullPage = list != null && (list.canScrollVertically(1) || list.canScrollVertically(-1));
                if (status == LoadMoreStatus.Complete && (enableLoadMoreIfNotFullPage || fullPage)) {
                    load(holder);
                }
            });
        }
    }

    private void load(BaseViewHolder holder) {
        status = LoadMoreStatus.Loading;
        loadMoreView.convert(holder, status);
        listener.onLoadMore();
    }
}
