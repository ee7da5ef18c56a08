/*
 * Holds a dialog until its lifecycle observer is removed, then hands it once to onBind and drops
 * the reference. Later releases do nothing because the field is then null.
 */
package com.basic.dialog

import androidx.lifecycle.Lifecycle
import com.basic.AutoUnBindLifecycleObserver

class AutoRemoveBean(dialog: BasicDialog<*>, val onBind: (AutoRemoveBean, BasicDialog<*>) -> Unit): AutoUnBindLifecycleObserver() {

    private var dialog: BasicDialog<*>? = dialog

    //移除观察者
    override fun removeObserver(lifecycle: Lifecycle) {
        super.removeObserver(lifecycle)
        releaseDialog()
    }

    fun getDialog(): BasicDialog<*>? {
        return dialog
    }

    //释放
    fun releaseDialog() {
        //执行回调方法
        dialog?.let {
            onBind.invoke(this, it)
        }
        dialog = null
    }

}
