/*
 * Sends a complaint about a user through UserRepo and reports a failure as a toast or a success to
 * the attached view. attach must run first so the request model exists with this object registered
 * as its view; onDestroy detaches it.
 */
package com.mitezo.blind.date.ui.activity.viewmodel

import app.base.BaseMvpPresenter
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.identity.BaseRequestModel
import app.base.MvpView
import app.basic.toast.ToastUtil
import com.app.user.UserRepo
import kotlinx.coroutines.launch
import contract.ActivityInputBinding

class ExposeViewModel:BaseMvpPresenter<ActivityInputBinding,BaseRequestModel<String>>(),MvpView {


    fun expose(userId:String?,exposeImageUrl:String,details:String){
        viewModelScope.launch {
            // An empty image URL sends null for proof_urls rather than a list holding an empty
            // string.
            val list= if (exposeImageUrl.isEmpty()){
                 null
            }else{
                listOf(exposeImageUrl)
            }
            val result= UserRepo().complaint(
                to_user=userId,
                type=1,
                details=details,
                proof_urls=list
              )
            // A failure shows the repository message and stops. Success is checked on its own, so
            // a result that is neither changes nothing.
            if (result.isFailure){
                ToastUtil.show(result.message)
                return@launch
            }
            if (result.isSuccess){
                view?.onComplainSuccess(null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (presenter as BaseRequestModel<*>?)?.detachView(this)
    }

    /**
     * This replaces any earlier presenter without detaching it, so it should be called once.
     */
    fun attach(context: Context?){
        presenter= BaseRequestModel<String>(context).apply {
            attachView(this@ExposeViewModel)
        }
    }
}
