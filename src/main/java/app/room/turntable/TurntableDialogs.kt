/*
 * Opens the turntable's dialogs as fragments. Most entry points look up the current top activity
 * from PageManager and return silently unless it is a FragmentActivity. They then build a dialog
 * and show it on that activity's supportFragmentManager under a fixed tag. showResultDialog
 * instead takes the activity and the callback from its caller. The rule dialog is the only one
 * built from an inline ItemInfo configuration, which is handed to the web dialog factory of
 * APPModuleService.
 */
package app.room.turntable

import turntable.TurntableRecordDialog
import androidx.fragment.app.FragmentActivity
import app.basic.toast.AppContextHolder
import app.basic.toast.DrawableUtils
import app.chat.message2.ResourceIds
import app.room.turntable2.BlackGoldDialog
import app.settings.item.ItemInfo
import app.config.AppConfig
import app.spans.dpToPx
import app.turntable.TurntableDialog
import app.turntable.award.AwardCallback
import app.turntable.award.AwardDialog
import com.app.business.app.APPModuleService
import com.app.room.turntable.record.TurntableRecordVM
import com.app.room.turntable.setting.SettingDialog
import com.basic.PageManager
import turntable2.TurntableRecordFactories

/**
 * 转盘 Dialog 统一管理类
 */
object TurntableDialogs {

    /**
     * 显示抽奖记录弹窗
     */
    fun showRecordDialog() {
        val topActivity = PageManager.getTopActivity()
        // The guard and the later safe cast test the same activity, so the let block runs only
        // when the guard has passed.
        if (topActivity as? FragmentActivity == null) return
        (topActivity as? FragmentActivity)?.let { activity ->
            TurntableRecordDialog.newInstance(TurntableRecordVM.ListType.RECORD).show(activity.supportFragmentManager, "TurntableRecordDialog")
        }

    }

    /**
     * 显示抽奖结果弹窗
     *
     * @param activity Activity上下文
     * @param resultHub 结果事件回调接口
     */
    fun showResultDialog(activity: FragmentActivity, resultHub: AwardCallback) {
        // The caller supplies the activity, so no top-activity lookup or type check happens here.
        AwardDialog.create(resultHub)
            .show(activity.supportFragmentManager, "TurntableResultDialog")

    }

    /**
     * 显示玩法介绍弹窗
     */
    fun showRuleDialog() {
        val topActivity = PageManager.getTopActivity()
        if (topActivity as? FragmentActivity == null) return
        // Whatever the field names suggest, the fields carry a resource id, a 525dp size converted
        // to pixels, a resolved color, a fixed unselected flag, a title and a page address.
        val initConfig = object : ItemInfo {
            override val position: Int? = ResourceIds.ActivityExposeBinding.iconRes

            // Converts 525dp to pixels with the app context, e.g. 1575 on a density-3 screen.
            override val type: Int? = 525f.dpToPx(AppContextHolder.context)

            override val id: Int? = DrawableUtils.getColor(ResourceIds.ActivityConversationBinding.iconRes)

            override val isSelected: Boolean? = false

            override val title: String = "玩法介绍"

            // The address is passed through AppConfig.address before use.
            override val url: String = AppConfig.address("http://203.0.113.10:3880/turntableRule")
        }
        (topActivity as? FragmentActivity)?.let { activity ->
            APPModuleService.getInstance().createWebDialog(initConfig).show(
                activity.supportFragmentManager, "TurntableRuleDialog"
            )
        }


    }


    /**
     * Shows the object built by TurntableRecordFactories.createAwardViewModel on the top activity
     * under the TurntableAwardDialog tag.
     */
    fun showAwardDialog() {
        val topActivity = PageManager.getTopActivity()
        if (topActivity as? FragmentActivity == null) return

        (topActivity as? FragmentActivity)?.let { activity ->
            TurntableRecordFactories.createAwardViewModel().show(
                activity.supportFragmentManager, "TurntableAwardDialog"
            )
        }


    }


    /**
     * 显示设置弹窗
     *
     */
    fun showSettingDialog() {
        val topActivity = PageManager.getTopActivity()
        if (topActivity as? FragmentActivity == null) return
        (topActivity as? FragmentActivity)?.let { activity ->
            SettingDialog.newInstance()
                .show(
                    activity.supportFragmentManager, "SettingDialog"
                )
        }

    }

    /**
     * 显示仓库弹窗
     *
     */
    fun showStoreHouseDialog() {
        // The dialog comes from TurntableDialog.create, while the tag is StoreHouseDialog.
        val topActivity = PageManager.getTopActivity()
        if (topActivity as? FragmentActivity == null) return
        (topActivity as? FragmentActivity)?.let { activity ->
            TurntableDialog.create().show(
                activity.supportFragmentManager, "StoreHouseDialog"
            )

        }
    }

    /**
     * 显示黑金弹窗
     *
     */
    fun showBlackGoldDialog() {
        val topActivity = PageManager.getTopActivity()
        if (topActivity as? FragmentActivity == null) return
        (topActivity as? FragmentActivity)?.let { activity ->
            BlackGoldDialog.create().show(
                activity.supportFragmentManager, "BlackGoldDialog"
            )

        }
    }
}
