package app.room.turntable

import turntable.TurntableRecordDialog
import androidx.fragment.app.FragmentActivity
import app.basic.toast.AppContextHolder
import app.basic.toast.DrawableUtils
import app.chat.message2.ResourceIds
import app.room.turntable2.BlackGoldDialog
import app.settings.item.ItemInfo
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
        // Dialogs need a FragmentManager, so nothing is shown unless the top activity is a
        // FragmentActivity.
        val topActivity = PageManager.instance.topActivity
        if (topActivity as? FragmentActivity == null) return
        (topActivity as? FragmentActivity)?.let { activity ->
            TurntableRecordDialog.factory.create(TurntableRecordVM.ListType.RECORD).show(activity.supportFragmentManager, "TurntableRecordDialog")
        }

    }

    /**
     * 显示抽奖结果弹窗
     *
     * @param activity Activity上下文
     * @param resultHub 结果事件回调接口
     */
    fun showResultDialog(activity: FragmentActivity, resultHub: AwardCallback) {
        // The caller supplies the activity here, so unlike the other entry points no top-activity
        // check is made.
        AwardDialog.factory.create(resultHub)
            .show(activity.supportFragmentManager, "TurntableResultDialog")

    }

    /**
     * 显示玩法介绍弹窗
     */
    fun showRuleDialog() {
        // The rule page opens as a web dialog created by the app module service.
        val topActivity = PageManager.instance.topActivity
        if (topActivity as? FragmentActivity == null) return
        // Config handed to createWebDialog; every getter returns a fixed value.
        val initConfig = object : ItemInfo {
            override fun getPosition(): Int? = ResourceIds.ActivityExposeBinding.iconRes

            // 525dp converted to pixels with the application context's density.
            override fun getType(): Int? = 525f.dpToPx(AppContextHolder.context)

            override fun getId(): Int? = DrawableUtils.resolveDrawableId(ResourceIds.ActivityConversationBinding.iconRes)

            override fun isSelected(): Boolean? = false

            override fun getTitle(): String? = "玩法介绍"

            override fun getUrl(): String? = "http://203.0.113.10:3880/turntableRule"
        }
        (topActivity as? FragmentActivity)?.let { activity ->
            APPModuleService.getInstance().module.createWebDialog(initConfig).show(
                activity.supportFragmentManager, "TurntableRuleDialog"
            )
        }


    }


    /**
     * Opens the TurntableRecordFactories dialog under the TurntableAwardDialog tag; returns
     * quietly without a FragmentActivity on top.
     */
    fun showAwardDialog() {
        val topActivity = PageManager.instance.topActivity
        if (topActivity as? FragmentActivity == null) return

        (topActivity as? FragmentActivity)?.let { activity ->
            TurntableRecordFactories.factory.create().show(
                activity.supportFragmentManager, "TurntableAwardDialog"
            )
        }


    }


    /**
     * 显示设置弹窗
     *
     */
    fun showSettingDialog() {
        // Each dialog uses its own fragment tag, so it can be looked up in the FragmentManager by
        // that tag.
        val topActivity = PageManager.instance.topActivity
        if (topActivity as? FragmentActivity == null) return
        (topActivity as? FragmentActivity)?.let { activity ->
            SettingDialog.create()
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
        // The store house entry shows TurntableDialog, tagged StoreHouseDialog.
        val topActivity = PageManager.instance.topActivity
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
        val topActivity = PageManager.instance.topActivity
        if (topActivity as? FragmentActivity == null) return
        (topActivity as? FragmentActivity)?.let { activity ->
            BlackGoldDialog.create().show(
                activity.supportFragmentManager, "BlackGoldDialog"
            )

        }
    }
}
