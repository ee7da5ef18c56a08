/*
 * Header row for the room list. It shows a title whose count phrase is highlighted in #FF6685, and
 * it runs the lottieVoice animation from bind until detach.
 */
package evvanix.room.list

import androidx.databinding.ObservableField
import app.databinding2.EvvaNixListTitleVhBinding
import app.qrcode.UserInfoUtils
import app.crypto.KeywordHighlighter
import app.spans.toVisibility
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R

class RoomListTitleVM(
    baseViewModel: BaseViewModel,
    private val count: Int
) :
    VHModel(baseViewModel) {
    override fun getLayoutResId(): Int {
        return R.layout.blind_date_list_title_vh
    }

    override fun getBindingVariableId(): Int? {
        return 22
    }

    /**
     * Starts with a zero count and is only replaced in onBindFinished.
     */
    val title = ObservableField(
        KeywordHighlighter.highlight(
            "有0位女嘉宾正在找对象",
            "0位",
            "#FF6685"
        )
    )

    val emptyFlag = ObservableField(false.toVisibility())

    val countVisibility = ObservableField(true.toVisibility())

    override fun onBindFinished() {
        super.onBindFinished()
        val titleBinding = binding as? EvvaNixListTitleVhBinding ?: return
        titleBinding.lottieVoice.playAnimation()
        // Only when isCurrentUserMale() is true and count is positive. For example, count 3 gives
        // 有3位女嘉宾正在找对象 with 3位 highlighted. In any other case the zero title stays.
        if (UserInfoUtils.isCurrentUserMale() && count > 0) {
            val spannableString = KeywordHighlighter.highlight(
                "有${count}位女嘉宾正在找对象",
                "${count}位",
                "#FF6685"
            )
            title.set(spannableString)
        }
    }

    override fun onDetach() {
        // Cancels the animation started in onBindFinished, so it stops once the row is detached.
        super.onDetach()
        (binding as? EvvaNixListTitleVhBinding)?.lottieVoice?.cancelAnimation()
    }
}
