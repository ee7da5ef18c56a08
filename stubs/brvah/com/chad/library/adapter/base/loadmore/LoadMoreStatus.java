/* Stand-in for BRVAH's LoadMoreStatus (BRVAH 3.x, not served): the footer's states. */
package com.chad.library.adapter.base.loadmore;

public enum LoadMoreStatus {
    Complete, Loading, Fail, End
}
