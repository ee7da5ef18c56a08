/*
 * Lets a new user choose one gallery image as an avatar, uploads it, and hands the resulting URL
 * to a profile-update callback. A click on the avatar runs a permission request in a coroutine,
 * then opens the picker with cropping and compression. The result comes back through
 * onActivityResult under request code 188. The chosen file is uploaded with QiniuUploader, and its
 * callback stores the remote URL in avatarUrl. Submit reads that field and passes it to
 * registerListener, while skip calls the listener with no avatar.
 */
package com.app.user.account.ui.register

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base2.BaseDataBindingActivity
import com.app.business.permission.TakePhotoPermission
import com.app.business.user.UpdateUserProfileRequestBean
import com.basic.BaseFragment
import com.basic.picture_selector.AppCompressEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import app.basic.event.EventBusMessage
import app.basic.event.LayoutIds
import databinding.FragmentRegisterAvatarBinding
import app.base.fragment.GlideImageEngine
import app.picker.ImageCropEngine
import app.ui.event.ProfileUpdateCallback
import kotlinx.coroutines.launch
import app.common.MediaPathUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.basic.toast.ToastUtil
import app.moments.track.AccountTracker
import app.upload.qiniu.QiniuUploader
import app.base.fragment.CustomDialog

class RegisterAvatarFragment : BaseFragment<FragmentRegisterAvatarBinding>() {

    companion object RegisterAvatarFragmentFactory {
        /**
         * The listener is kept in a field, not in fragment arguments, so only instances built here
         * have one; skip and submit do nothing while it is null.
         */
        fun newInstance(registerOnClickListener: ProfileUpdateCallback): RegisterAvatarFragment {
            return RegisterAvatarFragment().also {
                it.registerListener = registerOnClickListener
            }
        }
    }

    private var registerListener: ProfileUpdateCallback? = null
    private var loadingDialog: CustomDialog? = null
    /**
     * Stays empty until an upload succeeds; onSubmitClick treats empty as no avatar chosen.
     */
    private var avatarUrl = ""

    /** 权限 */
    private val takePhotoPermissionLazy: Lazy<TakePhotoPermission> =
        lazy { TakePhotoPermission.createUploadAvatar() }
    /**
     * Delegates to the lazy above, so the permission helper is built the first time pickPhoto
     * reads it.
     */
    private val takePhotoPermission: TakePhotoPermission by takePhotoPermissionLazy

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        if ("REFRESH_USER_AVATAR" == msg.data) {
        }
    }

    fun initView() {
        // Binding is nullable; if it is absent, no click listeners are attached. onViewInflated
        // calls this once the layout exists.
        binding?.avatarView?.setOnClickListener { onPickAvatarClick(it) }
        binding?.skipButton?.setOnClickListener { onSkipClick(it) }
        binding?.submitButton?.setOnClickListener { onSubmitClick(it) }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.REGISTER_AVATAR
    }

     override fun onViewInflated(view: View) {
         initView()
     }

    /** 选图片 */
    fun pickPhoto() {
        loadingDialog?.dismiss()
        // Runs in lifecycleScope, so the permission step and picker launch are cancelled with the
        // fragment's lifecycle.
        lifecycleScope.launch {
            // If the host activity is not a BaseDataBindingActivity, the coroutine returns and no
            // picker opens.
            val activity =
                requireActivity() as? BaseDataBindingActivity<*> ?: return@launch
            //判断是否开启权限
            if (takePhotoPermission.request(activity, activity.permission)) {
                // Opens a single-image, non-GIF picker with crop and compress engines; the
                // selection is delivered to onActivityResult under code 188.
                PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.getInstance())
                    .setCropEngine(ImageCropEngine.create())
                    .setCompressEngine(AppCompressEngine.instance)
                    .setMaxSelectNum(1)
                    .isGif(false)
                    .forResult(188)
            }
        }
    }

    /** UI */
    private fun onPickAvatarClick(view: View) {
        AccountTracker.CompleteInfoTracker.trackUploadAvatarClick()
        pickPhoto()
    }

    private fun onSkipClick(view: View) {
        AccountTracker.CompleteInfoTracker.trackSkipAvatarClick()
        registerListener?.updateProfile()
    }

    private fun onSubmitClick(view: View) {
        // Before an upload succeeds, submit only shows a toast and does not call the listener.
        if (TextUtils.isEmpty(avatarUrl)) {
            ToastUtil.show("请上传你的头像")
        } else {
            if (registerListener != null) {
                val profileImageBean = UpdateUserProfileRequestBean.ProfileImage()
                profileImageBean.url = avatarUrl
                registerListener?.updateProfile(profileAvatar = profileImageBean)
            }
        }
    }

    /** 回调 */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            188 -> {
                val selectList = PictureSelector.obtainSelectorList(data)
                // A null or empty selection, such as a cancelled pick, starts no upload.
                if (selectList != null && selectList.size > 0) {
                    val filePath = MediaPathUtil.getMediaPath(selectList[0])
                    val uploader = QiniuUploader.getInstance()
                    uploader.uploadFile(filePath, "avatar", object : QiniuUploader.UploadCallback {
                        override fun onSuccess(originUrl: String) {
                            // The remote URL is stored for submit, while the preview below loads
                            // the local file path.
                            avatarUrl = originUrl
                            binding?.apply {
                                // Submit is enabled only after a successful upload.
                                submitButton.isEnabled = true
                                val view = avatarView
                                GlideImageEngine.getInstance()
                                    .loadImage(requireActivity(),
                                        MediaPathUtil.getMediaPath(selectList[0]),
                                        view)
                            }
                        }

                        // On failure avatarUrl is left unchanged, so a URL from an earlier
                        // successful upload remains the one submitted.
                        override fun onFailure() {
                            ToastUtil.show("头像上传失败，请重试")
                        }
                    })
                }
            }
        }
    }
}
