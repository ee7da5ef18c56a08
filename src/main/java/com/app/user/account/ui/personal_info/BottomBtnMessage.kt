/*
 * Implements a no-argument function so the text is built only when invoked, reporting the four
 * video-call flags and whether the page shown is one's own.
 */
package com.app.user.account.ui.personal_info

internal class BottomBtnMessage(
    private val isShowVideoCall: Boolean,
    private val isOpenSwitch: Boolean,
    private val isSelfCanVideo: Boolean,
    private val isTargetCanVideo: Boolean,
    private val avm: UserPersonalInfoAVM
) : () -> Any? {

    override fun invoke(): Any {
        return "个人主页是否显示视频通话按钮: $isShowVideoCall  开关是否开启: $isOpenSwitch  自己是否有权限: $isSelfCanVideo  对方是否有权限: $isTargetCanVideo" +
            " 查看自己的个人主页: ${avm.isSelf}"
    }
}
