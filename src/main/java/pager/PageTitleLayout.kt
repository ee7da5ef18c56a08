package pager

import app.spans.SingleClickListener
import com.basic.view.PageTitleLayout

// Binding adapter: the listener the title bar's back icon calls
fun PageTitleLayout.setOnBackClick(listener: SingleClickListener?) {
    onBackClickListener = listener
}
