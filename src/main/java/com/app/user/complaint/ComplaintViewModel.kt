/*
 * Collects a complaint form and submits it through UserRepo. Data-binding listeners copy the text,
 * phone and checkbox input into private fields, while the chosen type and order arrive through
 * selectTitle and onOrderSelected. Both the type list and the image grid are rebuilt as VHModel
 * lists and sent through the same ModelListUpdate event. Images are uploaded to Qiniu one by one,
 * and only the returned URLs are kept. submitComplaint checks the fields in a fixed order and
 * sends them together with those URLs.
 */
package com.app.user.complaint

import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base2.BaseDataBindingActivity
import app.base2.ModelListUpdate
import app.common.DateFormatUtil
import app.common.MediaPathUtil
import app.base.fragment.GlideImageEngine
import app.base2.EmptyListItem
import app.picker.ImageCropEngine
import app.spans.showToast
import app.upload.qiniu.QiniuUploader
import com.app.business.permission.TakePhotoPermission
import com.app.user.OrderRecordBean
import com.app.user.UserRepo
import com.app.user.complaint.detail.AddImageVH
import com.app.user.complaint.detail.ShowImageVH
import com.app.user.complaint.list.ComplaintVH
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.picture_selector.AppCompressEngine
import com.basic.util.KLog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.databinding.adapters.TextViewBindingAdapter
import com.basic.view.recycler_view.VHModel

class ComplaintViewModel : BaseViewModel() {

    /**
     * 投诉类型
     */
    private val complaintTypes = listOf<String>("支付成功但货币未到账",
        "货币账户被莫名扣费",
        "货币账户被盗刷",
        "涉嫌资金欺诈",
        "不满意商品或服务",
        "充值失败问题",
        "其它问题"
    )

    /**
     * 问题题目
     */
    val problemTitle = MutableLiveData<String>()
    /**
     * 选择的 问题 类别
     */
    private var title = ""

    /**
     * 当前添加的图片列表
     */
    private val imageList = mutableListOf<String>()

    /**
     * 选择的订单号
     */
    var orderId = ""
        /**
         * Only onOrderSelected changes the order id, and an empty id blocks submission.
         */
        private set
    /**
     * 选择的订单信息
     */
    val orderInfo = MutableLiveData<String>()


    // 选择订单的 owner
    private var owner = ""
    // 选择订单的 to_user
    private var toUser = ""

    /**
     * 投诉内容
     */
    private var content = ""
    /**
     * 内容字数显示
     */
    val wordCount = MutableLiveData<String>("0/100")

    /**
     * 手机号
     */
    private var phone = ""


    /**
     * 权限处理器
     */
    private val takePhotoPermission by lazy {
        // The permission handler is created only when pickPhoto first runs.
        TakePhotoPermission.createGetPhoto()
    }
    /**
     * 注意事项 是否同意
     */
    private var agreedToSync = false

    // 事件处理
    val agreeCheckListener =
        CompoundButton.OnCheckedChangeListener { compoundButton, b ->
            agreedToSync = b
        }


    /**
     * 投诉内容 编辑框输入监听
     */
    val contentWatcher = TextViewBindingAdapter.AfterTextChanged {
        // The count is the full length of the current text, so 12 characters show as "12/100";
        // nothing here stops input past 100.
        content = it.toString()
        wordCount.value = "${it.length}/100"
    }

    /**
     * 手机号 编辑框输入监听
     */
    val phoneWatcher = TextViewBindingAdapter.AfterTextChanged {
        phone = it.toString()
    }

    /**
     * 构建投诉类型列表
     */
    private fun buildTypeList() {
        // One ComplaintVH row is built per entry in complaintTypes, in list order, so the list has
        // seven rows.
        val itemList = ArrayList<VHModel>()
        complaintTypes.forEach {
            itemList.add(ComplaintVH(this, it))
        }
        sendUIEvent(ModelListUpdate(true, itemList))
    }

    /**
     * 选择问题类别
     */
    fun selectTitle(title: String) {
        // The title is sent as is, and submitComplaint never checks it, so an unchosen type is
        // submitted as an empty string.
        this.title = title
        problemTitle.value = "问题：${title}"
    }

    /**
     * 接收并选择订单信息
     */
    fun onOrderSelected(bean: OrderRecordBean.OrderRecordInfo) {
        KLog.logInfo("ComplaintLog", "选择了订单 , id : ${bean._id}")
        orderId = bean._id
        owner = bean.owner
        toUser = bean.to_user

        // For desc "VIP", coin 30 and a created_at timestamp, this shows "VIP(30心意) " followed by
        // the date formatted by DateFormatUtil.
        orderInfo.value = "${bean.desc}(${bean.coin}心意) ${DateFormatUtil.isoToDateTime(bean.created_at)}"
    }

