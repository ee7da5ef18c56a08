/*
 * Shows the user's image album in a recycler list fed by UserImageAlbumVM through UI events. A
 * list update either replaces the items or adds to them. A view-image action opens a full-screen
 * previewer. An add-image value starts a permission-gated picker, capped so the profile holds at
 * most 6 photos. The picker's result comes back under request code 188 and is passed to the view
 * model for upload.
 */
package com.app.user.account.ui.personal_info.album

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import adapter.ModelAdapter
import app.base.fragment.BaseActivity
import app.base2.ActionEvent
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.base2.ValueHolder
import app.basic.event.AppBindingIds
import app.basic.toast.ToastUtil
import app.databinding.AbstractAlbumBinding
import app.gallery.PhotoPreviewer
import app.moments.track.AccountTracker
import app.picker.GlideImageEngine
import app.qrcode.UserInfoUtils
import com.app.business.permission.TakePhotoPermission
import com.basic.picture_selector.AppCompressEngine
import com.basic.view.recycler_view.VHModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import kotlinx.coroutines.launch

class UserImageAlbumActivity : BaseActivity<AbstractAlbumBinding>(){
    /**
     * Set in onCreate and null before that, so every use goes through ?.
     */
    var viewModel: UserImageAlbumVM? = null

    /**
     * Kept so that the back key can close the preview. It is set to null once dismissed.
     */
    private var imagePreviewDialog: PhotoPreviewer? = null

    val adapter: ModelAdapter<VHModel> = ModelAdapter<VHModel>()

    private val permissionGetPhoto by lazy { TakePhotoPermission.createGetPhoto() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = bindViewModel(
            this,
            AppBindingIds.EventCodes.eventLoad,
            UserImageAlbumVM::class.java
        )
        binding.recyclerView.adapter = adapter
    }

    override fun getLayoutId() = AppBindingIds.LayoutIds.userImageAlbum

    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)
        if (uiEvent is ModelListUpdate) {
            // When isRefresh is true, all items are replaced, as on a reload. Otherwise the new
            // models are added after the current items.
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }

        if (uiEvent is ActionEvent<*>) {
            if (uiEvent.type == "EVENT_VIEW_IMAGE") {
                val images = mutableListOf<String>()
                // The preview list holds only the tapped image, which is also passed as the image
                // to start on.
                images.add(uiEvent.data as String)
                imagePreviewDialog = PhotoPreviewer(this, binding.container, images, uiEvent.data)
                imagePreviewDialog?.show()
            }
        }
        if (uiEvent is ValueHolder<*>){
            val action = uiEvent.value as String?
            if (action == "EVENT_ADD_IMAGE"){
                chooseImage()
            }
        }
    }

    private fun chooseImage() {
        val bean = UserInfoUtils.getCurrentUser()
        // A missing user, profile or photo list counts as 0 photos. For example, 4 photos give a
        // limit of 2, while 6 or more show a toast and stop.
        val imageCount = bean?.profile?.photos?.size ?: 0
        val maxSelectNum = 6 - imageCount
        if (maxSelectNum <= 0) {
            ToastUtil.show("最多上传6张照片")
            return
        }
        lifecycleScope.launch {
            // Suspends until the permission answer arrives. When permission is denied, nothing
            // happens.
            val allow = permissionGetPhoto.request(this@UserImageAlbumActivity, permission)
            if (allow) {
                openGallery2(maxSelectNum)
            }
        }
    }

    private fun openGallery2(selectionLimit: Int) {
        // The 188 here must match the check in onActivityResult. GIFs are excluded and picked
        // images go through the compress engine.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.default)
            .setCompressEngine(AppCompressEngine.instance)
            .setMaxSelectNum(selectionLimit)
            .isGif(false)
            .forResult(188)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 188) {
            val selectedList = PictureSelector.obtainSelectorList(data)
            // The selected items are handed to the view model for upload.
            viewModel?.uploadImages(selectedList)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While a preview is open, back only closes it and consumes the key press.
            if (imagePreviewDialog != null && !imagePreviewDialog!!.isDismissed) {
                imagePreviewDialog?.dismiss()
                imagePreviewDialog = null
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // On pause, the default exposure event is tracked; onResume tracks the plain exposure
        // event.
        AccountTracker.MyAlbumTracker.trackViewExposureDefault()
    }

    override fun onResume() {
        super.onResume()
        AccountTracker.MyAlbumTracker.trackViewExposure()
    }

    companion object {
    }
}
