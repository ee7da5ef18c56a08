/*
 * Holds the intimacy state shown for one user. A level config and an intimacy bean feed the
 * observable level text, the level number and the visibility of the detail button. New values
 * arrive through setIntimacy, either passed in by callers or fetched after onIntimacyUpdate or
 * onIntimacyUpgrade emit into one of two event repositories. Those emits only cause a fetch once
 * markCleared has started the collectors, and each fetch is skipped while userId is empty. The
 * bean setter also counts, per current user in KvStore, how often the coin amount leaves zero, and
 * shows the detail button at most three times.
 */
package com.app.user.relation.ui.intimacy

import app.qrcode.UserInfoUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.spans.DebouncedClickListener
import com.app.user.relation.business.IntimaciesManager
import com.app.user.relation.datasource.network.IntimaciesBean
import com.app.user.relation.datasource.network.LocalIntimacyLevelConfig
import com.app.user.view.AvatarDecorateView
import com.basic.BaseViewModel
import com.basic.util.KLog
import com.basic.util.KLogUtil
import app.basic.toast.GsonProvider
import app.basic.toast.KvStore
import app.base2.ActionEvent
import app.flow.EventRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IntimacyVM : BaseViewModel() {
    companion object {
        private const val TAG = "IntimacyVM"
    }

    /**
     * 亲密度配置
     */
    var localIntimacyLevelConfig: LocalIntimacyLevelConfig? = null
        private set

    /**
     * 亲密度数据
     */
    var intimacyBean: IntimaciesBean? = null
        set(value) {
            // The check compares the previous value before it is replaced. Old coins 0 and new
            // coins 150, or a new null, count as a change. A change from 0 to 0, or an unset old
            // value, does not.
            val old = field
            // 金币数由0变为其他值时,每个用户最多显示3次详情按钮
            if (old != null && old.coinAmount == 0 && !(value != null && value.coinAmount == 0)) {
                val countIntimacyCreate =
                    KvStore.getInt("MMK_INTIMACY_CREATE_${UserInfoUtils.getCurrentId()}", 0)
                // The key includes the current user id, so each user gets three showings. Once the
                // stored count reaches 3, the button stays hidden on this path.
                if (countIntimacyCreate < 3) {
                    KvStore.putInt(
                        "MMK_INTIMACY_CREATE_${UserInfoUtils.getCurrentId()}",
                        countIntimacyCreate + 1
                    )
                    showIntimacyDetailButton()
                }
            }
            field = value
        }

    /**亲密度升级*/
    private val intimacyUpgradeStrategy by lazy { EventRepository() }

    /**亲密度更新*/
    private val intimacyUpdateStrategy by lazy { EventRepository() }

    /**用户id*/
    var userId: String = ""

    /**显示的等级*/
    val level = ObservableField<Int>(0)

    /**等级与亲密度文字*/
    val levelText = ObservableField<CharSequence>("-- / --")

    /**亲密度详情按钮的可见性*/
    val detailButtonVisibility = ObservableField<Int>(View.GONE)

    /**头像装饰*/
    val upgradeAvatarDecorate = ObservableField<AvatarDecorateView.AvatarDecorate?>()

    /**头像装饰*/
    val updateAvatarDecorate = ObservableField<AvatarDecorateView.AvatarDecorate?>()

    /**
     * 根据金币数获取等级
     */
    fun getLevelFromCoins(): Int? =
        localIntimacyLevelConfig?.getLevelConfig(intimacyBean?.coinAmount)?.localLevel

    /**
     * 等级显示
     */
    fun refreshLevelDisplay() {
        // With no config or no bean, the level is null and falls back to 0, giving "Lv.0 / 0℃".
        // With level 3 and localDegree 12, the text reads "Lv.3 / 12℃".
        val displayLevel = getLevelFromCoins()
        val displayStr = "Lv.${displayLevel ?: 0}"
        levelText.set("$displayStr / ${intimacyBean?.localDegree ?: "0"}℃")
        level.set(getLevelFromCoins() ?: 0)
    }

    /**
     * 更新亲密度
     */
    fun setIntimacy(
        intimaciesBean: IntimaciesBean? = null,
        localIntimacyLevelConfig: LocalIntimacyLevelConfig? = null
    ) {
        // Null arguments keep the current values, so a caller can update only the bean or only the
        // config. The display is refreshed either way.
        if (intimaciesBean != null) {
            KLogUtil.logIfEnabled(TAG, true) {
                "亲密度发生变化: ${
                    GsonProvider.gson.toJson(
                        intimaciesBean,
                        IntimaciesBean::class.java
                    )
                }"
            }
            this.intimacyBean = intimaciesBean
        }
        if (localIntimacyLevelConfig != null) {
            KLogUtil.logIfEnabled(TAG, true) {
                "亲密度配置发生变化: ${
                    GsonProvider.gson.toJson(
                        localIntimacyLevelConfig,
                        LocalIntimacyLevelConfig::class.java
                    )
                }"
            }
            this.localIntimacyLevelConfig = localIntimacyLevelConfig
        }
        refreshLevelDisplay()
    }

    /**
     * 刷新亲密度
     */
    fun onIntimacyUpdate() {
        KLog.logInfo(TAG, "收到或送出礼物,更新亲密度")
        viewModelScope.launch {
            // Waits 800 ms before the update collector is triggered to fetch.
            delay(800L)
            intimacyUpdateStrategy.emitOne()
        }
    }

    /**显示亲密度详情按钮,3秒后隐藏*/
    private fun showIntimacyDetailButton() {
        detailButtonVisibility.set(View.VISIBLE)
        viewModelScope.launch {
            // Each call starts its own timer, so the button is hidden 3 seconds after the earliest
            // pending call.
            delay(3000)
            detailButtonVisibility.set(View.GONE)
        }
    }

    /**
     * 初始化一些回调
     */
    private fun initIntimacyCallback() {
        //用户亲密度升级
        viewModelScope.launch {
            intimacyUpgradeStrategy.collect {
                KLog.logInfo(TAG, "获取最新的亲密等级")
                // An empty userId skips the event without a request, so userId must be set before
                // anything is emitted.
                if (userId.isEmpty()) {
                    return@collect
                }
                val request =
                    async { IntimaciesManager.instance.getIntimacyLevel(userId) }.await()
                // If the response has no data, setIntimacy keeps the previous bean and only
                // redraws the display.
                setIntimacy(request.data)
            }
        }
        //用户亲密度更新
        viewModelScope.launch {
            intimacyUpdateStrategy.collect {
                KLog.logInfo(TAG, "获取最新的亲密度")
                if (userId.isEmpty()) {
                    return@collect
                }
                val request = IntimaciesManager.instance.getIntimacyLevel(userId)
                setIntimacy(request.data)
            }
        }
    }

    /**
     * Draws the current values and then starts both collectors. Until this runs, nothing in this
     * class collects the emits from onIntimacyUpdate or onIntimacyUpgrade.
     */
    override fun markCleared() {
        super.markCleared()
        refreshLevelDisplay()
        initIntimacyCallback()
    }

    /**
     * 亲密度详情点击
     */
    val detailClickListener = object : DebouncedClickListener {
        override fun onSingleClick(view: View) {
            sendUIEvent(ActionEvent("showIntimacy", null))
            // Hides the button at once. A pending hide timer later sets GONE again with no visible
            // effect.
            detailButtonVisibility.set(View.GONE)
        }
    }

    /**
     * 亲密度升级
     */
    fun onIntimacyUpgrade() {
        // Unlike onIntimacyUpdate, this emits without a delay.
        viewModelScope.launch {
            intimacyUpgradeStrategy.emitOne()
        }
    }

}
