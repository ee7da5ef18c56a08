/*
 * Adds a photo button to the RongCloud chat input bar that picks images and sends them as image
 * messages. A click first allows only friends or ids passing RuntimeParametersUtil.isXiaomishu,
 * then requests the photo permission in the activity's coroutine scope before the parent plugin
 * opens the picker. Picked images return through onActivityResult, and each one is uploaded,
 * checked by the image screening call, and then sent. The conversation type and target id saved on
 * click are read when sending, so a result goes to the conversation clicked last.
 */
package com.mitezo.blind.date.rongyun.extensionmodule.pluginmodule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base2.BaseDataBindingActivity
import app.basic.toast.AppContextHolder
import util.FileUtils
import app.basic.toast.ToastUtil
import app.message.MessageSender
import app.qrcode.UserInfoUtils
import identify.ShuMeiImageIdentifyType
import app.upload.qiniu.QiniuUploader
import com.app.business.DialogRepo
import com.app.business.permission.TakePhotoPermission
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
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
 * 自定义插件按键Module
 */
class SelectImagePluginModule : ImagePlugin() {

    /**
     * Holds the sending dialog currently on screen so a later call can dismiss it; null when none
     * is showing.
     */
    private var loadingDialog: BasicDialog<*>? = null
    /**
     * Built on first use, so the permission helper is created at most once per plugin instance.
     */
    private val takePhotoPermission: TakePhotoPermission by lazy {
        TakePhotoPermission.createGetPhoto()
    }
    /**
     * 插件图标的資源 ,必须实现
     *
     * @param context 上下文
     * @return 图标资源
     */
    override fun obtainDrawable(context: Context): Drawable {
        val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.icon_im_message_selectimage, null)
        return drawable!!
    }
    /**
     * 插件图标的标题 ,必须实现
     *
     * @param context 上下文
     * @return 图标标题
     */
    override fun obtainTitle(context: Context): String {
        //图标标题
        return "照片"
    }

    /**
     * Both fields are overwritten on every click and read later inside the upload callbacks.
     */
    private var conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
    private var targetId: String = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //RESULT_OK 是 -1
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val medias = PictureSelector.obtainMultipleResult(data)
                medias?.let {
                    if (medias.size > 0) {
                        // The top activity, not the plugin's fragment, hosts the upload; if it is
                        // not a FragmentActivity the picked images are dropped without notice.
                        val activity = PageManager.getTopActivity()
                        val mContext = activity as? FragmentActivity ?: return
                        uploadImage(mContext, medias)
                    }
                }

            }
        }
    }

    override fun onClick(currentFragment: Fragment, extension: RongExtension, index: Int) {
        val id = extension.targetId
        conversationType = extension.conversationType
        targetId = extension.targetId
        // Anyone who is neither a friend nor accepted by isXiaomishu gets a toast, and the picker
        // never opens.
        if (!RuntimeParametersUtil.isXiaomishu(id) && !UserInfoUtils.isFriend(id) ) {
            ToastUtil.showRes(R.string.ui_im_image_toast_not_be_friends)
            return
        }

        val activity = currentFragment.requireActivity()
        // The permission request needs the activity's permission object, so other activity types
        // return without opening anything.
        if (activity !is BaseDataBindingActivity<*>) return
        val scope = activity.lifecycleScope
        scope.launch {
            // The request suspends inside lifecycleScope, and the parent click that opens the
            // picker runs only when it returns true.
            if (takePhotoPermission.request(activity, activity.permission)) {
                super.onClick(currentFragment, extension, index)
            }
        }

    }

    /**
     * Checks one uploaded image URL; success runs only when the check passes, so a rejected image
     * is never sent, and the rejection text is handed to the check call.
     */
    private fun verifyCover(imageUrl:String, success: (() -> Unit)) {
        val imageUrlList: List<String> = listOf(imageUrl)
        ShuMeiIdentifyUtils.identifyImage(
            imageUrlList,
            if (conversationType == Conversation.ConversationType.PRIVATE) ShuMeiImageIdentifyType.Image else ShuMeiImageIdentifyType.Image,
            "图片违规，请重新选取"
        ) { pass, _, _ ->
            if (pass) {
                success.invoke()
            }
        }

    }

    private fun uploadImage(activity: FragmentActivity, medias: List<LocalMedia>) {
        if (medias.isEmpty()) return
        loading(true)
        var uploadStarted = false

        // Each picked image is uploaded on its own; media with a null path, or whose path cannot
        // be resolved to a real file path, are skipped.
        for (i in medias.indices) {
            val media = medias[i]
            val pathStr = media.path
            if(pathStr!=null) {
                val uri: Uri = pathStr.toUri()
                val cropPath: String? = FileUtils.getRealPathFromUri(activity, uri)

                if(cropPath!=null) {
                    KLog.logDebug("ImageMessage", "IM图片: $cropPath")
                    // Marks that at least one upload callback will later close the loading dialog.
                    uploadStarted = true

                    QiniuUploader.getInstance().uploadFile(cropPath, "im_photo",
                        object : QiniuUploader.UploadCallback {
                            override fun onFailure() {
                                DialogRepo.showSimpleDialog(activity,content = "上传图片失败") {}
                                loading(false)
                                KLog.logDebug("ImageMessage", "onUploadFail")
                            }
                            override fun onSuccess(originUrl: String) {
                                // The dialog closes once the upload succeeds, before the image
                                // check runs.
                                loading(false)
                                KLog.logDebug("ImageMessage", "onUploadSuccess")
                                verifyCover(originUrl){
                                    var resultPath = cropPath
                                    if (!(resultPath.startsWith("content://") || resultPath.startsWith("file://"))) {
                                        resultPath = "file://$resultPath"
                                    }

                                    val imageMessage: ImageMessage = ImageMessage.obtain(resultPath.toUri(),resultPath.toUri(), media.isOriginal)
                                    val resultUri = originUrl.toUri()
                                    val myInfo: QueryUserResponseBean? = UserManager.instance.getUserInfo()
                                    val name: String = myInfo?.profile?.nick ?: ""
                                    // The local URI builds the message while the uploaded URL is
                                    // passed as the remote address; the sender name falls back to
                                    // an empty string when no profile or nick is loaded.
                                    MessageSender.sendMediaMessage2(imageMessage, conversationType, targetId, name, null, resultUri)
                                }
                            }
                        })
                }

            }
        }
        // With no upload started, no callback would close the dialog, and back presses and outside
        // touches cannot cancel it, so it is closed here.
        if (!uploadStarted) loading(false)

    }

    private fun loading(show: Boolean) {
        if (show) {
            // Any earlier dialog is closed first so only one loading dialog is tracked at a time.
            loadingDialog?.dismiss()

            val activity = PageManager.getTopActivity()
            // Without a FragmentActivity on top no dialog is shown, yet uploads still go ahead.
            val mContext = activity as? FragmentActivity ?: return
            loadingDialog = BasicDialogRepo.loading("发送中...")?.apply {
                addStyleConfiguration { it.copy(isCanCancelForBackKey = false, isCanceledOnTouchOutside = false) }
                addOnDismissListener {
                    setListeners(null)
                }
                show(mContext.supportFragmentManager, "loading")
            }
        } else {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }
}
