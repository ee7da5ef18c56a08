/*
 * Extension that passes this dialog, an optional tag and a display strategy to DialogManager.show;
 * by default it uses the strategy that dismisses nothing.
 */
package app.dialog2

import androidx.fragment.app.FragmentActivity
import com.basic.dialog.BasicDialog
import com.basic.dialog.DialogManager

/**
 * 多种取消/展示弹窗的策略
 *   1.展示时根据弹窗类型， 如果已有同类型的，就不执行、退出
 *   2.展示时根据弹窗类型， 如果已有同类型的，就先取消再执行展示
 */
suspend fun BasicDialog<*>.dismissWith(
    activity: FragmentActivity,
    strategy: DialogDisplayer = NoOpDialogStrategy,
    tag: String? = null
): BasicDialog<*> {
    return DialogManager.show(activity, this, strategy, tag)
}
