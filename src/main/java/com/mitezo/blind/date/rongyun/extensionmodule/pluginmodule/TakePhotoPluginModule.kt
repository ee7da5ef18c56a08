/*
 * Adds a "take photo" entry to the Rong IM chat extension panel. A click checks friendship and
 * camera permission before letting ImagePlugin open the picker. The picked images come back
 * through onActivityResult. Each image is uploaded with QiniuUploader, and the remote URL is sent
 * for image moderation. Only when moderation succeeds is an ImageMessage sent. conversationType
 * and targetId are captured in onClick and read later when sending. loadingDialog is shared by the
 * upload start and its callbacks.
 */
package com.mitezo.blind.date.rongyun.extensionmodule.pluginmodule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.basic.toast.AppContextHolder
import util.FileUtils
import app.base2.BaseDataBindingActivity
import app.message.MessageSender
import app.qrcode.UserInfoUtils
import app.upload.qiniu.QiniuUploader
import identify.ShuMeiImageIdentifyType
import app.basic.toast.ToastUtil
import com.app.business.DialogRepo
import com.app.business.permission.TakePhotoPermission
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.sdk.shumei.ShuMeiIdentifyUtils
import com.app.user.UserManager
import com.basic.PageManager
import com.basic.dialog.BasicDialog
import com.basic.dialog.BasicDialogRepo
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin
import io.rong.imkit.picture.PictureSelector
import io.rong.imkit.picture.entity.LocalMedia
import io.rong.imlib.model.Conversation
import io.rong.message.ImageMessage
import kotlinx.coroutines.launch

/**
 * 拍照
 * io.rong.imkit.conversation.extension.component.plugin.ImagePlugin
 */
class TakePhotoPluginModule : ImagePlugin(){

    /**
     * Lazy, so the permission helper is built on the first click and then reused for every later
     * click.
     */
    private val takePhotoPermission by lazy { TakePhotoPermission.createGetPhoto() }

    override fun obtainDrawable(context: Context): Drawable {
        // The non-null assertion throws if the drawable resource cannot be loaded.
        return ResourcesCompat.getDrawable(context.resources, R.drawable.icon_im_message_takephoto, null)!!
    }

    override fun obtainTitle(context: Context): String {
        return "拍照"
    }
    /**
     * Until the first click these hold PRIVATE and "". Each click overwrites them, so results are
     * sent to the conversation clicked most recently.
     */
    private var conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
    private var targetId = ""

