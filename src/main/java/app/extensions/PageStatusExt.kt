/*
 * Thin wrappers that pass reload, empty-button, text, image and status settings on to a
 * PageStatusLayout, adding null handling only for the image and status.
 */
package app.extensions

import app.spans.DebouncedClickListener
import com.basic.view.page.PageStatusLayout

// 刷新监听
fun PageStatusLayout.setStatusListener(listener: PageStatusLayout.ReloadListener?) {
    setReloadListener(listener)
}

// 空页面按钮点击
fun PageStatusLayout.setEmptyButtonListener(listener: DebouncedClickListener?) {
    setEmptyBtnListener(listener)
}

// 空页面按钮文字
fun PageStatusLayout.setEmptyButtonText(btnText: String?) {
    setEmptyBtn(btnText)
}

// 空页面图片
fun PageStatusLayout.setEmptyImageRes(resourceId: Int?) {
    // A null resource id leaves the current empty-page image unchanged.
    if (resourceId != null) {
        setEmptyPageImage(resourceId)
    }
}

// 状态显示
fun PageStatusLayout.setStatus(status: PageStatusLayout.PageStatus?) {
    // A null status falls back to EMPTY.
    setPageStatus(status ?: PageStatusLayout.PageStatus.EMPTY)
}

// 空页面文字
fun PageStatusLayout.setEmptyText(text: String?) {
    setEmptyPageText(text)
}
