/*
 * Lets the user edit a community filter condition and returns it to the caller as an activity
 * result. The incoming CommunityCondition from the "condition" extra is kept in
 * CommunityConditionViewModel as the pending value, and a copy of it is edited. The view model
 * sends ViewState values on navigationEvents, and the activity turns each one into an action:
 * going back, returning the result, or opening one wheel-picker dialog per field. Each picker
 * callback writes into the object from getOrCreateCondition and then calls refreshTexts. When
 * leaving, the activity asks the view model whether the condition changed and, if it did, asks the
 * user to confirm before discarding it.
 */
package com.app.user.blind_date.community.list.condition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.fragment.BaseActivity
import com.app.business.DialogRepo
import com.app.business.util.JobUtil
import com.app.user.UserDialogRepo
import app.common.HometownFormatter
import app.common.ProfileFormatter
import app.databinding.ProfileDetailBinding
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import kotlin.math.max
import kotlin.math.min
import picker2.WheelPickerDialog
import picker2.WheelType
import app.state2.CommunityConditionViewModel
import app.state2.ViewState
import app.moments.track.AccountTracker

/**
 *社区 筛选页面
 */

class CommunityConditionActivity : BaseActivity<ProfileDetailBinding>() {
    /**
     * Stays null until onCreate binds it. Every use goes through a safe call, so anything that
     * runs before binding does nothing, and onBackPressed simply finishes.
     */
    private var conditionViewModel: CommunityConditionViewModel? = null

    override fun getLayoutId(): Int {
        return LayoutIds.ACTIVITY_COMMUNITY_CONDITION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        conditionViewModel = bindViewModel(this, EventCodes.eventLoad, CommunityConditionViewModel::class.java)

        // Get condition from intent
        conditionViewModel?.setPendingCondition(intent?.getSerializableExtra("condition") as CommunityCondition?)
        
        // Edit a copy of the condition from intent
        conditionViewModel?.let { viewModel ->
            val condition = viewModel.getPendingCondition()
            // Picker callbacks change only this copy, and the pending object stays as it was
            // received. When the intent has no condition, both are null, and getOrCreateCondition
            // supplies an object on the first selection.
            viewModel.setCondition(condition?.copy())
        }
        
        // Observe navigation events
        conditionViewModel?.navigationEvents?.observe(this) { viewState ->
            handleViewStateEvent(viewState)
        }
        
        AccountTracker.ScreensetTracker.trackPageEnd()
    }

    override fun onDestroy() {
        // Tracking runs before super.onDestroy, while the activity is still intact.
        AccountTracker.ScreensetTracker.trackPageEndDefault()
        super.onDestroy()
    }

    private fun handleViewStateEvent(viewState: ViewState) {
        // Each ViewState subtype serves as a command from the view model, not as a loading state.
        // Changing this mapping changes which button opens which dialog.
        when (viewState) {
            is ViewState.IdleState -> {
                // Going through onBackPressed, not finish, means the unsaved-changes check also
                // applies to this event.
                onBackPressed()
            }
            is ViewState.LoadingState -> {
                returnCondition()
            }
            is ViewState.SuccessState -> {
                showAgeDialog()
            }
            is ViewState.ErrorState -> {
                showLocationDialog()
            }
            is ViewState.EmptyState -> {
                showHometownDialog()
            }
            is ViewState.RefreshingState -> {
                showMarriageDialog()
            }
            is ViewState.PausedState -> {
                showHeightDialog()
            }
            is ViewState.StoppedState -> {
                showIncomeDialog()
            }
            is ViewState.ResumedState -> {
                showJobDialog()
            }
            is ViewState.CancelledState -> {
                showChildDialog()
            }
            is ViewState.ReadyState -> {
                showHouseDialog()
            }
            is ViewState.ClosedState -> {
                showCarDialog()
            }
        }
    }

    fun showCarDialog() {
        val currentCondition = conditionViewModel?.getCondition()
        // A null field starts the wheel at index 0. The picked index is stored directly as the
        // field value, with no table lookup. Child, house, income and marriage follow the same
        // pattern.
        val checkedValue = currentCondition?.car ?: 0
        UserDialogRepo.showPostsWheelDialog(this, WheelType.Unrestricted,
            currentItem = checkedValue,
            unLimitOption = WheelPickerDialog.LinkageLimit.LastOnlyLimit,
            onSelectedListener = { newMax, _ ->
                conditionViewModel?.getOrCreateCondition()?.apply {
                    car = newMax
                    conditionViewModel?.refreshTexts()
                }
            })
    }

