package pager

import listener.OnBackClickListener

/**
 * Extension wrapper so callers can attach the back handler by this name.
 */
fun com.basic.view.PageTitleLayout.setOnBackClick(action: OnBackClickListener) {
    this.setOnBackClickListener(action)
}
