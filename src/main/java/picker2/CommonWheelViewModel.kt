/*
 * Holds the state of a one- or two-wheel option picker and turns a WheelType into the lists each
 * wheel shows. setup must run first: it stores the type and limit mode, fills the child wheel,
 * fills the parent wheel only when isDoubleWheel is true, and publishes the prompt title through
 * selectedLiveData. selectChildItem and selectParentItem then record scroll positions into the
 * index and text fields that are read from outside. For Occupation, loadChildOptions can be re-run
 * with a parent index to swap the child list to that classification's jobs.
 */
package picker2

import androidx.lifecycle.MutableLiveData
import app.common.HometownFormatter
import app.common.ProfileFormatter
import app.crypto.AgeListProvider
import com.app.business.util.JobUtil
import com.basic.BaseViewModel
import com.basic.util.KLog

class CommonWheelViewModel : BaseViewModel() {

    // ------------------------------------- data -------------------------------------

    private var wheelType: WheelType = WheelType.Age
    /**
     * Only true adds a parent wheel in setup; null and false both leave parentOptions unset.
     */
    private var isDoubleWheel: Boolean? = null
    /**
     * Decides whether a 不限 entry goes at the front, at the end, or nowhere, for every type except
     * Occupation.
     */
    private var unlimitOption: WheelPickerDialog.LinkageLimit? = null
    /**
     * In the shown code this only receives the prompt title from getPromptText, not the chosen
     * option.
     */
    val selectedLiveData = MutableLiveData<String>()
    /**
     * Text of the child wheel's current entry, kept in step with childIndex by loadChildOptions
     * and selectChildItem.
     */
    var selectedText = ""
        private set
    var childIndex: Int = 0
        private set
    var childOptions: MutableList<String>? = null
        private set
    var parentSelectedText = ""
        private set
    var parentIndex: Int = 0
        private set
    var parentOptions: MutableList<String>? = null
        private set

    // ------------------------------------- init -------------------------------------

    fun setup(
        wheelType: WheelType,
        isDoubleWheel: Boolean?,
        selectedIndexParent: Int?,
        unLimitOption: WheelPickerDialog.LinkageLimit?
    ) {
        this.wheelType = wheelType
        this.isDoubleWheel = isDoubleWheel
        unlimitOption = unLimitOption

        // Runs before the parent is loaded, so for Occupation the child list depends only on
        // selectedIndexParent, not on parentIndex.
        loadChildOptions(selectedIndexParent)

        if (isDoubleWheel == true) {
            loadParentOptions()
        }

        selectedLiveData.value = getPromptText()
    }


    // ------------------------------------- wheel logic -------------------------------------

    fun loadChildOptions(selectedIndexParent: Int?) {
        // Rebuilds the list and resets the selection to the first entry. For example, with
        // FirstOnlyLimit the Height list gains 不限 at index 0, so selectedText becomes 不限. Index 0
        // is always read, so the loaded list must not be empty.
        childOptions = loadOptions(false, selectedIndexParent)
        if (childOptions != null) {
            // 职业不加“不限”
            if (wheelType != WheelType.Occupation) {
                when (unlimitOption) {
                    is WheelPickerDialog.LinkageLimit.FirstOnlyLimit -> {
                        childOptions?.add(0, "不限")                //插入不限
                    }
                    is WheelPickerDialog.LinkageLimit.LastOnlyLimit -> {
                        childOptions?.add("不限")                   //追加不限
                    }
                    else -> {
                    }
                }
            }
            // 重置为首位默认状态
            childIndex = 0
            selectedText = childOptions!![childIndex]
        }
    }

    fun loadParentOptions() {
        // Same steps as loadChildOptions; for every type but Occupation the list comes from the
        // same source as the child wheel's.
        parentOptions = loadOptions(true)
        if (parentOptions != null) {
            // 职业不加“不限”
            if (wheelType != WheelType.Occupation) {
                when (unlimitOption) {
                    is WheelPickerDialog.LinkageLimit.FirstOnlyLimit -> {
                        parentOptions?.add(0, "不限")                //插入不限
                    }
                    is WheelPickerDialog.LinkageLimit.LastOnlyLimit -> {
                        parentOptions?.add("不限")                   //追加不限
                    }
                    else -> {
                    }
                }
            }
            // 重置为首位默认状态
            parentIndex = 0
            parentSelectedText = parentOptions!![parentIndex]
        }
    }

