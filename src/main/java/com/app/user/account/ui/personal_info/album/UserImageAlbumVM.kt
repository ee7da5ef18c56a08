/*
 * Drives a photo album screen: it builds a list of item models with an add-item first, then the
 * current user's profile photos, and pushes that list and loading states to the view through
 * sendUIEvent. Adding photos runs in one coroutine. Each picked file is uploaded in turn, the
 * resulting URLs are checked in one batch, and each passed URL is saved through userRepo until one
 * fails. Deleting a photo and finishing an upload both call requestData, so the list is rebuilt
 * only after refreshUserInfo returns.
 */
package com.app.user.account.ui.personal_info.album

import android.util.Log
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.base2.ActionEvent
import app.base2.LoadingState
import app.base2.ModelListUpdate
import app.base2.ValueHolder
import app.basic.toast.ToastUtil
import app.common.MediaPathUtil
import app.dialog2.MenuItemModel
import app.itemmodel.ActionItemModel
import app.itemmodel.AlbumItemModel
import app.moments.track.AccountTracker
import app.qrcode.UserInfoUtils
import app.upload.qiniu.QiniuUploader
import com.app.sdk.shumei.ShuMeiIdentifyUtils
import com.app.user.UserRepo
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.dialog.BasicDialogRepo
import com.basic.util.KLog
import com.luck.picture.lib.entity.LocalMedia
import com.basic.view.recycler_view.VHModel
import identify.ShuMeiImageIdentifyType
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class UserImageAlbumVM : BaseViewModel() {
    private val userRepo by lazy { UserRepo() }
    private val tag = "UserImageAlbum"

    val tipText = ObservableField<String>("最多上传6张，点击可查看/删除照片")

    override fun onCreate() {
        super.onCreate()
        requestData()
    }

    fun updateUI() {
        val list = mutableListOf<VHModel>()

        // The add-item is always first, so photo items follow it in profile order. Tapping it logs
        // a tracking call, then sends EVENT_ADD_IMAGE for the view to handle.
        list.add(ActionItemModel(this) {
            AccountTracker.AlbumUploadTracker.trackPictureUploadData(UserInfoUtils.getCurrentId())
            sendUIEvent(
                ValueHolder(
                    EVENT_ADD_IMAGE
                )
            )
        })

        // size is null when the user, profile or photos is null. In that case the loop below adds
        // nothing and the list holds only the add-item.
        val size = UserInfoUtils.getCurrentUser()?.profile?.photos?.size
        KLog.logInfo(tag, "图片数量: $size")
        UserInfoUtils.getCurrentUser()?.profile?.photos?.forEach {
            val bean = AlbumAdapterBean(it._id, it.status.toInt(), it.url)
            list.add(AlbumItemModel(this, bean) {
                clickImage(it.bean)
            })
        }

        sendUIEvent(ModelListUpdate(true, list))
    }

    private fun requestData() {
        viewModelScope.launch {
            sendUIEvent(LoadingState.createLoading())
            userRepo.refreshUserInfo()
            sendUIEvent(LoadingState.createDefault())
            updateUI()
        }
    }

    private fun deleteImage(imageId: String) {
        viewModelScope.launch {
            val response = userRepo.deleteAlbumImage(UserInfoUtils.getCurrentId(), imageId)
            // A failed delete ends silently, with no toast and no refresh, so the item stays in
            // the list.
            if (response.isFailure) return@launch
            requestData()
        }
    }

    private fun clickImage(bean: AlbumAdapterBean) {
        // Without a FragmentActivity on top, the tap is ignored, because the bottom menu is shown
        // with its supportFragmentManager.
        val activity = PageManager.getTopActivity() as? FragmentActivity
            ?: return
        val dialog = BasicDialogRepo
            .listMenuBottom(
                listOf(
                    MenuItemModel.Menu("查看大图"),
                    MenuItemModel.Menu("删除")
                )
            ) {
                // Choices are matched by their display text, so these labels must stay identical
                // to the ones in the menu list.
                if (it.name == "查看大图") {
                    sendUIEvent(ActionEvent(EVENT_VIEW_IMAGE, bean.imageUrl))
                } else if (it.name == "删除") {
                    deleteImage(bean.imageId)
                }
            }
        dialog.show(activity.supportFragmentManager, "album_image")
    }

    private suspend fun identifyImage(urlList: List<String>): List<String>? {
        KLog.logInfo(tag, "数美效验: $urlList")
        // Suspends until the callback fires, then resumes with only the passed URLs and ignores
        // the callback's other two arguments. If the callback never fires, the coroutine stays
        // suspended.
        return suspendCoroutine {
            ShuMeiIdentifyUtils.identifyImage(
                urlList,
                ShuMeiImageIdentifyType.Image,
                callback = { _, passedList, _ ->
                    it.resume(passedList)
                })
        }
    }

    private suspend fun uploadImage(imagePath: String): String? {
        KLog.logInfo(tag, "上传七牛: $imagePath")
        return suspendCoroutine {
            // A throw from uploadFile resumes with null, the same result as onFailure.
            try {
                QiniuUploader.getInstance()
                    .uploadFile("$imagePath", "photo", object : QiniuUploader.UploadCallback {
                        override fun onSuccess(originUrl: String) {
                            it.resume(originUrl)
                        }

                        override fun onFailure() {
                            it.resume(null)
                        }
                    })
            } catch (ex: Exception) {
                KLog.logError(tag, Log.getStackTraceString(ex))
                it.resume(null)
            }
        }
    }

    fun uploadImages(images: ArrayList<LocalMedia>?) {
        // Null or empty input does nothing, not even a loading state.
        if (images.isNullOrEmpty()) {
            KLog.logInfo(tag, "没有选择图片")
            return
        }

        viewModelScope.launch {
            sendUIEvent(LoadingState.createLoading())

            val urls = mutableListOf<String>()
            // Files go up one at a time. The first null or empty URL stops the whole batch, so
            // files uploaded before it are never checked or saved.
            images.forEach {
                val path = MediaPathUtil.getMediaPath(it)
                val url = uploadImage(path)
                if (url.isNullOrEmpty()) {
                    sendUIEvent(LoadingState.createDefault())
                    ToastUtil.showToast("上传失败")
                    return@launch
                }
                urls.add(url)
            }

            val identifyList = identifyImage(urls)
            // A null or empty result means no image passed, so nothing is saved.
            if (identifyList.isNullOrEmpty()) {
                sendUIEvent(LoadingState.createDefault())
                ToastUtil.showToast("您发送的内容不符合平台规范，请修改后重试")
                return@launch
            }

            // Example: 3 uploaded and 2 passed gives true. The 2 passed URLs are still saved
            // below, and the final toast reports the rejection.
            val isIdentifiyFailed = identifyList.size != urls.size
            KLog.logInfo(tag, "部分图片审核不通过: $isIdentifiyFailed")

            var successCount = 0
            var isComplete = true
            // Stop at the first failed upload
            run loop@{
                // return@loop leaves the run block and ends forEachIndexed early. successCount
                // then holds the number of saved URLs; a failure at index 2 leaves it at 2.
                identifyList.forEachIndexed { index, s ->
                    val result = userRepo.uploadAlbumImage(s)
                    if (result.isFailure) {
                        isComplete = false
                        return@loop
                    }
                    successCount = index + 1
                }
            }

            if (isComplete) {
                KLog.logInfo(tag, "上传完成")
                // Even when every passed URL is saved, a partial rejection shows the
                // rule-violation toast instead of the completion one.
                ToastUtil.showToast(if (isIdentifiyFailed) "您发送的内容不符合平台规范，请修改后重试" else "上传完成")
                sendUIEvent(LoadingState.createDefault())
                requestData()
            } else {
                sendUIEvent(LoadingState.createDefault())
                ToastUtil.showToast(
                    when {
                        isIdentifiyFailed -> "您发送的内容不符合平台规范，请修改后重试"
                        successCount != 0 -> "部分图片上传失败"
                        else -> "上传失败"
                    }
                )
                // The refresh runs on failure too, so URLs saved before the failure appear in the
                // list.
                requestData()
            }
        }
    }

    companion object {
        /**
         * Event keys the view matches on. EVENT_VIEW_IMAGE is sent with the tapped image's URL.
         */
        const val EVENT_ADD_IMAGE = "EVENT_ADD_IMAGE"
        const val EVENT_VIEW_IMAGE = "EVENT_VIEW_IMAGE"
    }
}