    fun showChildDialog() {
        val currentCondition = conditionViewModel?.getCondition()
        val checkedValue = currentCondition?.child ?: 0
        UserDialogRepo.showPostsWheelDialog(this, WheelType.Children,
            currentItem = checkedValue,
            unLimitOption = WheelPickerDialog.LinkageLimit.LastOnlyLimit,
            onSelectedListener = { newMax, _ ->
                conditionViewModel?.getOrCreateCondition()?.apply {
                    child = newMax
                    conditionViewModel?.refreshTexts()
                }
            })
    }

    fun showHouseDialog() {
        val currentCondition = conditionViewModel?.getCondition()
        val checkedValue = currentCondition?.house ?: 0
        UserDialogRepo.showPostsWheelDialog(this, WheelType.Housing,
            currentItem = checkedValue,
            unLimitOption = WheelPickerDialog.LinkageLimit.LastOnlyLimit,
            onSelectedListener = { newMax, _ ->
                conditionViewModel?.getOrCreateCondition()?.apply {
                    house = newMax
                    conditionViewModel?.refreshTexts()
                }
            })
    }

    fun showJobDialog() {
        // The job picker is a linked two-wheel dialog. The parent wheel lists classification names
        // and the child wheel lists the jobs of the chosen classification.
        val classificationList = JobUtil.getClassificationNames()
        
        // Find initial selected indexes from the current job
        val currentJobId = conditionViewModel?.getCondition()?.job
        var selectedJobIndex: Int? = null
        var selectedClassificationIndex: Int? = null
        if (currentJobId != null) {
            val currentJob = JobUtil.findJobByClassificationId(currentJobId)
            if (currentJob != null) {
                // The classification index is found by looking up the stored job's jobName in the
                // classification name list. A name that is not in the list gives -1.
                selectedClassificationIndex = currentJob.jobName?.let { classificationList.indexOf(it) }
                val classificationId = currentJob.jobId
                if (classificationId != null) {
                    val currentJobName = JobUtil.getJobNameById(currentJobId)
                    // The job's position within its classification's list becomes the child
                    // wheel's starting index. A condition with no job leaves both indexes null.
                    selectedJobIndex = JobUtil.listJobsByClassification(classificationId).indexOf(currentJobName)
                }
            }
        }

        UserDialogRepo.showPostsWheelDialog(this, WheelType.Occupation,
            currentItemParent = selectedClassificationIndex,
            currentItem = selectedJobIndex,
            isDoubleWheel = true,
            linkAge = true,
            onDoubleSelectedListener = { job, _, classification, _ ->
                classification?.let {
                    job?.let {
                        // Resolve the job from the selected classification and job index
                        val selectedJob = JobUtil.findJobByClassification(
                            JobUtil.getClassificationCode(classification),
                            job
                        )
                        
                        selectedJob?.let {
                            conditionViewModel?.getOrCreateCondition()?.apply {
                                this.job = selectedJob.jobId
                                conditionViewModel?.refreshTexts()
                            }
                        }
                    }
                }
            })
    }

    fun showHometownDialog() {
        val currentCondition = conditionViewModel?.getCondition()
        val checkedValue = currentCondition?.hometown ?: 0
        UserDialogRepo.showPostsWheelDialog(this, WheelType.Hometown,
            currentItem = checkedValue,
            onSelectedListener = { newMax, _ ->
                conditionViewModel?.getOrCreateCondition()?.apply {
                    hometown = newMax
                    conditionViewModel?.refreshTexts()
                }
            })
    }

    fun showIncomeDialog() {
        val currentCondition = conditionViewModel?.getCondition()
        val checkedValue = currentCondition?.income ?: 0
        UserDialogRepo.showPostsWheelDialog(this, WheelType.Income,
            currentItem = checkedValue,
            unLimitOption = WheelPickerDialog.LinkageLimit.LastOnlyLimit,
            onSelectedListener = { newMax, _ ->
                conditionViewModel?.getOrCreateCondition()?.apply {
                    income = newMax
                    conditionViewModel?.refreshTexts()
                }
            })
    }

