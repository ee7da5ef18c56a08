/*
 * Runs a report screen: the user picks one reason from radio buttons, or types text for the
 * "other" option, may attach one image, and submits through the presenter's expose call. Tapping
 * the add tile in the image grid requests photo permission and opens a single-image picker with
 * crop and compress. The picked file is then uploaded to Qiniu under "complains". imageList and
 * imageUrl are state shared by the picker result, the grid's delete callback and the submit
 * button. onCreate attaches the presenter before it sets up the title bar, submit handling and
 * grid.
 */
package com.mitezo.blind.date.ui.activity

import app.room.adapter.ExposeImageAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import autosize.AutoSizeHelper
import app.base.MvvmBaseActivity
import com.app.business.permission.TakePhotoPermission
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.room.bean.ExposeResponseBean
import com.basic.picture_selector.AppCompressEngine
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.adapter.bean.ExposeImageAdapterBean
import com.mitezo.blind.date.ui.activity.viewmodel.ExposeViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.zenberix.Permission
import contract.ActivityInputBinding
import app.databinding2.ExposeBaseBinding
import app.spans.setOnClickBlock
import kotlinx.coroutines.launch
import app.common.MediaPathUtil
import app.base.fragment.GlideImageEngine
import app.picker.ImageCropEngine
import app.basic.toast.ToastUtil
import app.moments.track.ReportTracker
import app.upload.qiniu.QiniuUploader
import util.ChatLauncher
import app.util.ResourceUtils
import java.util.ArrayList

