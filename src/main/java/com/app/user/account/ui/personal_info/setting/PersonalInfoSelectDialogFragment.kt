/*
 * Shows a scrolling text picker for one profile field, chosen by the WheelViewType on a Builder.
 * Callers fill a Builder, call build() and then showInActivity. Once the view is inflated,
 * initView picks the option list for that type and preselects the row matching the builder's
 * default value, or else its default index. Every later scroll change is sent to the builder's
 * listener with the row index and text. The Builder is held only in this instance's memory.
 */
package com.app.user.account.ui.personal_info.setting

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.app.business.util.JobUtil
import com.app.user.view.TextPickerView
import com.basic.dialog.BasicDialog
import app.common.HometownFormatter
import app.common.ProfileFormatter
import app.databinding.PickerBinding
import app.dialog2.DialogConfig
import app.spans.dpToPx
import app.spans.setOnClickBlock
import app.crypto.AgeListProvider
import app.basic.event.LayoutIds

class PersonalInfoSelectDialogFragment : BasicDialog<PickerBinding> {

    /**
     * Null for the no-argument constructor, in which case initView returns before filling the
     * picker.
     */
    private var builder: Builder? = null

    constructor() : super()

    @SuppressLint("ValidFragment")
    private constructor(builder: Builder) : super() {
        this.builder = builder
    }

    /**
     * Fired on each picker value change rather than on a separate confirm; index is the position
     * in the option list.
     */
    interface OnWheelSelectListener {
        fun onItemSelected(fragment: PersonalInfoSelectDialogFragment, index: Int, value: String)
    }

    class Builder {
        internal var wheelViewType: WheelViewType? = null
        internal var defaultSelectIndex = 0
        internal var defaultSelectValue: String? = null
        internal var listener: OnWheelSelectListener? = null

        /**
         * Each constant selects one option list in initView; withTitle replaces the title on the
         * constant itself and returns it for chaining.
         */
        enum class WheelViewType(var title: String) {
            AGE("选择年龄"),
            WAGES("选择收入"),
            HEIGHT("选择身高"),
            GENDER("选择性别"),
            MARRIAGE("婚姻状况"),
            CHILDREN("有无孩子"),
            HOUSE("住房情况"),
            CAR("买车情况"),
            PROVINCE("选择省份"),
            JOB("选择职业"),
            ;

            fun withTitle(title: String): WheelViewType {
                this.title = title
                return this
            }
        }

        fun build() = PersonalInfoSelectDialogFragment(this)

        fun setWheelViewType(type: WheelViewType?): Builder {
            this.wheelViewType = type
            return this
        }

        fun setDefaultSelectIndex(index: Int): Builder {
            this.defaultSelectIndex = index
            return this
        }

        fun setDefaultSelectValue(value: String?): Builder {
            this.defaultSelectValue = value
            return this
        }

        fun setListener(listener: OnWheelSelectListener?): Builder {
            this.listener = listener
            return this
        }
    }

    fun showInActivity(activity: FragmentActivity?) {
        // Returns without showing for a null or finishing activity; otherwise the dialog is added
        // with an empty tag.
        if (activity == null || activity.isFinishing) {
            return
        }

        val fragmentManager = activity.supportFragmentManager
        this.show(fragmentManager, "")
    }

    private fun initView(view: View) {
        val builder = this.builder ?: return
        // A null type falls to the empty list, so the picker gets no rows and the range check
        // below drops every change.
        val datas: List<String> = when (builder.wheelViewType) {
            Builder.WheelViewType.AGE -> AgeListProvider.getAgeOptions()
            Builder.WheelViewType.WAGES -> ProfileFormatter.getIncomeList()
            Builder.WheelViewType.HEIGHT -> ProfileFormatter.getHeightList()
            Builder.WheelViewType.GENDER -> ProfileFormatter.getGenderList()
            Builder.WheelViewType.MARRIAGE -> ProfileFormatter.getMarriageList()
            Builder.WheelViewType.HOUSE -> ProfileFormatter.getHousingList()
            Builder.WheelViewType.CAR -> ProfileFormatter.getOtherList()
            Builder.WheelViewType.PROVINCE -> HometownFormatter.getAreaList()
            Builder.WheelViewType.CHILDREN -> ProfileFormatter.getChildrenList()
            Builder.WheelViewType.JOB -> JobUtil.getClassificationNames()
            else -> ArrayList()
        }

        // Preselect the entry matching the preset value
        val string = builder.defaultSelectValue
        // Scans every entry without stopping, so with duplicates the last match wins; for value
        // "B" in [A, B, C] the index becomes 1. A null or empty value keeps the preset index.
        if (string != null && string.isNotEmpty()) {
            datas.forEachIndexed { index, s ->
                if (builder.defaultSelectValue == s) {
                    builder.setDefaultSelectIndex(index)
                }
            }
        }

        binding?.let { vb ->
            vb.textPicker.itemSpaceSize = 22f.dpToPx(requireContext())
            vb.textPicker.textSize = 16f.dpToPx(requireActivity()).toFloat()
            vb.textPicker.setTextColor(Color.BLACK)
            vb.textPicker.setItemList(datas.mapIndexed { index, value -> TextPickerView.PickerItem(value, value) }.toMutableList())
            vb.textPicker.position = builder.defaultSelectIndex

            // Long lists show nine rows at once and shorter ones seven; ten options give 9, five
            // give 7.
            if (datas.size > 9) {
                vb.textPicker.setVisibleItemCount(9)
            } else {
                vb.textPicker.setVisibleItemCount(7)
            }

            vb.textPicker.setOnValueChangeListener { _, index, _ ->
                if (index >= datas.size) {
                    return@setOnValueChangeListener
                }

                builder.listener?.onItemSelected(fragment = this, index = index, datas[index])
            }

            vb.iconView.setOnClickBlock {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewInflated(view: View) {
        initView(view)
    }

    override fun createDialogStyle(): DialogConfig {
        // Clears the theme and sets the background alpha to 0.3 on a copy of the default config.
        return DialogConfig.getDefaultConfig().copy(dialogTheme = null, backgroundAlpha = 0.3f)
    }

    override fun getLayoutId() = LayoutIds.personalInfoSelectDialog
}
