/*
 * Kotlin extension that sets a SingleClickListener as a PageTitleLayout's back click listener.
 */
@file:JvmName("PageTitleLayoutKt")

package pager

import app.spans.SingleClickListener

fun com.basic.view.PageTitleLayout.setOnBackClick(action: SingleClickListener) {
    this.onBackClickListener = action
}
