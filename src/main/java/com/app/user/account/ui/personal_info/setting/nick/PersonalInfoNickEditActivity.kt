/*
 * Lets the user edit a nickname, prefilled from the "oldNickName" intent extra, with input limited
 * by a character filter and an 8-character cap that a live "n/8" counter reflects. Saving rejects
 * empty names and names containing either of two reserved words on the device, then hands the name
 * to ShuMeiIdentifyUtils.identifyNick and acts only when its callback reports true. On acceptance
 * it records a tracking event, returns the name under the "nickName" extra with RESULT_OK only
 * when it differs from the original, and finishes.
 */
package com.app.user.account.ui.personal_info.setting.nick

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import app.basic.event.LayoutIds
import app.basic.toast.StringUtils
import app.common.TextFilters
import app.databinding.EditInputBinding
import app.delegate.ActivityDelegate
import app.moments.track.AccountTracker
import app.qrcode.UserInfoUtils
import app.basic.toast.ToastUtil
import com.app.business.SimenMvvmBaseActivity
import com.app.sdk.shumei.ShuMeiIdentifyUtils

class PersonalInfoNickEditActivity : SimenMvvmBaseActivity<EditInputBinding, ActivityDelegate>() {
    override fun getLayoutId() = LayoutIds.nickEdit

    override fun createViewModel() = defaultViewModelProviderFactory.create(ActivityDelegate::class.java)

    /**
     * Original nickname from the launching intent; when the extra is absent it stays null, the
     * field starts empty and any accepted name counts as changed.
     */
    private var oldNickName: String? = null

    override fun initData() {
        super.initData()
        oldNickName = intent.getStringExtra("oldNickName")
        setTitleText("编辑昵称")
        setActionButton("保存") { onSaveClick(it) }

        oldNickName?.let { binding?.inputEdit?.setText(it) }

    }

    override fun initView() {
        // The length filter truncates typed or pasted input at 8 characters, so the counter below
        // tops out at 8.
        binding?.inputEdit?.filters = arrayOf(
            TextFilters.alphanumericFilter(),
            InputFilter.LengthFilter(8)
        )
        binding?.inputEdit?.addTextChangedListener(object : TextWatcher {

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable) {
                // Recomputed after every edit, e.g. a field holding "abc" shows "3/8".
                binding?.actionView?.text = editable.length.toString() + "/8"
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }





    private fun onSaveClick(view: View) {
        val nickName = binding?.inputEdit?.text.toString()
        // Checks run in order and the first match wins, so an empty name never reaches the
        // reserved-word checks and only a name passing all three is sent for the remote text
        // check.
        when {
            StringUtils.isEmpty(nickName) -> ToastUtil.show("请输入昵称")
            nickName.contains("小助手") -> ToastUtil.show("'小助手'不允许使用，请更换昵称")
            nickName.contains("主播") -> ToastUtil.show("不允许使用包含'主播'的用户昵称")
            else -> {
                // 昵称通过数美文本检测后才保存
                ShuMeiIdentifyUtils.identifyNick(nickName){
                    // When the check does not return true nothing happens, and the screen stays
                    // open for another attempt.
                    when (it) {
                        true -> {
                            AccountTracker.NicknameSetTracker.trackNicknameUploadData(UserInfoUtils.getCurrentId())
                            // Example: old "abc" saved again as "abc" finishes without setting a
                            // result, so the caller receives the default RESULT_CANCELED.
                            if (nickName != oldNickName) {
                                setResult(RESULT_OK, Intent().putExtra("nickName", nickName))
                            }
                            finish()
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