    /**
     * 列表刷新
     */
    fun refreshImageList() {
        // The whole grid is rebuilt on every change, and each tile's remove callback deletes its
        // URL by value and then rebuilds again.
        val itemList = ArrayList<VHModel>()
        if (imageList.isNotEmpty()) {
            imageList.forEach {
                itemList.add(ShowImageVH(this, it) {
                    imageList.remove(it)
                    refreshImageList()
                })
            }
        }
        // With 3 images the grid holds 3 image tiles and 1 add tile; with 4 images the add tile is
        // left out.
        if (imageList.size < 4) { //最多只能添加4个图片
            itemList.add(AddImageVH(this) {
                pickPhoto()
            })
        }
        sendUIEvent(ModelListUpdate(true, itemList))
    }


    // ------------------------------------------------------------------
    // 图片上传
    // ------------------------------------------------------------------
    /**
     * 上传图片
     */
    fun executeSelectPicture(pictureList: List<LocalMedia>) {
        // Uploads are started one after another in list order on the IO dispatcher, and each
        // reports back through its own callback.
        viewModelScope.launch(Dispatchers.IO) {
            for (media in pictureList) {
                val mediaPath = MediaPathUtil.getMediaPath(media)
                // Each picture is uploaded on its own; only a successful upload adds its URL, so
                // an image whose upload fails never shows up and a message tells the user.
                QiniuUploader.getInstance().uploadFile(mediaPath, "moments", object : QiniuUploader.UploadCallback {
                    override fun onSuccess(originUrl: String) {
                        KLog.logDebug("ComplaintLog", "图片上传成功 : ${originUrl}")
                        imageList.add(originUrl)
                        refreshImageList()
                    }

                    override fun onFailure() {
                        KLog.logInfo("ComplaintLog", "图片上传失败 : ${mediaPath}")
                        // The failure toast is posted on the Main dispatcher.
                        viewModelScope.launch(Dispatchers.Main) {
                            showToast("图片上传失败，请重新选择")
                        }
                    }
                })
            }
        }
    }
    // ------------------------------------------------------------------
    // 按钮事件处理
    // ------------------------------------------------------------------
    /**
     * 选择并显示问题类型
     */
    fun onShowTypes() {
        buildTypeList()
    }

    /**
     * 选择图片
     */
    private fun pickPhoto() {
        // Picking works only when the top page is a BaseDataBindingActivity; otherwise it returns
        // without any message.
        val activity = PageManager.getTopActivity()
        val dataActivity = activity as? BaseDataBindingActivity<*> ?: return

        dataActivity.lifecycleScope.launch {

            // This suspends until the permission result is known, and the gallery opens only when
            // permission is granted.
            val permissionResult = takePhotoPermission.request(dataActivity, dataActivity.permission)
            if (permissionResult) {
                // The selection limit is the room left under four images, so with 1 image already
                // added, at most 3 more can be picked.
                PictureSelector.create(dataActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.getInstance())
                    .setCropEngine(ImageCropEngine.create())
                    .setMaxSelectNum(4 - imageList.size)
                    .setCompressEngine(AppCompressEngine.instance)
                    .isGif(false)
                    // 188: 选择结果的 requestCode
                    .forResult(188)
            }
        }
    }

    /**
     * 提交
     */
    fun submitComplaint() {
        //校验输入
        if (orderId.isEmpty() || content.isEmpty() || content.length < 10 || phone.isEmpty() || phone.length < 11) {
            // This is reached when there is no order, the content is under 10 characters or the
            // phone is under 11 characters, and it is checked before the agreement box.
            showToast("您输入的投诉信息不完整，请检查后重试")
            return
        }
        if (!agreedToSync) {
            showToast("请先勾选同意将信息同步官方")
            return
        }
        // Only the leading "1" can fail here, so "23456789012" passes the length check but is
        // rejected.
        if (phone.length < 11 || !phone.startsWith("1")) {
            showToast("请填写正确手机号")
            return
        }

        KLog.logInfo("ComplaintLog", "提交投诉")
        viewModelScope.launch {
            // Only URLs from successful uploads are in imageList, so failed pictures are never
            // submitted.
            val complaintResultDef = UserRepo().complaint(orderId, owner, toUser, 2, title, phone, content, imageList)
            KLog.logDebug("ComplaintLog", "投诉result : ${complaintResultDef}")
            // A failed result ends the coroutine with no toast from this block.
            if (complaintResultDef.isFailure) {
                return@launch
            }
            showToast("提交成功，我们会尽快处理您的投诉问题")
            // After a successful submission, EmptyListItem is sent as the UI event.
            sendUIEvent(EmptyListItem)
        }
    }

    companion object
}