    /** 加载选项，如果 selectedIndexParent 存在，则表示加载二级联动选择器的选项 */
    fun loadOptions(isParent: Boolean = false, selectedIndexParent: Int? = null): MutableList<String>? {
        // Returns the raw entries for wheelType. isParent and selectedIndexParent only matter for
        // Occupation: the parent gets the classification names and the child gets the jobs of the
        // classification at selectedIndexParent, so index 2 goes through getClassificationCode(2).
        // Occupation never gets 不限, so parent indices line up with classifications.
        return when (wheelType) {
            WheelType.Age -> ProfileFormatter.getAgeList()
            WheelType.AgeRange -> AgeListProvider.getAgeOptions().toMutableList()
            WheelType.Hometown, WheelType.Province -> HometownFormatter.getAreaList()
            // toMutableList copies the area list, so removing 其他 leaves the list returned by
            // HometownFormatter untouched.
            WheelType.HometownAlt, WheelType.Residence -> HometownFormatter.getAreaList().toMutableList().apply { remove("其他") }
            WheelType.Marriage -> ProfileFormatter.getMarriageList()
            WheelType.Height -> ProfileFormatter.getHeightList()
            WheelType.Personality -> ProfileFormatter.getPersonalityList()
            WheelType.Occupation -> (if (isParent) {
                JobUtil.getClassificationNames()
            } else if (selectedIndexParent != null) {
                // A parent index outside the classifications falls back to the classification
                // names rather than throwing.
                try {
                    JobUtil.run { listJobsByClassification(getClassificationCode(selectedIndexParent)) }
                } catch (e: IndexOutOfBoundsException) {
                    // 下标越界
                    JobUtil.getClassificationNames()
                }
            } else {
                JobUtil.getClassificationNames()
            }).toMutableList()
            WheelType.Income -> ProfileFormatter.getIncomeList()
            WheelType.Children -> ProfileFormatter.getChildrenList()
            WheelType.Housing -> ProfileFormatter.getHousingList()
            WheelType.HousingAlt -> ProfileFormatter.getHousingAltList()
            WheelType.Unrestricted -> ProfileFormatter.getUnrestrictedList()
            WheelType.Other -> ProfileFormatter.getOtherList()
            WheelType.Smoking -> ProfileFormatter.getSmokingList()
            WheelType.Drinking -> ProfileFormatter.getDrinkingList()
            is WheelType.Custom -> (wheelType as WheelType.Custom).optionList.toMutableList()
        }
    }

    fun selectParentItem(index: Int) {
        // An index outside the list, such as 5 for a 3-entry list, is logged and replaced by 0, so
        // the first entry is selected.
        parentOptions?.let { options ->
            // 检查下标是否越界
            val localIndex = if (index in 0 until options.size) index else {
                KLog.logDebug("CommonWheel", "下标越界（0-${options.size}: $index")
                0
            }
            options.apply {
                KLog.logDebug(
                    "CommonWheel",
                    "（父级）选中下标 : $localIndex , 内容 : ${options[localIndex]}"
                )
                // Index and text are set together so they always name the same entry.
                parentIndex = localIndex
                parentSelectedText = options[localIndex]
            }
        }
    }

    fun selectChildItem(index: Int) {
        // Same range check as selectParentItem, falling back to entry 0.
        childOptions?.let { options ->
            // 检查下标是否越界
            val localIndex = if (index in 0 until options.size) index else {
                KLog.logDebug("CommonWheel", "下标越界（0-${options.size}: $index")
                0
            }
            options.apply {
                KLog.logDebug(
                    "CommonWheel",
                    "选中下标 : $localIndex , 内容 : ${options[localIndex]}"
                )
                childIndex = localIndex
                selectedText = options[localIndex]
            }
        }
    }


    // ------------------------------------- view logic -------------------------------------

    fun getPromptText(): String {
        // Custom supplies its own title, and every other type maps to fixed text, with some pairs
        // sharing one. The explicit Custom cast is needed because wheelType is a var property,
        // which blocks a smart cast.
        return when (wheelType) {
            WheelType.Age, WheelType.AgeRange -> "选择年龄"
            WheelType.Hometown, WheelType.HometownAlt -> "选择老家"
            WheelType.Province, WheelType.Residence -> "选择所在城市"
            WheelType.Marriage -> "选择婚姻状况"
            WheelType.Height -> "选择身高"
            WheelType.Personality -> "选择性格"
            WheelType.Occupation -> "选择职业 "
            WheelType.Income -> "选择收入"
            WheelType.Children -> "有没有孩子"
            WheelType.Housing, WheelType.HousingAlt -> "选择房子状况"
            WheelType.Unrestricted, WheelType.Other -> "选择车子状况"
            WheelType.Smoking -> "选择抽烟状况"
            WheelType.Drinking -> "选择喝酒状况"
            is WheelType.Custom -> (wheelType as WheelType.Custom).title
        }
    }

    companion object

}
