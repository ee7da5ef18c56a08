/*
 * Collects a gender, nickname, age and hometown for registration, and passes them to a
 * ProfileUpdateCallback once they are valid. Each click, wheel pick or text edit sets one of the
 * nullable selection fields and then calls updateSubmitButton. That method runs validateInfo
 * silently to enable or disable the submit button. The submit click runs the same checks again
 * with toasts. A changed nickname goes through ShuMeiIdentifyUtils.identifyNick behind a loading
 * dialog before submitBasicInfo. The fragment listens on the default EventBus from view inflation
 * until onDestroyView, and getMsg locks the gender or fills in the hometown.
 */
package com.app.user.account.ui.register

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.basic.event.EventBusMessage
import app.basic.event.LayoutIds
import util.KeyboardHelper
import app.basic.toast.ToastUtil
import app.common.HometownFormatter
import app.common.ProfileFormatter
import app.common.TextFilters
import app.databinding.PostEditBinding
import app.moments.track.AccountTracker
import app.spans.setOnClickBlock
import app.ui.event.ProfileUpdateCallback
import com.app.sdk.shumei.ShuMeiIdentifyUtils
import com.app.user.UserDialogRepo
import com.app.user.UserManager
import com.basic.BaseFragment
import com.basic.dialog.BindingDialog
import com.basic.dialog.BasicDialogRepo
import org.greenrobot.eventbus.ThreadMode
import picker.WheelType
import app.databinding.LoadingDialogBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RegisterBasicInfoFragment : BaseFragment<PostEditBinding>() {
    /**
     * Holds 1 after an imageFive click and 2 after an imageThree click. While it is null,
     * validateInfo fails at its first check.
     */
    private var genderIndex: Int? = null
    /**
     * Holds a position in the hometown wheel, or in HometownFormatter.getAreaList() when getMsg
     * sets it. It is null until one of these sets it.
     */
    private var areaIndex: Int? = null
    /**
     * Holds a position in ProfileFormatter.getAgeList(). submitBasicInfo turns the entry at this
     * position into the submitted age.
     */
    private var ageIndex: Int? = null
    /**
     * Only getMsg sets this, to true. After that, both gender clicks show a toast and leave
     * genderIndex as it is.
     */
    private var registerSuccess: Boolean? = null
    /**
     * Only newInstance sets this. While it is null, the submit click does nothing, because it
     * requires a non-null listener.
     */
    private var registerOnClickListener: ProfileUpdateCallback? = null

    companion object {
        fun newInstance(registerOnClickListener: ProfileUpdateCallback): RegisterBasicInfoFragment {
            val fragment = RegisterBasicInfoFragment()
            fragment.registerOnClickListener = registerOnClickListener
            return fragment
        }
    }

    override fun getLayoutId(): Int = LayoutIds.registerBasicInfo

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        EventBus.getDefault().register(this)
        // If createBinding returns null, none of the listeners below are attached.
        createBinding()?.run {
            val userInfo = UserManager.instance.getUserInfo()
            // Fills the box with the current nickname. If the user submits it unchanged, the
            // identification check is skipped.
            userInfo?.profile?.nick?.let {
                contentEdit.setText(it)
            }
            imageFive.setOnClickBlock {
                if(registerSuccess == true){
                    ToastUtil.show("你已注册成功，不可更改性别哦")
                }else{
                    genderIndex = 1
                    AccountTracker.CompleteInfoTracker.trackSelectGenderClick(true)
                    updateGenderViews()
                    updateSubmitButton()
                }
            }
            imageThree.setOnClickBlock {
                if(registerSuccess == true){
                    ToastUtil.show("你已注册成功，不可更改性别哦")
                }else{
                    genderIndex = 2
                    AccountTracker.CompleteInfoTracker.trackSelectGenderClick(false)
                    updateGenderViews()
                    updateSubmitButton()
                }
            }
            // Input is limited to what TextFilters.alphanumericFilter allows, and to at most 8
            // characters.
            contentEdit.setFilters(arrayOf(
                TextFilters.alphanumericFilter(),
                InputFilter.LengthFilter(8)))
            contentEdit.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // Runs after every edit, so the button's enabled state follows the text as it
                    // is typed.
                    override fun afterTextChanged(s: Editable?) {
                        updateSubmitButton()
                    }

                })
            // Clears the nickname, moves focus to the box and opens the keyboard. After this the
            // button is disabled, because an empty nickname fails validation.
            imageOne.setOnClickBlock {
                contentEdit.setText("")
                contentEdit.requestFocus()
                KeyboardHelper.showKeyboard(contentEdit, hostContext)
                updateSubmitButton()
            }
            layoutOne.setOnClickBlock {
                // Preselect age 35 in the wheel when nothing was chosen yet
                var wheelIndex = ageIndex
                if (wheelIndex == null) {
                    // If "35" is not in the list, indexOf returns -1, and that value is passed on
                    // as currentItem.
                    wheelIndex = ProfileFormatter.getAgeList().indexOf("35")
                }
                UserDialogRepo.showRegisterWheelDialog(
                    requireActivity(), WheelType.BirthYearType, currentItem = wheelIndex
                ) { index, text ->
                    ageIndex = index
                    ageText.setText(text)
                    AccountTracker.CompleteInfoTracker.trackSaveAgeClick()
                    updateSubmitButton()
                }
            }
            layoutTwo.setOnClickBlock {
                // On the first opening, areaIndex may still be null, and it is passed through as
                // currentItem.
                UserDialogRepo.showRegisterWheelDialog(requireActivity(),WheelType.NativeTownType, currentItem = areaIndex , onSelectedListener = { index, text ->
                    areaIndex = index
                    hometownText.setText(text)
                    AccountTracker.CompleteInfoTracker.trackSaveHometownClick()
                    updateSubmitButton()
                })
            }

            // This one variable is shared by every submit click. Each identification request
            // replaces it with a new dialog.
            var loading: BindingDialog<LoadingDialogBinding>? = null
            submitButton.setOnClickBlock {
                // Without a fragment manager the loading dialog can't be shown, so the click is
                // ignored.
                val fragmentManager = getSupportFragmentManager() ?: return@setOnClickBlock
                // Passing true makes validateInfo show a toast for the first rule that fails.
                if (validateInfo(true) && registerOnClickListener != null) {
                    AccountTracker.CompleteInfoTracker.trackIntroNextStepClick()
                    val text = createBinding()?.contentEdit?.text.toString()
                    val nickname = UserManager.instance.getUserInfo()?.profile?.nick

                    // An unchanged nickname skips the remote identification check
                    if(text == nickname){
                        submitBasicInfo(text)
                        return@setOnClickBlock
                    }
                    // The back key cannot cancel this dialog. It closes only in the identifyNick
                    // callback.
                    loading = BasicDialogRepo.loading("加载中...")
                    loading?.addStyleConfiguration { it.copy(statusBarDarkTheme = false,isCanCancelForBackKey = false) }
                    loading?.show(fragmentManager, "loading")
                    ShuMeiIdentifyUtils.identifyNick(createBinding()?.contentEdit?.text.toString()) {
                        loading?.dismiss()
                        // A false result only closes the dialog. Nothing is submitted and no
                        // message is shown here.
                        if (it) {
                            submitBasicInfo(text)
                        }
                    }
                }
            }
        }
    }

    /**
     * At most one check mark is visible at a time: imageFour for 1 and imageTwo for 2. Both are
     * hidden while genderIndex is null.
     */
    private fun updateGenderViews() {
        createBinding()?.run {
            imageFour.visibility = if (genderIndex == 1) View.VISIBLE else View.GONE
            imageTwo.visibility = if (genderIndex == 2) View.VISIBLE else View.GONE
        }
    }

    /**
     * Checks run in a fixed order: gender, then the nickname rules (not empty, no space, no banned
     * substring, no banned prefix), then age, then hometown. It returns false at the first
     * failure, so at most one toast appears. For example, with a gender set and the nickname "a
     * b", the space rule fails and age is never checked. The keyboard is hidden only when toasts
     * are on and every nickname rule passes.
     */
    private fun validateInfo(showToastWhenError: Boolean = false): Boolean {
        val text = createBinding()?.contentEdit?.text.toString()
        if (genderIndex == null) {
            if (showToastWhenError) ToastUtil.show("请选择性别")
            return false
        } else if (TextUtils.isEmpty(text)) {
            if (showToastWhenError) ToastUtil.show("请输入你的姓名")
            return false
        } else if (text.contains(" ")) {
            if (showToastWhenError) ToastUtil.show("昵称中不能带有空格")
            return false
        } else if (text.contains("小助手")) {
            if (showToastWhenError) ToastUtil.show("'小助手'不允许使用，请更换昵称")
            return false
        } else if (text.startsWith("主播")) {
            if (showToastWhenError) ToastUtil.show("不允许使用'主播'为开头的用户昵称")
            return false
        } else if (showToastWhenError) {
            hideKeyboard()
        }

        if (ageIndex == null) {
            if (showToastWhenError) ToastUtil.show("请选择年龄")
            return false
        } else if (areaIndex == null) {
            if (showToastWhenError) ToastUtil.show("请选择老家")
            return false
        }
        return true
    }

    private fun updateSubmitButton() {
        // Calls validateInfo with toasts off, so the frequent calls from listeners stay quiet.
        createBinding()?.submitButton?.isEnabled = validateInfo()
    }

    /**
     * The !! relies on callers reaching this only after validateInfo passed, which guarantees
     * ageIndex is non-null. For example, if the entry at ageIndex is "35", the callback receives
     * 35. genderIndex and areaIndex are passed as the raw indexes.
     */
    private fun submitBasicInfo(text: String){
        registerOnClickListener?.updateProfile(genderIndex,
            ProfileFormatter.getAgeList()[ageIndex!!].toInt(), areaIndex,
            text)
    }

    private fun hideKeyboard() {
        // If the fragment has no activity, the service is null and nothing happens.
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.run {
            hideSoftInputFromWindow(createBinding()?.contentEdit?.windowToken,0)
        }
    }

    // Locks the gender after registration and fills the hometown from a received location
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMsg(msg: EventBusMessage<*>) {
        // The message type is chosen by comparing msg.data with fixed strings.
        if("REGISTER_SUCCESS" == msg.data){
            registerSuccess = true
        }else if ("RECEIVE_LOCATION" == msg.data) {
            createBinding()?.hometownText?.let { textView ->
                if (areaIndex == null) {
                    val info = msg.msgId.toString()
                    HometownFormatter.getAreaList().forEachIndexed { index, s ->
                        if (info.contains(s)) {
                            areaIndex = index
                            textView.text = s
                            updateSubmitButton()
                            return
                        }
                    }
                }
            }
        }
    }
}
