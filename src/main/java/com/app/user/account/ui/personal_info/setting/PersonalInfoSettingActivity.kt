/*
 * Shows the current user's profile as a list of labelled rows, lets each row be edited through a
 * picker dialog or a child screen, and saves only what changed when the user leaves. initData
 * binds the current user into the rows. onSingleClick opens the picker for the tapped row, and its
 * listener writes a nullable pending field and redraws that row. On back, saveChangedWhenExist
 * diffs the pending fields against the current user and finishes at once when nothing differs;
 * otherwise it uploads and checks a new avatar first, then sends the request through the
 * presenter. The presenter answers through onSaveSuccess or onError.
 */
package com.app.user.account.ui.personal_info.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.app.business.SimenMvvmBaseActivity
import com.app.business.permission.TakePhotoPermission
import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UpdateUserProfileRequestBean
import com.app.sdk.shumei.ShuMeiIdentifyUtils
import com.app.user.UserManager
import com.app.user.account.ui.personal_info.album.UserImageAlbumActivity
import com.app.user.account.ui.personal_info.setting.nick.PersonalInfoNickEditActivity
import com.app.business.util.JobUtil
import com.app.user.view.AvatarDecorateView
import com.basic.picture_selector.AppCompressEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.zenberix.Permission
import app.basic.event.EventBusMessage
import common.R
import app.databinding.UserCardBinding
import org.greenrobot.eventbus.EventBus
import identify.ShuMeiImageIdentifyType
import app.base.fragment.GlideImageEngine
import kotlinx.coroutines.launch
import app.spans.SingleClickListener
import profile.PersonalInfoSettingCallback
import profile.PersonalInfoSettingViewModel
import profile.PhotoSelectDialogFragment
import app.picker.ImageCropEngine
import app.basic.toast.DrawableUtils
import app.basic.toast.StringUtils
import app.moments.track.AccountTracker
import app.upload.qiniu.QiniuUploader
import app.qrcode.UserInfoUtils
import app.common.ActivityNavigator
import app.common.HometownFormatter
import app.common.MediaPathUtil
import app.common.ProfileFormatter

/**
 * Implements PersonalInfoSettingCallback so the presenter can report save results back here;
 * initData registers this instance before any save can be started.
 */