    fun showHeightDialog() {
        val heightList = ProfileFormatter.getHeightList()
        val currentCondition = conditionViewModel?.getCondition()
        // Height is stored as a real value, but the wheel works by index. For example, a stored
        // 170 opens at heightList.indexOf("170"), and a value missing from the list gives -1.
        val checkedValue = if (currentCondition?.height == null) 0
            else heightList.indexOf(conditionViewModel?.getCondition()?.height.toString())
        UserDialogRepo.showPostsWheelDialog(this, WheelType.Height,
            currentItem = checkedValue,
            unLimitOption = WheelPickerDialog.LinkageLimit.LastOnlyLimit,
            onSelectedListener = { newMax, _ ->
                conditionViewModel?.getOrCreateCondition()?.apply {
                    // The index is converted back to the number shown at that position. A null
                    // selection clears the height.
                    height = newMax?.let { index -> heightList[index].toInt() }
                    conditionViewModel?.refreshTexts()
                }
            })
    }

    fun showMarriageDialog() {
        val currentCondition = conditionViewModel?.getCondition()
        val checkedValue = currentCondition?.marriage ?: 0
        UserDialogRepo.showPostsWheelDialog(this, WheelType.Marriage,
            currentItem = checkedValue,
            unLimitOption = WheelPickerDialog.LinkageLimit.LastOnlyLimit,
            onSelectedListener = { marriage, _ ->
                conditionViewModel?.getOrCreateCondition()?.apply {
                    this.marriage = marriage
                    conditionViewModel?.refreshTexts()
                }
            })
    }

    fun showLocationDialog() {
        val locationList = HometownFormatter.getAreaList()
        val currentCondition = conditionViewModel?.getCondition()
        // Location is stored as the area string itself, so its wheel position is found with
        // indexOf. This picker and the hometown picker pass no unLimitOption.
        val checkedIndex = if (currentCondition?.location == null) 0
            else locationList.indexOf(conditionViewModel?.getCondition()?.location)
        UserDialogRepo.showPostsWheelDialog(this, WheelType.Province,
            currentItem = checkedIndex,
            onSelectedListener = { maxIndex, _ ->
                conditionViewModel?.getOrCreateCondition()?.apply {
                    // The chosen index is mapped back to its area string. A null index clears the
                    // location.
                    location = maxIndex?.let { locationList[it] }
                    conditionViewModel?.refreshTexts()
                }
            })
    }

    fun showAgeDialog() {
        val ageList = ProfileFormatter.getAgeList()
        val currentCondition = conditionViewModel?.getCondition()
        // A missing age defaults to 18, so both wheels start at the "18" entry, or at -1 if the
        // list has no such entry.
        val checkedMax = ageList.indexOf((currentCondition?.maxAge ?: 18).toString())
        val checkedMin = ageList.indexOf((conditionViewModel?.getCondition()?.minAge ?: 18).toString())
        UserDialogRepo.showPostsWheelDialog(this, WheelType.Age,
            currentItemParent = checkedMin,
            currentItem = checkedMax,
            isDoubleWheel = true,
            unLimitOption = WheelPickerDialog.LinkageLimit.LastOnlyLimit,
            onDoubleSelectedListener = { minIndex, _, maxIndex, _ ->
                conditionViewModel?.getOrCreateCondition()?.apply {
                    // min and max keep the range ordered whichever wheel is higher. For example,
                    // indexes 12 and 5 give minAge from index 5 and maxAge from index 12. If
                    // either wheel is null, both ages are cleared.
                    minAge = if (minIndex == null || maxIndex == null) null else ageList[min(minIndex, maxIndex)].toInt()
                    maxAge = if (minIndex == null || maxIndex == null) null else ageList[max(minIndex, maxIndex)].toInt()
                    conditionViewModel?.refreshTexts()
                }
            })
    }

    override fun onBackPressed() {
        conditionViewModel?.let { viewModel ->
            if (viewModel.isConditionChanged()) {
                // The confirmation dialog has an empty title, and the activity finishes only if
                // the user confirms. Cancelling keeps the screen open with the edits intact.
                DialogRepo.showConfirmDialog(this, "", "当前筛选条件信息未保存，确定要继续退出吗？") { finish() }
            } else {
                finish()
            }
        } ?: finish()
    }

    fun returnCondition() {
        val intent = Intent()
        // The edited copy, which may be null, goes back under the same "condition" key that
        // createIntent and onCreate use. The caller reads it in its result handler.
        intent.putExtra("condition", conditionViewModel?.getCondition())
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * Uses the "condition" key that onCreate reads. The condition must be serializable for
         * putExtra to accept it.
         */
        fun createIntent(context: Context, condition: CommunityCondition?): Intent {
            return Intent(context, CommunityConditionActivity::class.java).apply {
                putExtra("condition", condition)
            }
        }

        const val TAG = "CommunityConditionActivity"
    }
}
