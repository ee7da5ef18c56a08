/*
 * Hosts a beauty-filter setup screen: a helper built with the current user's gender drives a
 * preview surface and supplies its renderer to the on-screen control panel. Capture is switched on
 * only after the surface and panel are wired in onCreate, and switched off before the helper is
 * released in onDestroy. The text button saves the settings and then closes, while the image
 * button closes without saving.
 */
package com.app.room.beauty_setting

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base.fragment.BaseActivity
import app.base2.BaseDataBindingActivity
import app.basic.toast.ToastUtil
import app.databinding2.FaceUnityActivityBinding
import app.qrcode.UserInfoUtils
import app.spans.setOnClickBlock
import app.spans.startActivityWith
import com.app.business.permission.VideoChatPermission
import com.app.sdk.faceunity.FaceUnityHelper
import com.blind.date.pan.xin.R
import kotlinx.coroutines.launch

class BeautySettingActivity : BaseActivity<FaceUnityActivityBinding>() {
    private val faceUnityHelper =
        FaceUnityHelper(UserInfoUtils.isCurrentUserMale())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveMode(false)
        faceUnityHelper.initView(binding.surfaceView)
        binding.faceUnityView.setModuleManager(
            faceUnityHelper.getRenderer(),
        )
        faceUnityHelper.setCaptureEnabled(true)
        binding.imageView.setOnClickBlock { finish() }
        binding.textView.setOnClickBlock {
            faceUnityHelper.saveBeautyData()
            ToastUtil.show("已保存美颜设置")
            finish()
        }
    }

    override fun onDestroy() {
        // Teardown reverses setup: capture is stopped first, then the helper is released, both
        // before the base class is destroyed.
        faceUnityHelper.setCaptureEnabled(false)
        faceUnityHelper.release()
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.room_beauty_setting

    companion object {
        // Opens the screen only after the video chat permissions are granted.
        fun navTo(context: BaseDataBindingActivity<*>, flags: Int?) {
            // Runs in the caller's lifecycle scope, so the pending permission request is cancelled
            // if that activity is destroyed; a denied request opens nothing.
            context.lifecycleScope.launch {
                if (VideoChatPermission.createVideoChat().request(context, context.permission)) {
                    context.startActivityWith(BeautySettingActivity::class.java, flags)
                }
            }
        }
    }
}
