/*
 * Lets the user pick a screenshot of their WeChat QR code, confirms it decodes as a QR code,
 * uploads it through QiniuUploader, and sends the returned URL to the presenter as the profile's
 * qrcode. Control runs from a tap on the frame, through the permission request and the gallery
 * (request code 188), to onActivityResult and decodeImageFile, then uploadQrCode, and finally
 * onSaveSuccess. That last step stores the user, marks the WECHATQRCODE identity and redraws the
 * preview. Decoding may finish on QrDecodeThread, so the callbacks switch back to the UI thread
 * and first check that the activity is still alive.
 */
package com.mitezo.blind.date.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.app.business.SimenMvvmBaseActivity
import com.app.business.permission.TakePhotoPermission
import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UpdateUserProfileRequestBean
import com.app.user.UserManager
import com.app.user.beans.IdentityType
import com.basic.picture_selector.AppCompressEngine
import com.basic.util.KLog
import com.blankj.utilcode.util.LogUtils
import com.blind.date.pan.xin.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import app.basic.toast.ToastUtil
import app.databinding2.CoupleAvatarBaseBinding
import app.basic.event.EventBusMessage
import org.greenrobot.eventbus.EventBus
import app.base.fragment.GlideImageEngine
import java.io.File
import kotlinx.coroutines.launch
import app.common.MediaPathUtil
import app.picker.ImageCropEngine
import app.presenter.ConfigPresenter
import app.moments.track.AccountTracker
import app.upload.qiniu.QiniuUploader
import app.qrcode.UserInfoUtils
import util.QrCodeUtils
import profile.PersonalInfoSettingCallback

/**
 * 上传微信二维码
 */
