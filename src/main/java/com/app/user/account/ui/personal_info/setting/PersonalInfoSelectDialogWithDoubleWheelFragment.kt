/*
 * A dialog fragment that shows two text wheels side by side, for picking an age, a height or a
 * job. Callers fill a Builder with the wheel type, default values, linkage flag, listener and list
 * filter, then call build(), which hands the Builder to the private constructor. When the view
 * inflates, setupContent builds both lists, selects the default rows and wires change listeners
 * that keep leftIndex/leftValue and rightIndex/rightValue current. Tapping leftText sends both
 * current values to the listener and closes the dialog.
 */
package com.app.user.account.ui.personal_info.setting

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.app.business.util.JobUtil
import com.app.user.view.TextPickerView
import com.basic.dialog.BasicDialog
import com.basic.util.KLog
import app.common.ProfileFormatter
import app.databinding.PickerDialogBinding
import app.dialog2.DialogConfig
import app.spans.dpToPx
import app.basic.event.ColorResIds
import app.basic.event.LayoutIds

/**
 * 个人资料修改提示框
 * 修改年龄、身高、职业等
 */
class PersonalInfoSelectDialogWithDoubleWheelFragment : BasicDialog<PickerDialogBinding> {

    companion object {
        val TAG = PersonalInfoSelectDialogWithDoubleWheelFragment::class.java.simpleName
    }

    /**
     * Null when the fragment comes from the no-argument constructor, in which case setupContent
     * returns at once and the wheels stay empty.
     */
    private var builder: Builder? = null

    private var leftDataList: List<String>? = null
    private var leftValue: String? = null
    /**
     * Row of the left wheel inside leftDataList, kept current by the change listener and readable
     * from outside.
     */
    var leftIndex = 0
        private set

    private var rightDataList: List<String>? = null
    private var rightValue: String? = null
    var rightIndex = 0
        private set

    // 必须使用空参数构造函数
    constructor() : super()

    @SuppressLint("ValidFragment")
    private constructor(builder: Builder) : super() {
        this.builder = builder
    }

    override fun onViewInflated(view: View) {
        setupContent(view)
    }

    /**
     * Shows the dialog with an empty fragment tag.
     */
    fun showInActivity(activity: FragmentActivity) {
        show(activity.supportFragmentManager, "")
    }

    /**
     * Styles the wheel even when initDataList is null, but fills items and sets the visible row
     * count only for a non-null list; each item uses its text for both PickerItem fields.
     */
    private fun setupWheelView(wheelView: TextPickerView?, initDataList: List<String>?, defaultSelectIndex: Int, lineNum: Int) {
        wheelView?.apply {
            setItemSpaceSize(22f.dpToPx(requireContext()))
            setTextSize(16f.dpToPx(requireActivity()).toFloat())
            setTextColor(Color.BLACK)
            initDataList?.let {
                setItemList(it.mapIndexed { index, item -> TextPickerView.PickerItem(item, item) }.toMutableList())
                setPosition(defaultSelectIndex)
                if (lineNum != 0) {
                    // JOB has 3 lines per side, so 3 * 2 + 1 = 7 rows are visible.
                    visibleItemCount = lineNum * 2 + 1      //不同的滚轮显示不同的行数
                } else {
                    // With no per-side count set, as for AGE and HEIGHT, a list of 10 or more
                    // items shows 7 rows; a shorter list shows 5.
                    when (it.size) {
                        in 10 .. Int.MAX_VALUE -> visibleItemCount = 7
                        else -> visibleItemCount = 5
                    }
                }
            }
        }
    }

