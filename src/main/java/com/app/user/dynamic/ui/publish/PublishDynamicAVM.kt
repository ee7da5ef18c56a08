/*
 * Drives a publish-post screen: picked images are uploaded to the Qiniu uploader, each returned
 * URL goes through an image-content check, and passing images are pushed to the list as
 * ImageItemModel rows while a blocking loading state stays up until every upload has reported
 * back. Publishing rejects text that is empty once spaces are removed, runs a posting-content
 * check, then calls the repository in viewModelScope; on success it refreshes or opens the
 * personal dynamic list and closes this page.
 */
package com.app.user.dynamic.ui.publish

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.basic.event.EventBusMessage
import app.basic.toast.ToastUtil
import app.common.ActivityNavigator
import app.common.MediaPathUtil
import app.picker.PictureSelectorViewModel
import identify.ShuMeiImageIdentifyType
import app.qrcode.UserInfoUtils
import app.base2.LoadingState
import app.base2.ModelListUpdate
import app.upload.qiniu.QiniuUploader
import com.app.business.DialogRepo
import com.app.business.app.APPModuleService
import com.app.sdk.shumei.ShuMeiIdentifyUtils
import com.app.user.dynamic.datasource.repository.DynamicRepo
import com.app.user.dynamic.ui.list.PersonalDynamicListActivity
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.PageManager
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import ui.item.AddButtonModel
import ui.item.ImageItemModel

class PublishDynamicAVM : BaseViewModel() {

    /**
     * Created on first use, so a model that never publishes builds no repository.
     */
    private val dynamicRepo by lazy { DynamicRepo() }
    /**
     * Lazy, so the child registration runs once, on first access.
     */
    val pictureSelectorVM by lazy {
        PictureSelectorViewModel().apply {
            this@PublishDynamicAVM.addChildViewModel(this)//将pictureSelectorViewModel设为子ViewModel
        }
    }
    /**
     * This add-button row is re-sent as the only list item in markCleared.
     */
    val eventHandler = AddButtonModel(this)


    /**
     * An empty list does nothing, not even show the loading state.
     */
    fun uploadImage(activity: FragmentActivity, images: List<LocalMedia>) {
        if (images.isNotEmpty()) {
            val size = images.size
            var endCount = 0

            // Counts finished uploads, whether passed, rejected or failed; with three images the
            // loading state is dropped only when the third callback arrives, in any order.
            fun notifyUploadDone() {
                endCount++
                if (endCount == size) {
                    sendUIEvent(LoadingState.createDefault())
                }
            }

            // Back and outside touches can't dismiss this, so the user waits until the counter
            // reaches size.
            sendUIEvent(LoadingState.createLoading(isCanCancelForBackKey = false, isCanceledOnTouchOutside = false))
            images.forEach {
                QiniuUploader.getInstance().uploadFile(
                    MediaPathUtil.getMediaPath(it),
                    "moments",
                    object : QiniuUploader.UploadCallback {
                        override fun onSuccess(originUrl: String) {
                            // Only images passing the check are added, but a rejected image is
                            // still counted so the loading state can clear.
                            verifyCover(originUrl, {
                                sendUIEvent(
                                    ModelListUpdate(
                                        false,
                                        listOf(ImageItemModel(this@PublishDynamicAVM, originUrl))
                                    )
                                )
                                notifyUploadDone()
                            }, {
                                notifyUploadDone()
                            })
                        }

                        override fun onFailure() {
                            // The dialog's action is empty, and counting goes on at once instead
                            // of after it is dismissed.
                            DialogRepo.showSimpleDialog(activity, content = "上传图片失败") {

                                }
                            notifyUploadDone()
                        }
                    })
            }
        }
    }

    /**
     * Turns the identify callback into success or error from its first value alone, ignoring the
     * other two.
     */
    private fun verifyCover(path: String, success: () -> Unit, error: () -> Unit) {
        ShuMeiIdentifyUtils.identifyImage(
            listOf(path),
            ShuMeiImageIdentifyType.Image,
            "图片违规，请重新选取"
        ) { pass, _, _ ->
            if (pass) {
                success.invoke()
            } else {
                error.invoke()
            }
        }
    }

    /**
     * After the base clearing, sends one ModelListUpdate with the flag true and only eventHandler
     * in its list.
     */
    override fun markCleared() {
        super.markCleared()
        sendUIEvent(
            ModelListUpdate(
                true,
                listOf(eventHandler)
            )
        )
    }

    fun publishDynamic(
        context: Context,
        content: String?,
        images: List<PublishDynamicImageAdapterBean>
    ) {
        // Only the space character is removed, so "   " gives "" and is rejected, while text made
        // only of tabs or line breaks passes.
        var simpleContent = content?.replace(" ".toRegex(), "") ?: ""
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(simpleContent)) {
            ToastUtil.show("发布的动态必须包含文字")
            return
        }

        // The repository is called only when this check returns true; a false result shows nothing
        // from this method.
        ShuMeiIdentifyUtils.identifyPosting(content ?: "") {
            if (it) {
                viewModelScope.launch {
                    dynamicRepo.publishDynamic(
                        content ?: "",
                        images,
                        UserInfoUtils.getCurrentId()
                    )
                        .also {
                            // Failure is tested first and its message shown; only the success
                            // branch navigates and finishes.
                            if (it.isFailure) {
                                ToastUtil.show(it.message)
                            } else if (it.isSuccess) {
                                ToastUtil.show("发布成功")

                                //跳到【本人资料-动态】
                                val activity = PageManager
                                    .findActivity(PersonalDynamicListActivity::class.java)
                                //如果堆栈中存在PersonalDynamicListActivity，则刷新
                                if (activity != null && !activity.isFinishing) {
                                    EventBus.getDefault()
                                        .post(EventBusMessage<Any>("REFRESH_DYNAMIC_LIST"))
                                } else {
                                    //不存在，打开【本人资料-动态】
                                    PageManager.getTopActivity()?.run {
                                        // The profile intent is built in a coroutine, for
                                        // whichever activity was on top when the publish
                                        // succeeded.
                                        viewModelScope.launch {
                                            val intent = APPModuleService.getInstance().intentForProfile(this@run)
                                            NavManager.navTo(this@run, intent)
                                        }
                                    }
                                }
                                // Runs in both branches, after the refresh or navigation has been
                                // started.
                                finishPublish()
                            }
                        }
                }
                // Runs right after the launch, without waiting for the repository result; type is
                // "include_pic" when any image was given, else "no_pic".
                ActivityNavigator.openPageWithParams(
                    context,
                    "PUBLISH_MOMENTS",
                    HashMap<String, String>().apply {
                        put(
                            "type",
                            if (images.isNotEmpty()) "include_pic"
                            else "no_pic"
                        )
                    }
                )
            }


        }
    }

    private fun finishPublish() {
        // Finishing goes through this model's click handler, which closes the host page.
        onViewClicked()
    }
}
