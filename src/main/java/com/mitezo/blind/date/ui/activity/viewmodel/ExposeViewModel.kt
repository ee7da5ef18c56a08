package com.mitezo.blind.date.ui.activity.viewmodel

import app.viewmodel.ActivityExposeBinding2
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.identity.BaseRequestModel
import app.base.MvpView
import app.spans.toast
import com.app.user.UserRepo
import kotlinx.coroutines.launch
import app.databinding.ActivityInputBinding

class ExposeViewModel:ActivityExposeBinding2<ActivityInputBinding,BaseRequestModel<String>>(),MvpView {


    /**
     * A blank exposeImageUrl sends no image list at all (null), not a list holding one empty
     * string.
     */
    fun expose(userId:String?,exposeImageUrl:String,details:String){
        viewModelScope.launch {
            val list= if (exposeImageUrl.isEmpty()){
                 null
            }else{
                listOf(exposeImageUrl)
            }
            val result= UserRepo().complaint(
                userId=userId,
                businessType=1,
                details=details,
                images3=list
              )
            // On failure this returns before the success branch, so uiEvents is only reset when
            // the complaint succeeds.
            if (result.isFailure){
                this@ExposeViewModel.toast(result.message)
                return@launch
            }
            if (result.isSuccess){
                uiEvents.value=null
            }
        }
    }

    /**
     * The nullable cast lets this run even if attach was never called and presenter is still null.
     */
    override fun onCleared() {
        super.onCleared()
        (presenter as BaseRequestModel<*>?)?.detachView(this)
    }

    fun attach(context: Context?){
        presenter= BaseRequestModel<String>(context).apply {
            attachView(this@ExposeViewModel)
        }
    }
}
