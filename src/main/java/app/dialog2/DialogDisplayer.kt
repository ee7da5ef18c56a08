package app.dialog2

import androidx.fragment.app.FragmentActivity
import com.basic.dialog.BasicDialog

/**
 * showDialog by default only hands the dialog to the activity's fragment manager under the tag; implementations
 * decide how selectDialogs suspends.
 */
interface DialogDisplayer {
    /**
     * 声明类型：
     *
     * suspend：声明挂起函数，用于协程异步调用。
     * BasicDialog<*>：泛型类型，可接收任何 BasicDialog 的子类（星投影）。
     * List<BasicDialog<*>>：同样为星投影的 BasicDialog 列表，表示具体类型由调用方决定。
     */
    suspend fun selectDialogs(activity: FragmentActivity, curDialog: BasicDialog<*>, tag: String?, dialogList: List<BasicDialog<*>>)
    /**
     * 声明类型：
     *
     * 普通函数：非协程函数。
     * 作用： 以 tag 将对话框显示在 activity 的 supportFragmentManager 上
     */
    fun showDialog(activity: FragmentActivity, curDialog: BasicDialog<*>, tag: String) {
        curDialog.show(activity.supportFragmentManager, tag)
    }
}