class PersonalInfoWechatCodeAuthenticationActivity : SimenMvvmBaseActivity<CoupleAvatarBaseBinding, ConfigPresenter>(),
    View.OnClickListener, PersonalInfoSettingCallback {
    /**
     * Built once, on the first call to takePhotoPermission(), and reused for every later
     * permission request.
     */
    private val takePhotoPermissionLazy = lazy {
        TakePhotoPermission.createGetPhoto()
    }

    private fun takePhotoPermission(): TakePhotoPermission {
        return takePhotoPermissionLazy.value
    }

    companion object {
        private val TAG = PersonalInfoWechatCodeAuthenticationActivity::class.java.simpleName
    }


    /**
     * 申请拍照相关权限，通过后打开相册
     */
    fun checkPickPhotoPermission() {
        // request suspends, so it runs in lifecycleScope, which cancels it if the activity is
        // destroyed. The gallery opens only when the request returns true.
        lifecycleScope.launch {
            val checkPermission =
                takePhotoPermission().request(this@PersonalInfoWechatCodeAuthenticationActivity, permission)
            if (checkPermission) {
                openGallery4()
            }
        }
    }

    override fun createViewModel(): ConfigPresenter {
        return defaultViewModelProviderFactory.create(ConfigPresenter::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.simen_activity_personal_info_wechat_code_authentication
    }

    override fun onError(msg: String) {
        ToastUtil.show(msg)
    }

    override fun initView() {
        binding.maleName.text = Html.fromHtml(
           "第一步：微信打开「<font color=\"#8F40F6\">我的</font>」页面"
        )
        binding.femaleName.text = Html.fromHtml(
            "第二步：点开「<font color=\"#8F40F6\">我的二维码</font>」"
        )
        binding.successText.text = Html.fromHtml(
            "第三步：截屏「<font color=\"#8F40F6\">我的二维码</font>」页面，完成"
        )
        binding.femaleAvatarFrame.setOnClickListener(this)
        refreshQrCodeView()
    }

    override fun initData() {
        // Passes this activity to the presenter, so that onSaveSuccess can be called after
        // updateProfile.
        presenter.getActionListener(this)
        setTitleText("上传微信二维码")
        // The profile update is already sent as soon as the upload succeeds, so this button only
        // closes the screen.
        setActionButton("保存") {
            finish()
        }
    }


    override fun onClick(v: View) {
        when (v) {
            binding.femaleAvatarFrame -> {
                checkPickPhotoPermission();
            }
        }
    }

    override fun onSaveSuccess(queryUserResponseBean: QueryUserResponseBean) {
        UserManager.instance.saveUserInfo(queryUserResponseBean)
        // The toast and event are sent only if the local identity flag was written. Otherwise the
        // failure is just logged, and the view is refreshed either way.
        val updateWechatIdentitySuccess = UserInfoUtils.updateIdentity(IdentityType.WECHATQRCODE, true)
        if (updateWechatIdentitySuccess) {
            ToastUtil.show("操作成功，微信二维码已成功提交")
            val message = EventBusMessage<Any>("RECEIVE_USER_INFO_WECHAT_CODE_AUTH_SUCCESS")
            EventBus.getDefault().post(message)
        } else {
            LogUtils.eTag("Jordan", "onUpdateUserInfoSuccess: save auth result fail")
        }
        refreshQrCodeView()
    }

    /**
     * Reads the QR text stored for the current user. If it is empty, the image is hidden and the
     * placeholder frame is shown; if not, the reverse. The image load runs in both cases.
     */
    private fun refreshQrCodeView() {
        val qrCodeUrl = UserInfoUtils.getCurrentQrcodeText()
        binding.maleAvatar.visibility = if (TextUtils.isEmpty(qrCodeUrl)) View.GONE else View.VISIBLE
        binding.maleAvatarFrame.visibility = if (TextUtils.isEmpty(qrCodeUrl)) View.VISIBLE else View.GONE
        KLog.logDebug(TAG, "qrCodeUrl:$qrCodeUrl")
        GlideImageEngine.getInstance().loadImage(this, qrCodeUrl, binding.maleAvatar)
    }

    override fun onPause() {
        super.onPause()
        AccountTracker.WechatCodeIdentityTracker.trackViewExposureDefault()

    }

    override fun onResume() {
        super.onResume()
        AccountTracker.WechatCodeIdentityTracker.trackViewExposure()
    }

    /**
     * The request code 188 must match the check in onActivityResult. Only one non-GIF image can be
     * picked, and it is cropped and compressed before it is returned.
     */
    fun openGallery4() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance())
            .setCropEngine(ImageCropEngine.create())
            .setMaxSelectNum(1)
            .setCompressEngine(AppCompressEngine.instance)
            .setMaxSelectNum(1)
            .isGif(false)
            .forResult(188)
    }

    private fun uploadQrCode(qrImagePath: String) {
        try {
            showLoading()
            // The catch below only covers exceptions thrown while the upload starts. Upload errors
            // arrive through onFailure instead.
            QiniuUploader.getInstance().uploadFile(qrImagePath, "wechat",
                object : QiniuUploader.UploadCallback {
                    override fun onSuccess(originUrl: String) {
                        KLog.logInfo("Jordan", "上传七牛成功 originUrl = ${originUrl}")
                        dismissLoading()
                        // Gives the preview the measured size of maleAvatarFrame and shows the
                        // local file rather than the remote URL.
                        val layoutParams = binding.femaleAvatar.layoutParams as FrameLayout.LayoutParams
                        layoutParams.width = binding.maleAvatarFrame.measuredWidth
                        layoutParams.height = binding.maleAvatarFrame.measuredHeight
                        binding.femaleAvatar.layoutParams = layoutParams
                        GlideImageEngine.getInstance()
                            .loadImage(this@PersonalInfoWechatCodeAuthenticationActivity, qrImagePath, binding.femaleAvatar)
                        // Only the qrcode field is set. The server's reply comes back through
                        // onSaveSuccess.
                        val requestBean = UpdateUserProfileRequestBean()
                        requestBean.qrcode = originUrl
                        presenter.updateProfile(requestBean)
                    }

                    override fun onFailure() {
                        dismissLoading()
                        ToastUtil.show("上传二维码失败，请稍后重试")
                    }
                })
        } catch (e: Exception) {
            dismissLoading()
            LogUtils.eTag("Jordan", "onActivityResult: $e")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The selector list is read only for the gallery request. If nothing was picked (size 0),
        // nothing happens.
        if (requestCode == 188) {
            val arrayList = PictureSelector.obtainSelectorList(data)
            if (arrayList.size > 0) {
                val qrImagePath = MediaPathUtil.getMediaPath(arrayList.get(0))
                // onSuccess can arrive on the calling thread or on QrDecodeThread, so both
                // callbacks post to the UI thread.
                decodeImageFile(qrImagePath, object : QrDecodeCallback {
                    override fun onSuccess(qrCodeText: String) {
                        KLog.logDebug(TAG, "qr: $qrCodeText")
                        runOnUiThread {
                            if (!isFinishing && !isDestroyed)
                                uploadQrCode(qrImagePath)
                        }
                    }

                    override fun onFailure(execute: Boolean) {
                        runOnUiThread {
                            if (!isFinishing && !isDestroyed) {
                                // execute is true when decoding threw an exception; the image is
                                // then uploaded anyway. execute is false when the file is missing
                                // or no angle gave a QR code; the user then sees a toast.
                                if (execute)
                                    uploadQrCode(qrImagePath)
                                else
                                    ToastUtil.show("请上传正确的微信二维码")
                            }
                        }

                    }
                })
            }
        }
    }

    /**
     * Tries a direct decode on the calling thread first. Only if that finds no text does it start
     * QrDecodeThread, which takes over the bitmap and recycles it.
     */
    fun decodeImageFile(imgFile: String, callback: QrDecodeCallback) {
        val imgFileFile = File(imgFile)
        if (imgFileFile.exists() && imgFileFile.isFile) {
            var bitmap: Bitmap? = null
            try {
                bitmap = BitmapFactory.decodeFile(imgFile)
                // A null or empty result sends the image to the rotating retry instead of counting
                // as a failure.
                val text = QrCodeUtils.decode(bitmap, false)
                if (!text.isNullOrEmpty()) {
                    QrCodeUtils.recycle(bitmap)
                    callback.onSuccess(text)
                } else {
                    QrDecodeThread(bitmap, callback).start()
                }
            } catch (e: Exception) {
                // The bitmap is recycled here only on an exception. On the success path it is
                // recycled before the callback; on the retry path the thread recycles it.
                QrCodeUtils.recycle(bitmap)
                callback.onFailure(true)
            }
            return
        }
        // This is reached only when the path is not an existing regular file.
        callback.onFailure(false)
    }


    /**
     * The execute flag in onFailure tells the caller whether to upload anyway (true, after an
     * exception) or to reject the image (false).
     */
    interface QrDecodeCallback {
        fun onSuccess(qrCodeText: String)
        fun onFailure(execute: Boolean)
    }

    /**
     * Receives the already decoded bitmap and reports exactly one callback, either success or
     * failure. Its finally block recycles the bitmap whatever the outcome.
     */
    private class QrDecodeThread(private val bitmap: Bitmap?, private val decodeCallback: QrDecodeCallback) : Thread() {
        companion object {

        }

        // 逐步旋转图片并缩放后重试识别二维码
        override fun run() {
            try {
                // Offsets 1, 3, 5, … 19 give ten tries at angles from 1 to 19 degrees.
                var offset = 1
                while (offset < 20) {
                    val imageMatrix = Matrix()
                    val scaleMatrix = Matrix()
                    // Rotating enlarges the bitmap to the bounding box of the turned image, so
                    // computeSize works on the new width and height.
                    imageMatrix.setRotate(offset.toFloat())
                    val newBitmap: Bitmap = Bitmap.createBitmap(
                        bitmap!!, 0, 0,
                        bitmap.width, bitmap.height,
                        imageMatrix,
                        true
                    )
                    val sizes = computeSize(newBitmap.width, newBitmap.height, true)
                    // Example: a rotated 3000×2000 bitmap maps to 1026×684, so scaleX = 1026/3000
                    // ≈ 0.342 and scaleY = 684/2000 = 0.342.
                    val scaleX: Float = (sizes[0] * 1.0f) / newBitmap.width
                    val scaleY: Float = (sizes[1] * 1.0f) / newBitmap.height
                    scaleMatrix.postScale(scaleX, scaleY)
                    val scaleBitmap: Bitmap = Bitmap.createBitmap(
                        newBitmap, 0, 0,
                        newBitmap.width, newBitmap.height,
                        scaleMatrix,
                        true
                    )
                    // The rotated copy is freed at once, while the source bitmap is kept for the
                    // next angle.
                    QrCodeUtils.recycle(newBitmap)
                    val qrCodeText = QrCodeUtils.decode(scaleBitmap, true)
                    if (!qrCodeText.isNullOrEmpty()) {
                        decodeCallback.onSuccess(qrCodeText)
                        return
                    }
                    offset += 2
                }
                // All ten angles failed, so the image is rejected instead of being uploaded.
                decodeCallback.onFailure(false)
            } catch (e: Exception) {
                // An exception here, including a null bitmap hitting !!, ends the loop and leads
                // to an upload anyway.
                decodeCallback.onFailure(true)
            } finally {
                QrCodeUtils.recycle(bitmap)
            }
        }

        // 长边限制在 1024 以内，宽高取偶数
        private fun computeSize(width: Int, height: Int, appendFlag: Boolean): IntArray {
            var width: Int = width
            var height: Int = height
            // Example: 3000×2000 has width as the long side, so height = (int)(2000 /
            // (3000/1024.0)) = 682 and width = 1024.
            if (width > 1024 || height > 1024) {
                if (width > height) {
                    height = (height / (width * 1.0 / 1024)).toInt()
                    width = 1024
                } else {
                    width = (width / (height * 1.0 / 1024)).toInt()
                    height = 1024
                }
            }
            // Clearing the low bit makes each side even; appendFlag then adds 2. So 1024×682
            // becomes 1026×684 here, and 1024×682 without the flag.
            return if (appendFlag) {
                intArrayOf((width and 1.inv()) + 2, (height and 1.inv()) + 2)
            } else {
                intArrayOf(width and 1.inv(), height and 1.inv())
            }
        }
    }
}
