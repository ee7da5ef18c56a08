/*
 * ViewModel that, on creation, fetches jail info from UserRepo in viewModelScope and publishes it
 * through jailInfoLiveData for observers.
 */
package com.mitezo.blind.date.ui.activity.mainactivity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.main.MainRepo
import com.app.user.UserRepo
import com.basic.BaseViewModel
import app.jail.state.JailState
import kotlinx.coroutines.launch

class MainVM : BaseViewModel() {

    companion object {

    }

    val userRepo: UserRepo by lazy { UserRepo() }

    val mainRepo: MainRepo by lazy {  MainRepo.getInstance() }

    val jailInfoLiveData = MutableLiveData<JailState>()

    override fun onCreate() {
        super.onCreate()
        viewModelScope.launch {
            getJailInfo()
        }
    }

    public suspend fun getJailInfo() {
        val response = userRepo.getJailInfo()
        val data = response.data
        // Only a successful response with non-null data updates the LiveData. Failures leave the
        // last value unchanged. setValue works here because viewModelScope runs on the main thread
        // by default.
        if (response.isSuccess && data != null) {
            jailInfoLiveData.setValue(JailState.JailInfo(data))
        }
    }

}
