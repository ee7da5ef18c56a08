package app.relation.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import app.spans.DebouncedClickListener
import app.spans.toVisibility
import com.app.user.relation.datasource.network.IntimacyLevelConfig
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import app.basic.event.EventCodes
import app.basic.event.LayoutIds

/**
 * ViewModel for intimacy level list item
 * Handles displaying intimacy level information and level reached status
 * 
 * @property levelConfig Level configuration data
 * @property currentLevel Current intimacy level
 */
class IntimacyLevelViewModel(
    baseVM: BaseViewModel,
    private val levelConfig: IntimacyLevelConfig,
    private val currentLevel: Int
) : VHModel(baseVM) {
    
    override fun getLayoutResId(): Int = LayoutIds.itemIntimacyLevel
    override fun getBindingVariableId(): Int? = EventCodes.eventLoad
    
    /**
     * One shared debounced object serves every item, and its clicks do nothing.
     */
    val clickListener: DebouncedClickListener = ClickListener
    
    val levelText: ObservableField<String> = ObservableField("Lv.${levelConfig.localLevel}")
    /**
     * Double brackets become 【 and 】, e.g. "[[Best Friend]]" shows as "【Best Friend】".
     */
    val titleText: ObservableField<String> = ObservableField(
        levelConfig.title?.replace("[[", "【")?.replace("]]", "】").orEmpty()
    )
    
    /**
     * Set once at construction. A null localLevel counts as 0, so localLevel 3 with currentLevel 5
     * counts as reached.
     */
    val currentLevelVisibility: ObservableField<Int?> = ObservableField(
        isLevelReached().toVisibility()
    )
    /**
     * Built from the negation of the same check as currentLevelVisibility.
     */
    val upgradeLevelVisibility: ObservableField<Int?> = ObservableField(
        (!isLevelReached()).toVisibility()
    )
    
    /**
     * Check if this level has been reached
     * 
     * @return true if user has reached this level
     */
    fun isLevelReached(): Boolean = (levelConfig.localLevel ?: 0) <= currentLevel
    
    /**
     * Click listener for item interactions
     */
    object ClickListener : DebouncedClickListener {
        override fun onSingleClick(view: View) { /* no-op */ }
    }
}
