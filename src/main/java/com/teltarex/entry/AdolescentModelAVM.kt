/*
 * View model for the adolescent mode status screen. refreshState rewrites the bound status text,
 * action text and visibility fields from AdolescentModeHolder.isOpen(). The button listener reads
 * the mode again at click time: when the mode is on it opens the close-verification screen,
 * otherwise the open-verification screen. While the mode is on, exiting needs two presses within
 * 2000 ms, tracked in lastBackTime. While it is off, exiting goes straight to onViewClicked.
 */
package com.teltarex.entry

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.spans.SingleClickListener
import app.spans.toVisibility
import app.spans.showToast
import com.teltarex.open.AdolescentVerificationOpenActivity
import com.teltarex.close.AdolescentVerificationCloseActivity
import com.basic.BaseViewModel
import com.basic.NavManager
import kotlinx.coroutines.launch
import com.basic.PageManager
import adolescent.AdolescentModeHolder

class AdolescentModelAVM : BaseViewModel() {
    val statusText = ObservableField("青少年模式未开启")
    val actionText = ObservableField("开启青少年模式")
    val userIdText = ObservableField("ID："+ AdolescentModeHolder.userId)
    /**
     * These initial values match the closed state until refreshState runs.
     */
    val openVisibility = ObservableField<Int>(View.VISIBLE)
    val closeVisibility = ObservableField<Int>(View.GONE)
    /**
     * Starts at 0, so the first press always shows the toast, because now minus 0 is far above
     * 2000.
     */
    private var lastBackTime = 0L

    val openClickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            viewModelScope.launch {
                val context = v.context ?: return@launch
                // Reads the holder directly rather than the bound fields, so a stale screen still
                // navigates by the current mode.
                if (isAdolescentModeOpen()) {
                    val intent = AdolescentVerificationCloseActivity.createIntent(context)
                    NavManager.navTo(context, intent)
                }else{
                    // True with a null password starts the set-password step, which has no earlier
                    // password to compare against.
                    val intent = AdolescentVerificationOpenActivity.createIntent(context, true, null)
                    NavManager.navTo(context, intent)
                }
            }
        }
    }

    val exitClickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            handleExitClick()
        }
    }

    /**
     * 切换本次进入显示的内容
     */
    fun refreshState() {
        val isOpen = isAdolescentModeOpen()
        openVisibility.set(isOpen.toVisibility(true))
        closeVisibility.set((!isOpen).toVisibility())
        statusText.set("青少年模式${if (isOpen) "已开启" else "未开启"}")
        actionText.set("${if (isOpen) "关闭" else "开启"}青少年模式")
    }

    fun isAdolescentModeOpen() = AdolescentModeHolder.isOpen()

    fun handleExitClick() {
        if (!isAdolescentModeOpen()) {
            // With the mode off, no double press is needed.
            onViewClicked()
            return
        }
        val now = System.currentTimeMillis()
        // Example: a press at 10000 stores 10000. A press at 11500 gives 1500 ≤ 2000 and finishes
        // all activities. A press at 12500 instead gives 2500, so it shows the toast again and
        // stores 12500.
        if (now - lastBackTime <= 2000) {
            // 实现点两次退出的功能
            PageManager.finishAllActivities(null)
        } else {
            lastBackTime = now
            showToast("再次点击将退出星河")
        }
    }
}
