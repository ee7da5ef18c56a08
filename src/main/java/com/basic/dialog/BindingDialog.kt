/*
 * A dialog whose layout id is set from outside and survives recreation through the saved state,
 * and which runs optional callbacks on pause and resume.
 */
package com.basic.dialog

import android.os.Bundle
import androidx.databinding.ViewDataBinding

class BindingDialog<Binding : ViewDataBinding> : BasicDialog<Binding>() {
    private var layoutId: Int = 0
    private var pauseAction: Function0<Unit>? = null
    private var resumeAction: Function0<Unit>? = null

    override fun getLayoutId(): Int = layoutId

    /**设置 布局Id
     * @param layoutId Int
     */
    fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    /**设置 界面从活动状态变为非活动状态 回调
     * @param action [Function0]<[Unit]>
     */
    fun setPauseAction(action: Function0<Unit>?) {
        this.pauseAction = action
    }

    /**设置 界面从未活动状态变为活动状态 回调
     * @param action [Function0]<[Unit]>
     */
    fun setResumeAction(action: Function0<Unit>?) {
        this.resumeAction = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes the id saved under "layoutId"; without saved state or that key, the value from
        // setLayoutId stays.
        layoutId = savedInstanceState?.takeIf { it.containsKey("layoutId") }?.getInt("layoutId") ?: layoutId
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("layoutId", layoutId)
    }

    override fun onPause() {
        super.onPause()
        // Runs after the base pause handling; nothing happens when no action was set.
        pauseAction?.invoke()
    }

    override fun onResume() {
        super.onResume()
        resumeAction?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops both callbacks so the dialog holds no reference to them once destroyed.
        pauseAction = null
        resumeAction = null
    }

    companion object {
    }
}
