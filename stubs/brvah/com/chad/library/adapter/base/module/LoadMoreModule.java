/* Stand-in for BRVAH's LoadMoreModule (BRVAH 3.x, not served): an adapter that implements it gets a load-more footer. */
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
