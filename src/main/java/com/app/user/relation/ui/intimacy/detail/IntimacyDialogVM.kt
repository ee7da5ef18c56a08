/*
 * Builds the intimacy dialog's display text from the relation's coin amount and the level table.
 * getLocalLevel finds the current level, getNextLevelConfig finds the level after it, and
 * getCoinsToNextLevel finds the gap between them. The observable fields are computed once at
 * construction, so they do not follow later changes to the bean. loadLevelList wraps every
 * configured level in an IntimacyLevelViewModel and sends them as one ModelListUpdate.
 */
package com.app.user.relation.ui.intimacy.detail

import androidx.databinding.ObservableField
import com.app.user.relation.datasource.network.IntimaciesBean
import com.app.user.relation.datasource.network.IntimacyLevelConfig
import com.app.user.relation.datasource.network.LocalIntimacyLevelConfig
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import app.base2.ModelListUpdate
import app.spans.DebouncedClickListener
import app.relation.viewmodel.IntimacyLevelViewModel

class IntimacyDialogVM(
    val intimacyBean: IntimaciesBean,
    val intimacyConfigBean: LocalIntimacyLevelConfig
) : BaseViewModel() {


    val levelTitle: ObservableField<String> = ObservableField("亲密度${getLocalLevel()}级")
    val degreeText: ObservableField<String> =
        ObservableField("当前亲密度：${intimacyBean.localDegree}°C${if(getNextLevelConfig()==null) "" else "，距离下一级还差：${getCoinsToNextLevel() / 10f}°C"}")
    val levelText: ObservableField<String> = ObservableField("Lv.${getLocalLevel()}")
    val nextLevelText: ObservableField<String> =
        ObservableField(if(getNextLevelConfig()==null) "已满级" else "Lv.${getLocalLevel() + 1}")
    /**
     * This is the percentage of the next level's coin value already reached. For example, with
     * coin 1000 and 600 still needed, (1000-600)/1000*100 = 40. The value is 100 if there is no
     * next level or its coin is null.
     */
    val progress = ObservableField(getNextLevelConfig()?.coin?.let {
        ((it - getCoinsToNextLevel()) * 1f / it * 100).toInt()
    } ?: 100)


    val questionClickListener: DebouncedClickListener = QuestionClickListener


    fun loadLevelList() {
        val newList = ArrayList<VHModel>()
        newList.addAll(intimacyConfigBean.levelList.map {
            IntimacyLevelViewModel(
                this,
                it,
                getLocalLevel()
            )
        })
        sendUIEvent(
            ModelListUpdate(
                true,
                newList
            )
        )
    }

    fun getNextLevelConfig(): IntimacyLevelConfig? {
        return intimacyConfigBean.getNextLevelConfig(getLocalLevel())
    }

    override fun markCleared() {
        super.markCleared()
        loadLevelList()
    }

    /**
     * 获取当前等级
     */
    fun getLocalLevel(): Int {
        // Returns level 0 when no level config matches the coin amount.
        return intimacyConfigBean.getLevelConfig(intimacyBean.coinAmount)?.localLevel ?: 0
    }

    /**
     * 计算升级所需亲密币
     */
    fun getCoinsToNextLevel(): Int {
        // A null coin counts as 0, and with no next level the result is 0.
        return getNextLevelConfig()?.let { (it.coin ?: 0) - intimacyBean.coinAmount } ?: 0
    }


}
