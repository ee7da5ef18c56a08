/*
 * Keeps a community filter condition plus a pending one, and renders the condition into observable
 * text fields for data binding. Setting the condition, creating a default one, or clearing the
 * view model re-renders every text, and isConditionChanged compares the two conditions. Twelve
 * single-click listeners each post a different ViewState to navigationEvents, and the first two
 * also record a tracking event, leaving navigation to whoever observes.
 */
package app.state2

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import android.view.View
import app.common.HometownFormatter
import app.common.ProfileFormatter
import app.moments.track.AccountTracker
import app.spans.SingleClickListener
import com.app.user.blind_date.community.list.condition.CommunityCondition
import com.app.business.util.JobUtil
import com.basic.BaseViewModel

class CommunityConditionViewModel : BaseViewModel() {

    /**
     * Only condition is rendered into the texts; pendingCondition is just stored and compared.
     */
    private var condition: CommunityCondition? = null
    private var pendingCondition: CommunityCondition? = null

    val navigationEvents = MutableLiveData<ViewState>()

    fun getCondition(): CommunityCondition? = condition

    /**
     * Passing null leaves the previous texts on screen, because refreshTexts returns early without
     * clearing them.
     */
    fun setCondition(c: CommunityCondition?) {
        condition = c
        refreshTexts()
    }

    /**
     * Re-renders after the base clear step; with no condition the texts stay as they are.
     */
    override fun markCleared() {
        super.markCleared()
        refreshTexts()
    }

    fun getPendingCondition(): CommunityCondition? = pendingCondition

    fun setPendingCondition(c: CommunityCondition?) {
        pendingCondition = c
    }

    fun getOrCreateCondition(): CommunityCondition {
        // Goes through setCondition rather than plain assignment, so a newly created default
        // condition is rendered too. An existing condition is kept and rendered again.
        setCondition(condition ?: CommunityCondition())
        return condition!!
    }

    fun isConditionChanged(): Boolean {
        // With no current condition it reports no change, even when a pending condition is set.
        val cond = condition ?: return false
        return !cond.equalTo(pendingCondition)
    }

    fun refreshTexts() {
        val cond = condition ?: return

        // Age shows only when both bounds are set, so 25 and 35 give "25-35岁". One missing bound
        // falls back to the placeholder.
        ageText.set(
            if (cond.minAge != null && cond.maxAge != null)
                "${cond.minAge}-${cond.maxAge}岁"
            else
                placeholder
        )
        locationText.set(cond.location ?: placeholder)
        hometownText.set(cond.hometown?.let { HometownFormatter.format(it) } ?: placeholder)
        marriageText.set(
            cond.marriage?.let {
                // A formatted value equal to 未选择 counts as unset and becomes the placeholder;
                // income below follows the same rule.
                ProfileFormatter.formatMarriage(it).takeIf { it != "未选择" } ?: placeholder
            } ?: placeholder
        )
        // A height of 170 renders as 170cm.
        heightText.set(cond.height?.let { "${it}cm" } ?: placeholder)
        incomeText.set(
            cond.income?.let {
                ProfileFormatter.formatIncome(it).takeIf { it != "未选择" } ?: placeholder
            } ?: placeholder
        )
        jobText.set(
            cond.job?.let {
                // A job id whose name comes back null or empty falls back to the placeholder.
                JobUtil.getJobNameById(it).takeIf { !it.isNullOrEmpty() } ?: placeholder
            } ?: placeholder
        )
        childText.set(
            cond.child?.let {
                // Child, house and car values are used directly as lookup keys into the
                // formatter's collections rather than being formatted like the other fields.
                ProfileFormatter.getChildrenList()[it]
            } ?: placeholder
        )
        houseText.set(
            cond.house?.let {
                ProfileFormatter.getHousingList()[it]
            } ?: placeholder
        )
        carText.set(
            cond.car?.let {
                ProfileFormatter.getUnrestrictedList()[it]
            } ?: placeholder
        )
    }

    /**
     * Shown for every field whose value is unset or filtered out.
     */
    val placeholder: String = ""

    val selectedTab = ObservableField<Int>(0)
    /**
     * Each text starts empty and changes only through refreshTexts.
     */
    val ageText = ObservableField<String>("")
    val locationText = ObservableField<String>("")
    val hometownText = ObservableField<String>("")
    val marriageText = ObservableField<String>("")
    val heightText = ObservableField<String>("")
    val incomeText = ObservableField<String>("")
    val jobText = ObservableField<String>("")
    val childText = ObservableField<String>("")
    val houseText = ObservableField<String>("")
    val carText = ObservableField<String>("")


// --- Click listeners ---
    val onFirstItemClick = object : SingleClickListener() {
        // LiveData setValue delivers to active observers at once, so the tracking call comes first
        // to be recorded before any observer reacts.
        override fun onSingleClick(v: View) {
            val tracker = AccountTracker.ScreensetTracker
            tracker.trackBackClick()
            navigationEvents.setValue(ViewState.IdleState)
        }
    }

    val onSecondItemClick = object : SingleClickListener() {
        // Same order as the first listener: it tracks a save click, then posts LoadingState.
        override fun onSingleClick(v: View) {
            val tracker = AccountTracker.ScreensetTracker
            tracker.trackSaveClick()
            navigationEvents.setValue(ViewState.LoadingState)
        }
    }

    val onThirdItemClick = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            // From here on, each listener only posts its own state and records no tracking event.
            navigationEvents.setValue(ViewState.SuccessState)
        }
    }

    val onFourthItemClick = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvents.setValue(ViewState.ErrorState)
        }
    }

    val onFifthItemClick = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvents.setValue(ViewState.EmptyState)
        }
    }

    val onSixthItemClick = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvents.setValue(ViewState.RefreshingState)
        }
    }

    val onSeventhItemClick = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvents.setValue(ViewState.PausedState)
        }
    }

    val onEighthItemClick = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvents.setValue(ViewState.StoppedState)
        }
    }

    val onNinthItemClick = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvents.setValue(ViewState.ResumedState)
        }
    }

    val onTenthItemClick = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvents.setValue(ViewState.CancelledState)
        }
    }

    val onEleventhItemClick = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvents.setValue(ViewState.ReadyState)
        }
    }

    val onTwelfthItemClick = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvents.setValue(ViewState.ClosedState)
        }
    }
}