    /**
     * 设置 UI 内容
     */
    private fun setupContent(root: View) {
        if (builder == null) return
        binding?.rightText?.setText(builder!!.wheelViewType!!.title)

        val initPickerDataList: List<String> = when (builder!!.wheelViewType) {
            Builder.WheelViewType.AGE -> ProfileFormatter.getAgeList()
            Builder.WheelViewType.HEIGHT -> ProfileFormatter.getHeightList()
            Builder.WheelViewType.JOB -> JobUtil.getClassificationNames()
            else -> arrayListOf()
        }

        // The filter, when set, only trims what the left wheel shows; initPickerDataList is still
        // the base for the right side.
        leftDataList = builder?.chooseDataFilter?.let { KLog.logWarn(TAG, "note: will filter left choose list data"); it.filterLeftList(initPickerDataList )} ?: initPickerDataList

        val defaultLeftSelectValue = builder!!.defaultLeftValue
        var leftDefaultSelectIndex = 0
        if (defaultLeftSelectValue != null && defaultLeftSelectValue.isNotEmpty()) {
            // If the default value appears more than once, the last match wins; with no match, or
            // with a null or empty default, row 0 is selected.
            for (i in leftDataList!!.indices) {
                if (defaultLeftSelectValue == leftDataList!![i]) {
                    leftDefaultSelectIndex = i
                }
            }
        }
        leftIndex = leftDefaultSelectIndex
        leftValue = leftDataList!![leftDefaultSelectIndex]
        val leftWheelView = binding?.leftPicker
        setupWheelView(leftWheelView, leftDataList, leftDefaultSelectIndex, builder!!.wheelViewType!!.wheelOneSideShowLines)

        // With linkage on a JOB wheel, the right list holds the jobs of the classification at the
        // left default row. Otherwise both wheels show the same base list, so AGE offers ages on
        // both sides.
        var initRightDataList: List<String> =
            if (builder!!.linkage && builder!!.wheelViewType == Builder.WheelViewType.JOB) JobUtil.listJobsByClassification(JobUtil.getClassificationCode(leftDefaultSelectIndex)) else initPickerDataList
        initRightDataList = builder?.chooseDataFilter?.let { KLog.logWarn(TAG, "note: will filter right choose list data"); it.filterRightList(initRightDataList)} ?: initRightDataList
        rightDataList = initRightDataList

        val defaultRightSelectValue = builder!!.defaultRightValue
        var rightDefaultSelectIndex = 0
        if (defaultRightSelectValue != null && defaultRightSelectValue.isNotEmpty()) {
            for (i in rightDataList!!.indices) {
                if (defaultRightSelectValue == rightDataList!![i]) {
                    rightDefaultSelectIndex = i
                }
            }
        }

        rightIndex = rightDefaultSelectIndex
        rightValue = rightDataList!![rightDefaultSelectIndex]

        val rightWheelView = binding?.rightPicker
        setupWheelView(rightWheelView, rightDataList, rightDefaultSelectIndex, builder!!.wheelViewType!!.wheelOneSideShowLines)

        // Whenever the left wheel moves, leftIndex and leftValue are updated. In linked JOB mode
        // the right wheel is refilled for the new classification and reset to row 0, and
        // rightValue becomes "" if that classification has no jobs. The refilled list does not go
        // through chooseDataFilter.
        leftWheelView?.setOnValueChangeListener { picker, newVal, oldVal ->
            KLog.logDebug(TAG, "left select: $newVal")
            leftIndex = newVal
            leftValue = picker!!.itemList[newVal].text

            if (builder!!.linkage && builder!!.wheelViewType == Builder.WheelViewType.JOB) {
                rightDataList = JobUtil.listJobsByClassification(JobUtil.getClassificationCode(newVal))
                rightDataList?.let {
                    rightIndex = 0
                    rightValue = if (it.isEmpty()) "" else it[0]
                    setupWheelView(binding?.rightPicker, it, 0, builder!!.wheelViewType!!.wheelOneSideShowLines)
                }
            }
        }

        // Reads the text straight from the picker's own item list, so it still matches after the
        // left listener swaps in a new right list.
        rightWheelView?.setOnValueChangeListener { picker, newVal, oldVal ->
            rightIndex = newVal
            rightValue = picker!!.itemList[newVal].text
            KLog.logDebug(TAG, "right select: $rightIndex $rightValue")
        }

        // leftText is the confirm control. It reports the values last stored by setup or by the
        // listeners, then dismisses without needing the state to be saved.
        binding?.leftText?.setOnClickListener {
            builder?.listener?.onConfirm(this, leftValue, rightValue)
            dismissAllowingStateLoss()
        }

    }


    override fun getLayoutId(): Int {
        return LayoutIds.PICKER_DIALOG
    }

    /**
     * Starts from the default dialog config and changes only the animator resource and a 0.3
     * background alpha.
     */
    override fun createDialogStyle(): DialogConfig {
        return DialogConfig
            .getDefaultConfig()
            .copy(
                dialogAnimatorResId = ColorResIds.colorOnSurface,
                backgroundAlpha = .3f
            )
    }


    interface OnConfirmListener {
        fun onConfirm(dialog: PersonalInfoSelectDialogWithDoubleWheelFragment, leftValue: String?, rightValue: String?)
    }

    class Builder {

        /**
         * Each method gets a full candidate list and returns what the wheel should show. The left
         * filter runs on the base list; the right filter runs on the initial right list.
         */
        interface ChooseDataFilter {

            fun filterLeftList(chooseDataList: List<String>): List<String>
            fun filterRightList(chooseDataList: List<String>): List<String>
        }

        /**
         * wheel view 类型，包括标题，展示 item 数量等
         */
        enum class WheelViewType(
            val title: String,
            val wheelOneSideShowLines: Int,
        ) {

            /**
             * A per-side count of 0 makes setupWheelView choose the visible rows from the list
             * size.
             */
            AGE("选择年龄", 0 ),

            HEIGHT("选择身高", 0 ),

            JOB("选择职业", 3 )

        }

        /**
         * Must be set before the dialog inflates, because setupContent dereferences it with !! for
         * the title and the line count.
         */
        var wheelViewType: WheelViewType? = null
            private set

        var defaultLeftValue: String? = null
            private set

        var defaultRightValue: String? = null
            private set

        // 是否有联动
        var linkage: Boolean = false
            private set

        var listener: OnConfirmListener? = null
            private set

        /**
         * When null, both lists are shown unfiltered.
         */
        var chooseDataFilter: ChooseDataFilter? = null
            private set

        fun setWheelViewType(wheelViewType: WheelViewType): Builder {
            this.wheelViewType = wheelViewType
            return this
        }

        fun setLinkage(linkage: Boolean): Builder {
            this.linkage = linkage
            return this
        }

        fun setOnConfirmListener(listener: OnConfirmListener): Builder {
            this.listener = listener
            return this
        }

        fun setDefaultLeftValue(defaultLeftSelectValue: String?): Builder {
            defaultLeftValue = defaultLeftSelectValue
            return this
        }

        fun setDefaultRightValue(defaultRightSelectValue: String?): Builder {
            defaultRightValue = defaultRightSelectValue
            return this
        }

        /**
         * Each call creates a new dialog sharing this Builder, so changes made to the Builder
         * later are seen by any dialog that has not inflated yet.
         */
        fun build(): PersonalInfoSelectDialogWithDoubleWheelFragment {
            return PersonalInfoSelectDialogWithDoubleWheelFragment(this)
        }

    }

}
