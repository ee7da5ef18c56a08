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
import base.ActivityBlindDateFinishBinding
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
import app.picker.GlideImageEngine
import picker.ImageCropEngine
import app.basic.toast.ToastUtil
import app.moments.track.ReportTracker
import app.upload.qiniu.QiniuUploader
import util.ChatLauncher
import util.ResourceUtils
import java.util.ArrayList

class ExposeActivity :
    ActivityBlindDateFinishBinding<ExposeBaseBinding, ExposeViewModel>(), ActivityInputBinding {
    private var imageAdapter: ExposeImageAdapter? = null
    private val maxSelectNum = 1
    private var imageUrl = ""
    private var userId: String? = ""

    private var imageList = ArrayList<ExposeImageAdapterBean>()

    companion object {
        // The "userId" extra key must match the key read in initData.
        fun start(context: Context, userId: String) {
            val intent = Intent(context, ExposeActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }

    private val permission: Permission = Permission().apply { register(this@ExposeActivity) }
    private val takePhotoPermission by lazy {
        TakePhotoPermission.getInstance()
    }

    private fun checkPickPhotoPermission() {
        lifecycleScope.launch {
            if (takePhotoPermission.request(this@ExposeActivity, permission)) {
                openGallery3()
            }
        }
    }

    private fun openGallery3() {
        // The later setMaxSelectNum(1) is the value in effect, so each pick returns at most one
        // image.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.create())
            .setCropEngine(ImageCropEngine.create())
            .setMaxSelectNum(maxSelectNum - imageList.size)
            .setCompressEngine(AppCompressEngine.getInstance())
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
        viewDataBinding.exposeSubmitButton.setOnClickListener {
            // The first checked button in this order decides the reason. If none is checked, the
            // report is still sent, with an empty reason.
            var reason: CharSequence = ""
            if (viewDataBinding.exposeRbSexy.isChecked) {
                reason = viewDataBinding.exposeRbSexy.text
            } else if (viewDataBinding.exposeRbPolitical.isChecked) {
                reason = viewDataBinding.exposeRbPolitical.text
            } else if (viewDataBinding.exposeRbAd.isChecked) {
                reason = viewDataBinding.exposeRbAd.text
            } else if (viewDataBinding.exposeRbInsult.isChecked) {
                reason = viewDataBinding.exposeRbInsult.text
            } else if (viewDataBinding.exposeRbDefraud.isChecked) {
                reason = viewDataBinding.exposeRbDefraud.text
            } else if (viewDataBinding.exposeRbTort.isChecked) {
                reason = viewDataBinding.exposeRbTort.text
            } else if (viewDataBinding.exposeRbOther.isChecked) {
                reason = viewDataBinding.exposeEtOther.text.toString()
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.show("请输入举报内容")
                    return@setOnClickListener
                }
            }
            viewModel.expose(userId, imageUrl, reason.toString())

        }
        viewDataBinding.exposeRbOther.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                viewDataBinding.exposeOtherLayout.visibility = View.VISIBLE
            } else {
                viewDataBinding.exposeOtherLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Only request code 188 is handled, and it must match the code passed to forResult in
     * openGallery3. Only the first selected item is uploaded, into the "complains" folder.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            188 -> {
                val selectionMedia = PictureSelector.obtainSelectorList(data)
                if (selectionMedia != null && selectionMedia.isNotEmpty()) {
                    QiniuUploader.getInstance()
                        .uploadFile(MediaPathUtil.getMediaPath(selectionMedia[0]),
                            "complains",
                            object : QiniuUploader.UploadCallback {
                                override fun onSuccess(originUrl: String) {
                                    // The remote URL goes into the report, while the list shows
                                    // the local path. Each upload replaces imageUrl, so only the
                                    // latest URL is sent.
                                    imageUrl = originUrl
                                    imageList.add(
                                        ExposeImageAdapterBean(
                                            MediaPathUtil.getMediaPath(
                                                selectionMedia[0]
                                            )
                                        )
                                    )
                                    // The adapter stays null until initRecyclerView has run.
                                    if (imageAdapter != null) {
                                        imageAdapter!!.setImages(imageList)
                                    }
                                }

                                override fun onFailure() {

                                }
                            })
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate, ahead of the base class setup.
        AutoSizeHelper.setDensity(this, 375f)
        super.onCreate(savedInstanceState)
        viewModel.attach(enterAnimator)
        initTitleBar()
        // initData runs before initRecyclerView, so the adapter is still null while the listeners
        // are wired.
        initData()
        initRecyclerView()
    }

    /**
     * Pairs with trackReportExposure in onResume, so exposure tracking spans only the time the
     * screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        ReportTracker.trackReportExposureDefaults()
    }

    override fun onResume() {
        super.onResume()
        ReportTracker.trackReportExposure()
    }

    override fun onComplainSuccess(bean: ExposeResponseBean?) {
        ToastUtil.show("举报成功")
        finish()
    }

    private fun initRecyclerView() {
        // The adapter gets the same imageList instance this activity changes. setImages is called
        // after each change so the grid refreshes.
        imageAdapter = ExposeImageAdapter(
            enterAnimator,
            imageList,
            maxSelectNum,
            object : ExposeImageAdapter.ExposeActionListener {
                override fun onImageDelete(position: Int) {
                    // The position comes from the adapter and indexes imageList directly.
                    imageList.removeAt(position)
                    imageAdapter?.setImages(imageList)
                }

                override fun onAddClick() {
                    checkPickPhotoPermission()
                }

            })

        with(viewDataBinding.exposeRecyclerView) {
            // The grid shows three thumbnails per row.
            layoutManager = GridLayoutManager(enterAnimator, 3)
            setHasFixedSize(true)
            adapter = imageAdapter
        }
    }

    private fun initTitleBar() {
        viewDataBinding?.let {
            it.exposeTitleBar.commonTitleBarTvTitle.text = "举报"
            it.exposeTitleBar.commonTitleBarIvBack.setOnClickListener {
                finish()
            }
            it.exposeTitleBar.commonTitleBarTvService.text = "在线客服"
            it.exposeTitleBar.commonTitleBarTvService.setOnClickBlock {
                // Chat opens only when the runtime parameter returns a non-null ID. Otherwise a
                // toast is shown.
                val xiaomsID: String? = RuntimeParametersUtil.getXiaomishuRongcloudId()
                if (xiaomsID != null) {
                    val xiaomisString: String =
                        ResourceUtils.getString2(enterAnimator, R.string.blind_date_assistant_name)
                    ChatLauncher.startChat(enterAnimator, xiaomsID, xiaomisString)
                } else {
                    ToastUtil.show("小助手Id参数为空")
                }
            }
        }
    }

}
