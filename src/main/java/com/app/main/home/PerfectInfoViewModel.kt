/*
 * Holds profile form input as LiveData and checks it in save. Once the input passes, save updates
 * the profile in a coroutine, stores the returned user info and reports completion through
 * saveSuccess.
 */
package com.app.main.home

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.spans.showToast
import com.app.sdk.bp.BPVideo
import com.app.user.UserManager
import com.app.user.UserRepo
import com.basic.BaseViewModel
import com.basic.util.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Describe : 完善用户资料viewModel
 */
class PerfectInfoViewModel : BaseViewModel() {

    val name = MutableLiveData<String>()
    val age = MutableLiveData<String>()
    //老家
    val hometown = MutableLiveData<String>()

    //性别
    val gender = 0


    /**
     * Set to true only after a successful update; nothing here sets it to false.
     */
    val saveSuccess = MutableLiveData<Boolean>()

    fun save() {
        // Checks run in the order name, age, hometown. The first empty one shows its toast and
        // stops save, and TextUtils.isEmpty counts null as empty.
        if (TextUtils.isEmpty(name.value)) {
            showToast("请输入名称")
            return
        }
        if (TextUtils.isEmpty(age.value)) {
            showToast("请选择年龄")
            return
        }
        if (TextUtils.isEmpty(hometown.value)) {
            showToast("请选择老家")
            return
        }
        BPVideo.HomePageTracker.trackSaveInfoClick()
        KLog.logError(
            "dev", "名称 : ${name.value} , 年龄 : ${age.value} , 老家 : ${hometown.value}"
        )
        viewModelScope.launch(Dispatchers.Main) {
            // Spaces are removed from the name, so "Li Ming" is sent as "LiMing". Age must hold
            // digits, or toInt throws.
            val result = UserRepo().updateProfileFields(nick = name.value!!.replace(" ", ""),
                age = age.value!!.toInt(), gender = gender)
            KLog.logError("dev", "修改资料result : $result")
            if (result.isFailure) {
                return@launch
            }else if (result.isSuccess){

                //刷新用户资料
                result.data?.run {
                    UserManager.instance.saveUserInfo(this)
                }

                saveSuccess.value = true
            }
        }

    }

}