class ExposeActivity :
    MvvmBaseActivity<ExposeBaseBinding, ExposeViewModel>(), ActivityInputBinding {
    /**
     * Built in initRecyclerView; it stays null until then, which is why the upload callback checks
     * it before refreshing.
     */
    private var imageAdapter: ExposeImageAdapter? = null
    /**
     * Caps the grid at one image; it is passed to the adapter and used to compute the picker's
     * remaining slots.
     */
    private val maxSelectNum = 1
    /**
     * Remote URL of the uploaded image; it is sent on submit as it stands, so an empty value means
     * no image is attached.
     */
    private var imageUrl = ""
    /**
     * Filled from the launching intent in initData; it becomes null if the "userId" extra is
     * absent.
     */
    private var userId: String? = ""

    private var imageList = ArrayList<ExposeImageAdapterBean>()

    companion object {
        // Puts the user id under the "userId" key, the same key initData reads back.
        fun start(context: Context, userId: String) {
            val intent = Intent(context, ExposeActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the permission helper is only built the first time the add tile is tapped.
     */
    private val takePhotoPermission by lazy {
        TakePhotoPermission.createGetPhoto()
    }

    private fun checkPickPhotoPermission() {
        lifecycleScope.launch {
            // The gallery opens only when the suspend request returns true; running in
            // lifecycleScope ties the wait to this activity's lifecycle.
            if (takePhotoPermission.request(this@ExposeActivity, permission)) {
                openGallery3()
            }
        }
    }

    /**
     * Request code 188 must match the branch handled in onActivityResult.
     */
    private fun openGallery3() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance())
            .setCropEngine(ImageCropEngine.create())
            .setMaxSelectNum(maxSelectNum - imageList.size)
            .setCompressEngine(AppCompressEngine.instance)
            .setMaxSelectNum(1)
            .isGif(false)
            .forResult(188)
    }

    override fun createViewModel(): ExposeViewModel {
        return defaultViewModelProviderFactory.create(ExposeViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_expose
    }

    private fun initData() {
        userId = intent.getStringExtra("userId")
        binding.exposeSubmitButton.setOnClickListener {
            // Starts empty, so if no radio button is checked an empty reason is submitted; only
            // the "other" case rejects empty input.
            var reason: CharSequence = ""
            if (binding.exposeRbSexy.isChecked) {
                reason = binding.exposeRbSexy.text
            } else if (binding.exposeRbPolitical.isChecked) {
                reason = binding.exposeRbPolitical.text
            } else if (binding.exposeRbAd.isChecked) {
                reason = binding.exposeRbAd.text
            } else if (binding.exposeRbInsult.isChecked) {
                reason = binding.exposeRbInsult.text
            } else if (binding.exposeRbDefraud.isChecked) {
                reason = binding.exposeRbDefraud.text
            } else if (binding.exposeRbTort.isChecked) {
                reason = binding.exposeRbTort.text
            } else if (binding.exposeRbOther.isChecked) {
                // For "other" the typed text replaces a button label; empty text shows a toast and
                // returns before expose is called.
                reason = binding.exposeEtOther.text.toString()
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.show("请输入举报内容")
                    return@setOnClickListener
                }
            }
            // imageUrl is still empty here when no upload finished successfully.
            presenter.expose(userId, imageUrl, reason.toString())

        }
        // The free-text box is shown only while "other" is checked.
        binding.exposeRbOther.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                binding.exposeOtherLayout.visibility = View.VISIBLE
            } else {
                binding.exposeOtherLayout.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            188 -> {
                val selectionMedia = PictureSelector.obtainSelectorList(data)
                // The null-and-empty check skips the upload when the picker returned no selection.
                if (selectionMedia != null && selectionMedia.isNotEmpty()) {
                    // Only the first selected item is uploaded.
                    QiniuUploader.getInstance()
                        .uploadFile(MediaPathUtil.getMediaPath(selectionMedia[0]),
                            "complains",
                            object : QiniuUploader.UploadCallback {
                                override fun onSuccess(originUrl: String) {
                                    // On success the remote URL is kept for submission, while the
                                    // grid shows the local file path.
                                    imageUrl = originUrl
                                    imageList.add(
                                        ExposeImageAdapterBean(
                                            MediaPathUtil.getMediaPath(
                                                selectionMedia[0]
                                            )
                                        )
                                    )
                                    if (imageAdapter != null) {
                                        imageAdapter!!.setImages(imageList)
                                    }
                                }

                                // On failure neither imageUrl nor imageList changes, so the user
                                // can pick again.
                                override fun onFailure() {
                                    ToastUtil.show("图片上传失败，请重试")
                                }
                            })
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AutoSizeHelper.setDesignWidth(this, 375f)
        super.onCreate(savedInstanceState)
        // Attached before initData so the presenter is ready before any submit tap reaches expose.
        presenter.attach(this as Context)
        initTitleBar()
        initData()
        // Runs last; until it does, imageAdapter is null and upload results only update imageList.
        initRecyclerView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the tracking call in onResume, once each time the screen leaves the
        // foreground.
        ReportTracker.trackReportExposureDefaults()
    }

    override fun onResume() {
        super.onResume()
        ReportTracker.trackReportExposure()
    }

    /**
     * A successful report shows a toast and closes the screen.
     */
    override fun onComplainSuccess(bean: ExposeResponseBean?) {
        ToastUtil.show("举报成功")
        finish()
    }

    private fun initRecyclerView() {
        imageAdapter = ExposeImageAdapter(
            this,
            imageList,
            maxSelectNum,
            object : ExposeImageAdapter.ExposeActionListener {
                override fun onImageDelete(position: Int) {
                    // Removing the entry also clears imageUrl, since the screen holds at most one
                    // image, so a later submit sends no image.
                    imageList.removeAt(position)
                    imageUrl = ""
                    imageAdapter?.setImages(imageList)
                }

                override fun onAddClick() {
                    checkPickPhotoPermission()
                }

            })

        with(binding.exposeRecyclerView) {
            // Three columns; with one image allowed, the grid holds the picked image or the add
            // tile.
            layoutManager = GridLayoutManager(this@ExposeActivity, 3)
            setHasFixedSize(true)
            adapter = imageAdapter
        }
    }

    private fun initTitleBar() {
        binding.let {
            it.exposeTitleBar.commonTitleBarTvTitle.text = "举报"
            it.exposeTitleBar.commonTitleBarIvBack.setOnClickListener {
                finish()
            }
            it.exposeTitleBar.commonTitleBarTvService.text = "在线客服"
            it.exposeTitleBar.commonTitleBarTvService.setOnClickBlock {
                // When the assistant id is null a toast is shown instead of opening the chat.
                val xiaomsID: String? = RuntimeParametersUtil.xiaomishuRongcloudId
                if (xiaomsID != null) {
                    val xiaomisString: String =
                        ResourceUtils.getString2(this@ExposeActivity, R.string.blind_date_assistant_name)
                    ChatLauncher.startChat(this@ExposeActivity, xiaomsID, xiaomisString)
                } else {
                    ToastUtil.show("小助手Id参数为空")
                }
            }
        }
    }

}
