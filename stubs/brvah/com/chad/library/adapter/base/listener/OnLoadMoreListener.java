/* Stand-in for BRVAH's OnLoadMoreListener (BRVAH 3.x, not served). */
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