    override fun onClick(currentFragment: Fragment, extension: RongExtension, index: Int) {
        val currentTargetId = extension.targetId
        conversationType = extension.conversationType
        targetId = extension.targetId

        // Targets accepted by isXiaomishu skip the friend check. For any other target, a
        // non-friend gets a toast and the picker never opens.
        if (!RuntimeParametersUtil.isXiaomishu(currentTargetId)) {
            if(!UserInfoUtils.isFriend(currentTargetId)){
                ToastUtil.showRes(R.string.ui_im_image_toast_not_be_friends)
                return
            }
        }

        // Only a BaseDataBindingActivity host supplies the permission object needed below. Any
        // other host makes the click do nothing.
        val activity = currentFragment.requireActivity() as? BaseDataBindingActivity<*> ?: return
        activity.lifecycleScope?.launch{
            // request suspends inside the coroutine. The superclass click, which opens the picker,
            // runs only when it returns true.
            if(takePhotoPermission.request(activity, activity.permission)){
                super.onClick(currentFragment, extension, index)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled result, a result without data, or a requestCode of -1 ends here without
        // sending anything.
        if (requestCode == -1 || resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        val result = PictureSelector.obtainMultipleResult(data)
        if (result.isNullOrEmpty()) {
            return
        }

        // The top activity, not the fragment's, hosts path resolution and dialogs. If there is no
        // FragmentActivity on top, the picked images are dropped.
        val mainActivity = PageManager.getTopActivity() as? FragmentActivity ?: return
        uploadImages(mainActivity, result)
    }

    /**
     * 审核
     */
    private fun verifyCover(originUrl:String,uploadSuccess:()->Unit) {
        val acts = if (conversationType == Conversation.ConversationType.PRIVATE) ShuMeiImageIdentifyType.Image else ShuMeiImageIdentifyType.Image
        // The send callback runs only when moderation reports success. On failure this code sends
        // nothing.
        ShuMeiIdentifyUtils.identifyImage(listOf(originUrl), acts, "图片违规，请重新选取"){ success, message, call ->
            if(success) uploadSuccess()
        }
    }

    private fun uploadImages(mainActivity: FragmentActivity, result: List<LocalMedia>) {
        if (result.isNullOrEmpty()) {
            return
        }
        showLoading(true)
        // Set once any item actually starts uploading. It decides whether the loading dialog must
        // be closed right after the loop.
        var started = false

        // Items are uploaded independently. An item whose path is null, or whose real path cannot
        // be resolved, is skipped.
        result.forEach() { localMedia ->
            val path = localMedia.path ?: return@forEach

            val uri = path.toUri()
            var imgPath = FileUtils.getRealPathFromUri(mainActivity, uri) ?: return@forEach
            KLog.logDebug("ImageMessage", "IM图片: $imgPath")
            started = true
            QiniuUploader.getInstance().uploadFile(imgPath, "im_photo", object : QiniuUploader.UploadCallback {
                override fun onSuccess(originUrl:String) {
                    // The first upload to finish hides the loading dialog, so with several images
                    // it can close while others are still uploading.
                    showLoading(false)
                    KLog.logDebug("ImageMessage", "onUploadSuccess")
                    verifyCover(originUrl){
                        if (!imgPath.startsWith("content://") && !imgPath.startsWith("file://")) {
                            imgPath = "file://$imgPath"
                        }
                        // The local Uri is used for both Uri arguments. The uploaded URL is passed
                        // last, and the nick falls back to "" when there is no profile.
                        val imageMessage = ImageMessage.obtain(imgPath.toUri(), imgPath.toUri(), localMedia.isOriginal)
                        MessageSender.sendMediaMessage2(
                            imageMessage,
                            conversationType,
                            targetId,
                            UserManager.instance.getUserInfo()?.profile?.nick?: "",
                            null,
                            originUrl.toUri()
                        )
                    }
                }

                override fun onFailure() {
                    // One failure dialog appears for each image whose upload fails.
                    DialogRepo.showSimpleDialog(mainActivity,content = "上传图片失败") {}
                    showLoading(false)
                    KLog.logDebug("ImageMessage", "onUploadFail")
                }
            })
        }
        // If every item was skipped, no callback would ever close the non-cancelable dialog, so it
        // is closed here.
        if (!started) showLoading(false)
    }

    private var loadingDialog: BasicDialog<*>? = null
    private fun showLoading(show: Boolean) {
        if (show) {
            // Any earlier dialog is closed first, so only one loading dialog is tracked at a time.
            loadingDialog?.dismiss()
            // When there is no FragmentActivity on top, the old dialog is dismissed but stays
            // referenced and no new one is shown.
            val activity = (PageManager.getTopActivity() as? FragmentActivity) ?: return
            loadingDialog = BasicDialogRepo.loading("发送中...")?.apply {
                addStyleConfiguration {
                    it.copy(isCanceledOnTouchOutside = false, isCanCancelForBackKey = false) // 禁止点击外部，返回返回 取消
                }
                // Clears the dialog's listeners once it is dismissed.
                addOnDismissListener { setListeners(null) }
                show(activity.supportFragmentManager, "loading")
            }
        } else {
            loadingDialog?.dismiss()
            // Cleared so the next call does not dismiss a dialog that is already gone.
            loadingDialog = null
        }
    }
}