class PersonalInfoSettingActivity
    : SimenMvvmBaseActivity<UserCardBinding, PersonalInfoSettingViewModel>(),
    PersonalInfoSettingCallback {

    companion object {
        private val TAG: String = PersonalInfoSettingActivity::class.java.simpleName
        /**
         * The intent carries no extras, because the screen reads the user from UserInfoUtils
         * itself.
         */
        fun getIntent(context: Context?): Intent {
            return Intent(context, PersonalInfoSettingActivity::class.java)
        }

        fun start(context: Context) {
            context.startActivity(Intent(context, PersonalInfoSettingActivity::class.java))
        }

        @JvmStatic
        fun showToast(context: Context?) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.toast_personal_info, null, false)
            val toast = Toast(context)
            toast.view = view
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    // This and the pending fields below stay null until the user edits that item, and null means
    // unchanged. Picker listeners and the nickname result write them, buildUpdateRequest reads
    // them, and clearFields resets them after a successful save.
    private var jobId: String? = null // 职业

    private var nick: String? = null // 昵称
    private var gender: Int? = null //性别(整数)
    private var age: Int? = null//年龄(整数)
    private var location: String? = null//地址名称
    // Longitude and latitude are not written anywhere in this class, and buildUpdateRequest sends
    // them without counting them as a change.
    private var longitude: Double? = null//经度(小数)
    private var latitude: Double? = null//纬度(小数)

    private var height: Int? = null//身高(整数)
    private var hometown: Int? = null//籍贯(整数)
    private var income: Int? = null//收入
    private var child: Int? = null//孩子
    private var marriage: Int? = null//结婚
    private var house: Int? = null//房子
    private var car: Int? = null//车子
    // Holds the request last sent so onSaveSuccess can attach it to the refresh event it posts.
    private var pendingRequest: UpdateUserProfileRequestBean? = null
    // Local path of the image picked from the gallery (result 188). Empty means no new avatar. A
    // non-empty path alone counts as a change, and saveChangedWhenExist uploads it before saving.
    private var avatarPath: String = ""
    override fun initData() {
        // Must run before any save, or presenter callbacks would have no listener.
        presenter.getActionListener(this)
        setTitleText("个人资料")
        // The title-bar back goes through the same diff-and-save path as the hardware back key in
        // onKeyDown.
        setBackListener { saveChangedWhenExist() }
        val userResponseBean: QueryUserResponseBean = UserInfoUtils.getCurrentUser()
        bindUserInfo(userResponseBean)
    }

    // Fills every row from the profile. Each raw value is first formatted; setRowText then shows
    // out-of-range or unknown values as the grey "未选择" placeholder instead of text.
    private fun bindUserInfo(infoResp: QueryUserResponseBean) {
        updateAvatarPlaceholder(infoResp)
        GlideImageEngine.getInstance().loadImage(
            this,
            UserInfoUtils.getAvatarUrl(infoResp),
            binding.ivAvatar
        )

        binding.textSubtitle.text = infoResp.profile.nick
        setRowText(binding.flGenderRow, "性别", ProfileFormatter.formatGender(infoResp.profile.gender), "未选择")
        setRowText(binding.flAgeRow, "年龄", formatAge(infoResp.profile.age), "未选择")
        setRowText(binding.flCityRow, "IP属地", infoResp.profile.ip_territory, "未选择")
        setRowText(binding.flStatureRow, "身高", formatHeight(infoResp.profile.height), "未选择")
        // Only non-negative hometown codes are formatted; a negative code such as -1 leaves the
        // row on "未选择".
        val hometownCode: Int = infoResp.profile.hometown
        var `val` = "未选择"
        if (hometownCode >= 0) {
            `val` = HometownFormatter.format(hometownCode)
        }
        setRowText(binding.flHometownRow, "老家", `val`, "未选择")
        setRowText(
            binding.flMonthlyProfitRow, "月收入",
            "" + ProfileFormatter.formatIncome(infoResp.profile.income), "未选择"
        )
        setRowText(
            binding.flWorkRow, "职业",
            getJobName(infoResp.profile.job), "未选择"
        )
        // The raw job id is kept on the row so the job picker can preselect it; the picker's
        // confirm listener replaces it.
        binding.flWorkRow.tag = infoResp.profile.job
        setRowText(
            binding.flMarriageRow, "婚姻状况",
            ProfileFormatter.formatMarriage(infoResp.profile.marriage), "未选择"
        )
        setRowText(binding.flChildrenRow, "有无孩子", ProfileFormatter.formatChildren(infoResp.profile.child), "未选择")
        setRowText(binding.flHouseRow, "住房情况", ProfileFormatter.formatHouse(infoResp.profile.house), "未选择")
        setRowText(binding.flCarRow, "买车情况", ProfileFormatter.formatCar(infoResp.profile.car), "未选择")
    }

    // Only 150 to 199 count as a height: 170 becomes "170cm", while 149 or 200 becomes "未选择". The
    // height picker strips "cm" again to preselect.
    private fun formatHeight(height: Int): String? {
        return (if (height < 150 || height >= 200) "未选择" else "${height}cm")
    }

    // Ages 18 to 60 inclusive are shown, so 25 becomes "25岁" and 17 or 61 becomes "未选择"; the age
    // picker strips "岁" to preselect.
    private fun formatAge(age: Int): String? {
        return if (age < 18 || age > 60) "未选择" else "${age.toString()}岁"
    }

    fun getJobName(jobId: String?): String? {
        // A null id is looked up as an empty string, and an empty or missing name falls back to
        // "未选择".
        var jobName: String? = JobUtil.getJobNameById(jobId ?: "")
        if (StringUtils.isEmpty(jobName)) {
            jobName = "未选择"
        }
        return jobName
    }

    override fun createViewModel(): PersonalInfoSettingViewModel {
        // Calls the default factory directly, so the instance is created fresh rather than fetched
        // from the activity's ViewModelStore.
        return defaultViewModelProviderFactory.create(PersonalInfoSettingViewModel::class.java)
    }

    /**
     * 布局id
     *
     * @return 布局id
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_personal_info_setting
    }

    // Marks every profile field as unchanged again. avatarPath and pendingRequest are left as they
    // are.
    private fun clearFields() {
        nick = null
        gender = null
        age = null
        location = null
        longitude = null
        latitude = null
        height = null
        hometown = null
        income = null
        child = null
        marriage = null
        house = null
        car = null
        jobId = null
    }

    // Runs in this order: persist the returned user, broadcast the request that produced it, drop
    // the pending edits, hide the loading and close the screen.
    override fun onSaveSuccess(queryUserResponseBean: QueryUserResponseBean) {
        UserManager.instance.saveUserInfo(queryUserResponseBean)
        EventBus.getDefault().post(EventBusMessage("REFRESH_PERSONAL_INFO_DATA", pendingRequest))
        clearFields()
        dismissLoading()
        finish()
    }

    // Only the loading is dismissed here; pending edits stay, so the user can press back again to
    // retry.
    override fun onError(message: String) {
        dismissLoading()
        showFailToast(message)
    }

    // Confirm only closes the dialog and keeps the screen and its edits. Cancel closes the dialog
    // and finishes, which drops every unsaved edit.
    private fun showFailToast(error: String?) {
        IMCommonToastDialogFragment.Builder()
            .setShowType(
                IMCommonToastDialogFragment.Builder.ShowType.UPDATE_USERINFO_FAIL_TOAST
                    .setMessage(error)
            )
            .setSureListener { dialog ->
                dialog.dismiss()
            }
            .setCancelListener { dialog ->
                dialog.dismiss()
                finish()
            }
            .build()
            .showFrom(this)
    }

    fun saveProfile(request: UpdateUserProfileRequestBean) {
        // Stored before the call so it is in place when onSaveSuccess posts it.
        this.pendingRequest = request
        presenter.updateProfile(request)
    }

    // Returns a request holding only the fields that are non-null and differ from the current
    // profile, or null when there is nothing to send. For example, picking age 30 when the profile
    // already says 30 adds nothing; if that is the only edit and no avatar was picked, the result
    // is null and the screen just closes.
    private fun buildUpdateRequest(): UpdateUserProfileRequestBean? {
        val currentUser: QueryUserResponseBean = UserInfoUtils.getCurrentUser() ?: return null
        val request = UpdateUserProfileRequestBean()
        // 为 true 表示没有任何改动
        var isNoneEmpty = avatarPath.isEmpty()
        if (nick != null && nick != currentUser.profile.nick) {
            request.setNick(this.nick)
            isNoneEmpty = false
        }
        if (gender != null && gender != currentUser.profile.gender) {
            request.setGender(this.gender)
            isNoneEmpty = false
        }
        if (age != null && age!!.toInt() != currentUser.profile.age) {
            request.setAge(this.age!!.toInt())
            isNoneEmpty = false
        }
        if (location != null && location != currentUser.profile.location) {
            request.setLocation(this.location)
            isNoneEmpty = false
        }
        // Coordinates are copied whenever set but leave isNoneEmpty alone, so coordinates alone
        // still produce null.
        if (longitude != null) {
            request.setLongitude(this.longitude)
        }
        if (latitude != null) {
            request.setLatitude(this.latitude)
        }
        if (height != null && height!!.toInt() != currentUser.profile.height) {
            request.setHeight(this.height!!.toInt())
            isNoneEmpty = false
        }
        if (hometown != null && hometown != currentUser.profile.hometown) {
            request.setHometown(this.hometown)
            isNoneEmpty = false
        }
        if (income != null && income != currentUser.profile.income) {
            request.setIncome(this.income)
            isNoneEmpty = false
        }
        if (child != null && child != currentUser.profile.child) {
            request.setChild(this.child)
            isNoneEmpty = false
        }
        if (marriage != null && marriage != currentUser.profile.marriage) {
            request.setMarriage(this.marriage)
            isNoneEmpty = false
        }
        if (house != null && house != currentUser.profile.house) {
            request.setHouse(this.house)
            isNoneEmpty = false
        }
        if (car != null && car != currentUser.profile.car) {
            request.setCar(this.car)
            isNoneEmpty = false
        }
        if (jobId != null && jobId != currentUser.profile.job) {
            request.setJob(this.jobId)
            isNoneEmpty = false
        }
        return if (isNoneEmpty) {
            null
        } else {
            request
        }
    }

    private fun updateAvatarPlaceholder(bean: QueryUserResponseBean?) {
        // The hint is shown when there is no user, no profile, or an empty photo list, and hidden
        // as soon as at least one photo exists.
        if (bean == null || bean.profile == null || bean.profile.photos == null || bean.profile.photos!!.size <= 0) {
            binding.photoHint.visibility = View.VISIBLE
        } else {
            binding.photoHint.visibility = View.GONE
        }
    }

    // Every editable row shares one listener, and onSingleClick tells them apart by view identity.
    override fun initView() {
        binding.constraintRoot.setOnClickListener(clickListener)
        binding.nickRow.setOnClickListener(clickListener)
        binding.flGenderRow.setOnClickListener(clickListener)
        binding.flAgeRow.setOnClickListener(clickListener)
        binding.flCityRow.setOnClickListener(clickListener)
        binding.flStatureRow.setOnClickListener(clickListener)
        binding.flHometownRow.setOnClickListener(clickListener)
        binding.flMonthlyProfitRow.setOnClickListener(clickListener)
        binding.flWorkRow.setOnClickListener(clickListener)
        binding.flMarriageRow.setOnClickListener(clickListener)
        binding.flChildrenRow.setOnClickListener(clickListener)
        binding.flHouseRow.setOnClickListener(clickListener)
        binding.flCarRow.setOnClickListener(clickListener)
        binding.avatarView.setOnClickListener(clickListener)
        // The badge state is taken from the current user once, when the view is set up.
        binding.imageBadge.updateDecorateState(AvatarDecorateView.fromQueryUser(UserInfoUtils.getCurrentUser()))
    }

    // A property initialiser, so it already exists when initView runs even though it is declared
    // after it; it only forwards to the activity's onSingleClick.
    private val clickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            this@PersonalInfoSettingActivity.onSingleClick(v)
        }
    }

    // Returns the row's value text unless it is blank or the "未选择" placeholder, in which case
    // defValue is returned; this keeps the placeholder from being used to preselect a picker. The
    // row must contain a text_right TextView or the non-null assertion throws.
    private fun getRowText(flRow: FrameLayout, defValue: String): String? {
        val tvValue =
            flRow.findViewById<TextView>(R.id.text_right)!!
        if (tvValue.text != null) {
            val itemTitle: String = tvValue.text.toString()
            if (StringUtils.isNotBlank(itemTitle) && ("未选择") != itemTitle) {
                return itemTitle
            }
        }
        return defValue
    }

    private fun getRowTextOrEmpty(flRow: FrameLayout): String? {
        return getRowText(flRow, "")
    }

    // A null title leaves the current label. An empty or placeholder value shows notSelectText in
    // the default grey colour; any other value is shown in the secondary colour.
    private fun setRowText(
        flRow: FrameLayout,
        firstText: String?,
        secondText: String?,
        notSelectText: String
    ) {
        val tvKey: TextView = flRow.findViewById<View>(R.id.bg_white) as TextView
        val tvValue: TextView = flRow.findViewById<View>(R.id.text_right) as TextView

        if (firstText != null) {
            tvKey.text = firstText
        }
        if (StringUtils.isNotEmpty(secondText) && (("未选择") != secondText)) {
            tvValue.text = secondText
            val color = DrawableUtils.getColor(R.color.bg_res_color_shop_report_secondary)
            tvValue.setTextColor(color)
        } else {
            tvValue.text = notSelectText
            val color = DrawableUtils.getColor(R.color.bg_res_color_default_frame_title_color3)
            tvValue.setTextColor(color)
        }
    }

    // Keeps the label and passes the value on. Callers here pass an empty notSelectText, so an
    // empty pick blanks the value instead of showing the placeholder.
    private fun setRowTextWithDefault(
        flRow: FrameLayout,
        secondText: String?,
        notSelectText: String
    ) {
        setRowText(flRow, null, secondText, notSelectText)
    }

    /**
     * 条目点击分发
     */
    fun onSingleClick(v: View?) {
        // This check stands outside the else-if chain below. It starts the album screen with
        // request code 115, whose result refreshes the photo hint.
        if (v === binding.avatarView) {
            startActivityForResult(
                Intent(
                    this,
                    UserImageAlbumActivity::class.java
                ), 115
            )
            ActivityNavigator.openPage(this, "UPDATE_PHOTOS")
        }
        // Tapping the root opens a photo dialog; confirming checks the camera/photo permission and
        // then opens the gallery, which returns with code 188.
        if (v === binding.constraintRoot) {
            // 打开相册
            PhotoSelectDialogFragment.Builder()
                .setOnConfirmListener { dialog ->
                    dialog.dismissAllowingStateLoss()
                    checkPickPhotoPermission()
                }
                .build()
                .show(this)
        } else if (v === binding.nickRow) {//昵称
            // The shown nickname is handed to the edit screen, which answers under request code
            // 113.
            val nickName: String = binding.textSubtitle.text.toString()
            startActivityForResult(
                Intent(
                    this,
                    PersonalInfoNickEditActivity::class.java
                )
                    .putExtra("oldNickName", nickName), 113
            )

        } else if (v === binding.flGenderRow) { //性别

            PersonalInfoSelectDialogFragment.Builder()
                .setWheelViewType(PersonalInfoSelectDialogFragment.Builder.WheelViewType.GENDER)
                .setDefaultSelectValue(getRowTextOrEmpty(binding.flGenderRow))
                .setListener(object :
                    PersonalInfoSelectDialogFragment.OnWheelSelectListener {
                    override fun onItemSelected(dialog: PersonalInfoSelectDialogFragment, i: Int, text0: String) {
                        Log.d(TAG, "onCommit: $i $text0")
                        // Wheel index 0 is stored as gender 1 and index 1 as gender 2. Any other
                        // index leaves gender unchanged, though the row still shows text0.
                        if (i == 0) {
                            gender = 1
                        } else if (i == 1) {
                            gender = 2
                        }
                        setRowTextWithDefault(binding.flGenderRow, text0, "")
                    }
                })
                .build()
                .showInActivity(this)
        } else if (v === binding.flAgeRow) { // 选择年龄

            // 获取之前的选择
            val text: String? = getRowTextOrEmpty(binding.flAgeRow)
            // "25岁" becomes "25", so the age wheel can preselect the current value.
            val value = text?.replace(("岁"), "")
            PersonalInfoSelectDialogFragment.Builder()
                .setWheelViewType(PersonalInfoSelectDialogFragment.Builder.WheelViewType.AGE)
                .setDefaultSelectValue(value)
                .setListener(object :
                    PersonalInfoSelectDialogFragment.OnWheelSelectListener {

                    override fun onItemSelected(dialog: PersonalInfoSelectDialogFragment, i: Int, text0: String) {
                        try {
                            // If the text is not a number, the exception is caught and both age
                            // and the row stay unchanged.
                            age = text0!!.toInt()
                            setRowTextWithDefault(binding.flAgeRow, "${text0}岁", "")
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    }
                })
                .build()
                .showInActivity(this)
        } else if (v === binding.flStatureRow) { //身高

            val text: String? = getRowTextOrEmpty(binding.flStatureRow)
            // "170cm" becomes "170" to preselect the height wheel.
            val value = text?.replace("cm", "")

            PersonalInfoSelectDialogFragment.Builder()
                .setWheelViewType(PersonalInfoSelectDialogFragment.Builder.WheelViewType.HEIGHT)
                .setDefaultSelectValue(value)
                .setListener(object :
                    PersonalInfoSelectDialogFragment.OnWheelSelectListener {
                    override fun onItemSelected(dialog: PersonalInfoSelectDialogFragment, i: Int, text0: String) {
                        try {
                            height = text0!!.toInt()
                            setRowTextWithDefault(binding.flStatureRow, "${text0}cm", "")
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    }
                })
                .build()
                .showInActivity(this)
        } else if (v === binding.flHometownRow) {//老家
            // 使用省份代码
            val selectValue: String? = getRowTextOrEmpty(binding.flHometownRow)
            PersonalInfoSelectDialogFragment.Builder()
                .setWheelViewType(PersonalInfoSelectDialogFragment.Builder.WheelViewType.PROVINCE)
                .setDefaultSelectValue(selectValue)
                .setListener(object :
                    PersonalInfoSelectDialogFragment.OnWheelSelectListener {
                    override fun onItemSelected(dialog: PersonalInfoSelectDialogFragment, i: Int, text0: String) {
                        // The wheel index itself is stored as the hometown code, the same number
                        // bindUserInfo passes to HometownFormatter.
                        hometown = i
                        setRowTextWithDefault(binding.flHometownRow, text0, "")
                    }
                })
                .build()
                .showInActivity(this)
        } else if (v === binding.flMonthlyProfitRow) {//月收入

            val selectValue: String? = getRowTextOrEmpty(binding.flMonthlyProfitRow)

            PersonalInfoSelectDialogFragment.Builder()
                .setWheelViewType(PersonalInfoSelectDialogFragment.Builder.WheelViewType.WAGES)
                .setDefaultSelectValue(selectValue)
                .setListener(object :
                    PersonalInfoSelectDialogFragment.OnWheelSelectListener {
                    override fun onItemSelected(dialog: PersonalInfoSelectDialogFragment, i: Int, text0: String) {
                        // The wheel index is stored directly as the income value.
                        income = i
                        setRowTextWithDefault(binding.flMonthlyProfitRow, text0, "")
                    }
                })
                .build()
                .showInActivity(this)
        } else if (v === binding.flWorkRow) { //职业

            var defaultLeftValue: String? = null
            var defaultRightValue: String? = null
            // The tag holds the job id set in bindUserInfo or by the last confirm. It finds the
            // classification for the left wheel and the job name for the right wheel; with no tag
            // or no match, both wheels open without a default.
            val jobName = binding.flWorkRow.tag as String?

            if (jobName != null) {
                val job: JobUtil.Job? = JobUtil.findJobByClassificationId(jobName)
                if (job != null) {
                    defaultLeftValue = job.jobName
                    defaultRightValue = JobUtil.getJobNameById(jobName)
                }
            }

            PersonalInfoSelectDialogWithDoubleWheelFragment.Builder()
                .setWheelViewType(PersonalInfoSelectDialogWithDoubleWheelFragment.Builder.WheelViewType.JOB)
                .setDefaultLeftValue(defaultLeftValue)
                .setDefaultRightValue(defaultRightValue)
                // 左右联动
                .setLinkage(true)
                .setOnConfirmListener(object :
                    PersonalInfoSelectDialogWithDoubleWheelFragment.OnConfirmListener {
                    override fun onConfirm(dialog: PersonalInfoSelectDialogWithDoubleWheelFragment, leftText: String?, rightText: String?) {
                        // The job is resolved from the two wheel indexes rather than the shown
                        // text. If nothing matches, the id, tag and row all stay unchanged and
                        // only a log line is written.
                        val job: JobUtil.Job? = JobUtil.findJobByClassification(JobUtil.getClassificationCode(dialog.leftIndex), dialog.rightIndex)
                        if (job != null) {
                            this@PersonalInfoSettingActivity.jobId = job.jobId
                            setRowTextWithDefault(binding.flWorkRow, rightText, "")
                            binding.flWorkRow.tag = job.jobId
                        } else {
                            Log.d(TAG, "job select finished,bug found job is null")
                        }
                    }
                })
                .build()
                .showInActivity(this)
        } else if (v === binding.flMarriageRow) { //婚姻状况

            val selectValue: String? = getRowTextOrEmpty(binding.flMarriageRow)
            PersonalInfoSelectDialogFragment.Builder()
                .setWheelViewType(PersonalInfoSelectDialogFragment.Builder.WheelViewType.MARRIAGE)
                .setDefaultSelectValue(selectValue)
                .setListener(object :
                    PersonalInfoSelectDialogFragment.OnWheelSelectListener {
                    override fun onItemSelected(dialog: PersonalInfoSelectDialogFragment, i: Int, text0: String) {
                        // The index is stored as the marriage value, and the row text is rebuilt
                        // from that index through ProfileFormatter rather than from text0.
                        marriage = i
                        setRowTextWithDefault(
                            binding.flMarriageRow,
                            ProfileFormatter.formatMarriage(i),
                            ""
                        )
                    }
                })
                .build()
                .showInActivity(this)
        } else if (v === binding.flChildrenRow) { //有无孩子

            //选择的内容再默认的位置
            val selectValue: String? = getRowTextOrEmpty(binding.flChildrenRow)
            PersonalInfoSelectDialogFragment.Builder()
                .setWheelViewType(PersonalInfoSelectDialogFragment.Builder.WheelViewType.CHILDREN)
                .setDefaultSelectValue(selectValue)
                .setListener(object :
                    PersonalInfoSelectDialogFragment.OnWheelSelectListener {
                    override fun onItemSelected(dialog: PersonalInfoSelectDialogFragment, index: Int, text0: String) {
                        // Wheel index 0 maps to -1, index 1 to 1 and index 2 to 2. Any other index
                        // leaves the previous value, and that value is then formatted for the row.
                        when (index) {
                            0 -> child = -1
                            1 -> child = 1
                            2 -> child = 2
                        }

                        setRowTextWithDefault(
                            binding.flChildrenRow,
                            ProfileFormatter.formatChildren(child!!),
                            "",
                        )
                    }
                })
                .build()
                .showInActivity(this)
        } else if (v === binding.flHouseRow) { // 住房情况

            val selectValue: String? = getRowTextOrEmpty(binding.flHouseRow)
            PersonalInfoSelectDialogFragment.Builder()
                .setWheelViewType(PersonalInfoSelectDialogFragment.Builder.WheelViewType.HOUSE)
                .setDefaultSelectValue(selectValue)
                .setListener(object :
                    PersonalInfoSelectDialogFragment.OnWheelSelectListener {
                    override fun onItemSelected(dialog: PersonalInfoSelectDialogFragment, index: Int, text0: String) {
                        // Index 0 maps to 1, index 1 to -1, and every other index to 0; the row
                        // shows the formatted stored value.
                        when (index) {
                            0 -> house = 1
                            1 -> house = -1
                            else -> house = 0
                        }
                        setRowTextWithDefault(
                            binding.flHouseRow,
                            ProfileFormatter.formatHouse(house!!),
                            "",
                        )
                    }
                })
                .build()
                .showInActivity(this)
        } else if (v === binding.flCarRow) {// 买车情况

            //选择的内容再默认的位置
            val selectValue: String? = getRowTextOrEmpty(binding.flCarRow)
            PersonalInfoSelectDialogFragment.Builder()
                .setWheelViewType(PersonalInfoSelectDialogFragment.Builder.WheelViewType.CAR)
                .setDefaultSelectValue(selectValue)
                .setListener(object :
                    PersonalInfoSelectDialogFragment.OnWheelSelectListener {
                    override fun onItemSelected(dialog: PersonalInfoSelectDialogFragment, index: Int, text0: String) {
                        // Same mapping as the house row: 0 to 1, 1 to -1, anything else to 0.
                        when (index) {
                            0 -> car = 1
                            1 -> car = -1
                            else -> car = 0
                        }
                        setRowTextWithDefault(
                            binding.flCarRow,
                            ProfileFormatter.formatCar(car!!),
                            "",
                        )
                    }
                })
                .build()
                .showInActivity(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key-down so the default back handling cannot finish the screen before
        // the diff is saved.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            saveChangedWhenExist()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun saveChangedWhenExist() {

        // With no changes the screen closes at once and no request is made.
        val requestBean: UpdateUserProfileRequestBean? = buildUpdateRequest()
        if (requestBean == null) {
            finish()
        } else {

            // A picked avatar must be uploaded and pass the image check before the profile request
            // is sent, because the request carries the uploaded URL, not the local path.
            if (avatarPath.length > 0) {
                try {
                    showLoading()
                    QiniuUploader.getInstance().uploadFile(
                        avatarPath, "avatar",
                        object : QiniuUploader.UploadCallback {
                            override fun onSuccess(originUrl: String) {
                                // Only after the check passes is the avatar URL put into the
                                // request and the profile saved.
                                verifyCover(originUrl) {
                                    requestBean.setAvatar(UpdateUserProfileRequestBean.ProfileImage())
                                    requestBean.avatar.url = originUrl
                                    saveProfile(requestBean)
                                    dismissLoading()
                                }
                            }

                            override fun onFailure() {
                                dismissLoading()
                                showFailToast("上传头像失败")
                            }
                        })
                    // Tracking is recorded as soon as the upload has been started, whatever its
                    // outcome.
                    AccountTracker.EditInfoTracker.trackUploadData(UserInfoUtils.getCurrentId())
                } catch (e: Exception) {
                    dismissLoading()
                    showFailToast("上传头像失败")
                }
            } else {
                saveProfile(requestBean)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Exposure tracking is paired with onPause, so each visible period is reported.
        AccountTracker.EditInfoTracker.trackViewExposure()
    }

    override fun onPause() {
        super.onPause()
        AccountTracker.EditInfoTracker.trackViewExposureDefault()
    }


    // Results are told apart by the request codes used in this class: 113 nickname, 115 album, 188
    // gallery.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            113 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The new nickname is shown at once but only compared and sent when the user
                    // leaves.
                    nick = data.getStringExtra("nickName")
                    binding.textSubtitle.text = nick
                } else if (requestCode == 188) {
                    updateAvatarPlaceholder(UserInfoUtils.getCurrentUser())
                }
            }
            115 -> updateAvatarPlaceholder(UserInfoUtils.getCurrentUser())
            188 -> {
                // Only the first selected item is used. Its path is previewed right away, but it
                // is uploaded only in saveChangedWhenExist.
                val selectList = PictureSelector.obtainSelectorList(data)
                if (selectList.size > 0) {
                    avatarPath = MediaPathUtil.getMediaPath(selectList[0])
                    GlideImageEngine.getInstance().loadImage(this, avatarPath, binding.ivAvatar)
                }
            }
        }

    }

    /**
     * 打开相册
     */
    private fun openGallery() {
        // Opens the gallery for a single still image, with cropping and compression, and no GIFs;
        // the result comes back with request code 188.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance()) // 使用自定义引擎
            .setCropEngine(ImageCropEngine.create())
            .setMaxSelectNum(1) // 最大选择数量为1，意味着只能选择一张
            .setCompressEngine(AppCompressEngine.instance)
            .setMaxSelectNum(1)
            .isGif(false)
            .forResult(188)
    }

    // Created on first use, the first time the permission check runs.
    private val takePhotoPermission: TakePhotoPermission by lazy {
        TakePhotoPermission.createUploadAvatar()
    }

    /**
     * 检查拍照权限并打开相册
     */
    private fun checkPickPhotoPermission() {
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed. The
        // gallery opens only when access is granted; a denial does nothing here.
        lifecycleScope.launch {
            val grantResult = takePhotoPermission.request(this@PersonalInfoSettingActivity, permission)
            if (grantResult) {
                openGallery()
            }
        }
    }

    private fun verifyCover(image: String, callback: () -> Unit) {
        // The uploader hands over the full URL of the image, which is checked. On a pass only the
        // callback runs; on a fail the loading is dismissed and the activity finishes.
        ShuMeiIdentifyUtils.identifyImage(listOf(image), ShuMeiImageIdentifyType.Image, "图片违规，请重新选取") { isSuccess, _, _ ->
            if (isSuccess) {
                callback()
            } else {
                dismissLoading()
                // Finishing here also drops every other pending profile edit, because no request
                // is sent.
                finish()
            }
        }
    }
}
