/*
 * Builds and shows the user-side dialogs from a FragmentActivity; most methods create one dialog,
 * copy the caller's non-null settings onto it, wire its callbacks and show it under a fixed
 * fragment tag. The two VIP payment methods route cancel, success and failure through a callback
 * object that dismisses the dialog and may show a toast, and success also calls
 * requestHaveFirstRecharge. showPayVipDialog can also cover a BlurLayout with a blurred ImageView
 * overlay, which removeDialogBackground takes down on tap, on any payment outcome or on dismiss.
 * The wheel methods pass only the options the caller set, so null parameters keep the picker's own
 * defaults. getUseGetUpMicCardDialog instead returns an unshown dialog for the caller to show.
 */
package com.app.user

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.basic.event.LayoutIds
import app.basic.toast.StringUtils
import app.basic.toast.ToastUtil
import app.databinding.TwoTextBindingBase
import app.moments.track.AccountTracker
import app.spans.setOnClickBlock
import app.user.vip.VipPaymentOptionItem
import app.vip.payment.VipPaymentItemList
import com.app.business.view.BlurLayout
import com.app.user.account.ui.personal_info.report.PersonReportDialog
import com.app.user.blind_date.community.dialog.BlindVipDialog
import com.app.user.blind_date.community.mine_posts.PostsDeleteDialog
import com.app.user.check_avatar.UploadAvatarDialog
import com.app.user.complaint.dialog.OrderRecordDialog
import com.app.user.member.ui.member.pay.PayVipDialog
import com.app.user.wallet.first_recharge.FirstRechargeUtils
import com.basic.dialog.BindingDialog
import com.basic.dialog.CommonCenterDialog
import kotlin.jvm.internal.Ref
import picker.WheelDialog
import picker.WheelType
import picker2.WheelPickerDialog

/**
 * Holds no fields, so every call builds a new dialog instance and nothing carries over between
 * calls.
 */
object UserDialogRepo {

    /**
     * showDialog
     */
    fun showPayVipDialog(
        activity: FragmentActivity,
        rechargeSource: Int,
        defaultSelectPayIndex: Int?,
        dialogType: PayVipDialog.DialogType?,
        blurLayout: BlurLayout?
    ) {
        // The Ref.ObjectRef lets the overlay's own click listener, the payment callbacks and the
        // dismiss listener all read the overlay after it is built; element stays null when
        // blurLayout is null, and every removal site then skips through ?.apply.
        val dialogBackgroundView = Ref.ObjectRef<ImageView>()
        blurLayout?.apply {
            dialogBackgroundView.element = ImageView(activity).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                // The drawable wraps the bitmap returned by blurLayout.blurBitmap(r = 25F), and
                // FIT_XY stretches it to fill the view whatever its aspect ratio.
                setImageDrawable(BitmapDrawable(activity.resources, blurBitmap(r = 25F)))
                setOnClickListener {
                    // Tapping the overlay only removes the overlay; the dialog itself stays open.
                    removeDialogBackground(dialogBackgroundView.element)
                }
            }
            // MATCH_PARENT in both directions makes the overlay cover the whole BlurLayout.
            blurLayout.addView(dialogBackgroundView.element, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        val payVipDialog = PayVipDialog.newInstance(rechargeSource)
        payVipDialog.dialogType = dialogType
        payVipDialog.selectedIndex = defaultSelectPayIndex
        // Every outcome dismisses with dismissAllowingStateLoss, so dismissal does not throw if
        // the activity state is already saved, and then removes the overlay if one exists.
        payVipDialog.task = (object : VipPaymentItemList {

                override fun cancel(toast: Boolean) {
                    payVipDialog.dismissAllowingStateLoss()
                    dialogBackgroundView.element?.apply {
                        removeDialogBackground(this)
                    }
                    // The toast flag lets the dialog report a cancel silently.
                    if (toast) {
                        ToastUtil.show("充值取消")
                    }
                }

                override fun onSuccess(number: Number) {
                    payVipDialog.dismissAllowingStateLoss()
                    dialogBackgroundView.element?.apply {
                        removeDialogBackground(this)
                    }
                    // After a successful payment the first-recharge state is requested again
                    // before the success toast is shown.
                    FirstRechargeUtils.instance.requestHaveFirstRecharge()
                    ToastUtil.show("充值成功")

                }

                override fun onFailure(toast: Boolean, msg: String) {
                    payVipDialog.dismissAllowingStateLoss()
                    dialogBackgroundView.element?.apply {
                        removeDialogBackground(this)
                    }
                    // A failure shows its message only when it is non-empty; otherwise the dialog
                    // closes without a toast.
                    if (StringUtils.isNotEmpty(msg)) {
                        ToastUtil.show(msg)
                    }
                }
            })
        // Catches closes that go through none of the three callbacks; when a callback has already
        // removed the overlay, this call does nothing.
        payVipDialog.addOnDismissListener {
            dialogBackgroundView.element?.apply {
                removeDialogBackground(this)
            }
        }
        payVipDialog.show(activity.supportFragmentManager, "PayVipDialog")
    }

    fun showUploadAvatarDialog(
        activity: FragmentActivity,
        onUploadListener: () -> Unit,
        onCancelListener: () -> Unit
    ): UploadAvatarDialog {
        // The dialog is returned so the caller can keep a reference to it, for example to dismiss
        // it later.
        val uploadAvatarDialog = UploadAvatarDialog.newInstance()
        uploadAvatarDialog.setButtonClickListener {
                onUploadListener()
            }.setImageClickListener {
                // A click on the image is reported through onCancelListener, not as an upload.
                onCancelListener()
            }.show(activity.supportFragmentManager, "UploadAvatarDialog")
        return uploadAvatarDialog
    }

    fun showLoginCheckAlertDialog(activity: Activity, onClickListener: (confirm: Boolean) -> Unit) {
        // The cancel button reports false and the confirm button reports true through the single
        // callback; the dialog uses the activity as its context and is shown at once.
        CommonCenterDialog(activity,
            "温馨提示",
            "如果取消勾选，无法继续登录哦",
            "确认取消",
            "继续登录",
            onCancelClick = {
                onClickListener(false)
            }, onConfirmClick = {
                onClickListener(true)
            }
        ).show()
    }

    fun showOrderRecordDialog(
        activity: FragmentActivity,
        selectedOrderId: String,
        onSelectedListener: (order: OrderRecordBean.OrderRecordInfo) -> Unit
    ) {
        // selectedOrderId and the listener go to the dialog's factory unchanged.
        val dialog = OrderRecordDialog.create(selectedOrderId, onSelectedListener)
        dialog.show(activity.supportFragmentManager, "OrderRecordDialog")
    }

    fun showRegisterWheelDialog(
        activity: FragmentActivity,
        wheelType: WheelType,
        itemVisibleCount: Int? = null,
        unSelectedTextColor: Int? = null,
        selectedTextColor: Int? = null,
        lineSpace: Float? = null,
        diverColor: Int? = null,
        confirmText: CharSequence? = null,
        currentItem: Int? = null,
        onSelectedListener: ((Int, String) -> Unit)? = null
    ) {
        // Each optional argument is applied only when non-null, so null keeps WheelDialog's
        // default; the tag appends wheelType's string form to "RegisterWheelDialog", so each wheel
        // type gets a distinct tag.
        WheelDialog.create().apply {
            setWheelType(wheelType)
            itemVisibleCount?.let {
                setItemsVisibleCount(it)
            }
            unSelectedTextColor?.let {
                setTextColorOut(it)
            }
            selectedTextColor?.let {
                setTextColorCenter(it)
            }
            lineSpace?.let {
                setLineSpacingMultiplier(it)
            }
            diverColor?.let {
                setDividerColor(it)
            }
            confirmText?.let {
                setConfirmText(it)
            }
            currentItem?.let {
                setCurrentIndex(it)
            }
            onSelectedListener?.let {
                setOnSelectedListener(it)
            }
        }.show(activity.supportFragmentManager, "RegisterWheelDialog$wheelType")
    }

    fun showPostsWheelDialog(
        activity: FragmentActivity,
        wheelType: picker2.WheelType,
        itemVisibleCount: Int? = null,
        unSelectedTextColor: Int? = null,
        selectedTextColor: Int? = null,
        lineSpace: Float? = null,
        diverColor: Int? = null,
        confirmText: CharSequence? = null,
        currentItem: Int? = null,
        isDoubleWheel: Boolean? = null,
        currentItemParent: Int? = null,
        linkAge: Boolean? = null,
        unLimitOption: WheelPickerDialog.LinkageLimit? = null,
        onDoubleSelectedListener: ((Int?, String?, Int?, String?) -> Unit)? = null,
        onSelectedListener: ((Int?, String?) -> Unit)? = null
    ) {
        // Same null-skipping pattern on picker2's dialog, but both callbacks here take nullable
        // indexes and texts and are assigned as given.
        picker2.WheelPickerDialog.newInstance().apply {
            type = wheelType
            itemVisibleCount?.let {
                this.visibleCount = it
            }
            unSelectedTextColor?.let {
                this.textColorOut = it
            }
            selectedTextColor?.let {
                this.textColorCenter = it
            }
            lineSpace?.let {
                this.lineSpacing = it
            }
            diverColor?.let {
                this.dividerColor = it
            }
            confirmText?.let {
                this.confirmText = it
            }
            currentItem?.let {
                this.initCurrent = it
            }
            // Occupation always becomes a double, linked wheel; for it, isDoubleWheel and linkAge
            // are ignored even when set.
            if (wheelType == picker2.WheelType.Occupation) {
                this.isDouble = true
                this.linkage = true
            } else {
                isDoubleWheel?.let {
                    this.isDouble = it
                }
                linkAge?.let {
                    this.linkage = it
                }
            }
            unLimitOption?.let {
                this.unLimitOption = it
            }
            currentItemParent?.let {
                this.initCurrentParent = it
            }
            // The dialog hands null for a column with nothing chosen (不限); the posts pages keep it.
            onDoubleSelectedListener?.let {
                this.onDoubleSelectedListener = it
            }
            onSelectedListener?.let {
                this.onSelectedListener = it
            }
        }.show(activity.supportFragmentManager, "PostsWheelDialog$wheelType")
    }

    fun showWheelDialog(
        activity: FragmentActivity,
        wheelType: picker2.WheelType,
        itemVisibleCount: Int? = null,
        unSelectedTextColor: Int? = null,
        selectedTextColor: Int? = null,
        lineSpace: Float? = null,
        diverColor: Int? = null,
        confirmText: CharSequence? = null,
        currentItem: Int? = null,
        isDoubleWheel: Boolean? = null,
        currentItemParent: Int? = null,
        linkAge: Boolean? = null,
        unLimitOption: WheelPickerDialog.LinkageLimit? = null,
        onDoubleSelectedListener: ((Int, String, Int, String) -> Unit)? = null,
        onSelectedListener: ((Int, String) -> Unit)? = null
    ) {
        picker2.WheelPickerDialog.newInstance().apply {
            type = wheelType
            itemVisibleCount?.let {
                this.visibleCount = it
            }
            unSelectedTextColor?.let {
                this.textColorOut = it
            }
            selectedTextColor?.let {
                this.textColorCenter = it
            }
            lineSpace?.let {
                this.lineSpacing = it
            }
            diverColor?.let {
                this.dividerColor = it
            }
            confirmText?.let {
                this.confirmText = it
            }
            currentItem?.let {
                this.initCurrent = it
            }
            // Unlike showPostsWheelDialog, Occupation here is not forced to a double linked wheel:
            // the caller's isDoubleWheel and linkAge are skipped and the dialog keeps its own
            // values.
            if (wheelType != picker2.WheelType.Occupation) {
                isDoubleWheel?.let {
                    this.isDouble = it
                }
                linkAge?.let {
                    this.linkage = it
                }
            }
            unLimitOption?.let {
                this.unLimitOption = it
            }
            currentItemParent?.let {
                this.initCurrentParent = it
            }
            // The dialog hands null for a column with nothing chosen; -1 and "" stand for it here.
            onDoubleSelectedListener?.let {
                // For example, a parent chosen at index 3 with no child chosen reaches the caller
                // as (3, parent text, -1, "").
                this.onDoubleSelectedListener = { parentIndex, parentText, childIndex, childText -> it(parentIndex ?: -1, parentText.orEmpty(), childIndex ?: -1, childText.orEmpty()) }
            }
            onSelectedListener?.let {
                // Same mapping for a single wheel: a null index becomes -1 and a null text becomes
                // "".
                this.onSelectedListener = { index, text -> it(index ?: -1, text.orEmpty()) }
            }
        }.show(activity.supportFragmentManager, "WheelDialog$wheelType")
    }

    /**
     * Unlike showPayVipDialog, defaultSelectPayIndex defaults to 0 and there is no blurred overlay
     * to manage.
     */
    fun showBlindVipDialog(
        activity: FragmentActivity,
        dialogType: BlindVipDialog.DialogType,
        rechargeSource: Int,
        defaultSelectPayIndex: Int? = 0
    ) {
        val blindVipDialog = BlindVipDialog.newInstance(rechargeSource)
        blindVipDialog.dialogType = dialogType
        blindVipDialog.selectedIndex = defaultSelectPayIndex
        // Same three outcomes as in showPayVipDialog: dismiss, a cancel toast only when toast is
        // true, a success toast after requestHaveFirstRecharge, and a failure toast only for a
        // non-empty message.
        blindVipDialog.loadTask = (object : VipPaymentOptionItem {
            override fun cancel(toast: Boolean) {
                blindVipDialog.dismissAllowingStateLoss()
                if (toast) {
                    ToastUtil.show("充值取消")
                }
            }

            override fun onSuccess(number: Number) {
                blindVipDialog.dismissAllowingStateLoss()
                FirstRechargeUtils.instance.requestHaveFirstRecharge()
                ToastUtil.show("充值成功")
            }

            override fun onFailure(toast: Boolean, msg: String) {
                blindVipDialog.dismissAllowingStateLoss()
                if (StringUtils.isNotEmpty(msg)) {
                    ToastUtil.show(msg)
                }
            }
        })

        blindVipDialog.addOnDismissListener {
        }
        blindVipDialog.show(activity.supportFragmentManager, "BlindVipDialog")
    }

    fun showDelPostsDialog(
        activity: FragmentActivity,
        postsId: String,
        onConfirmedListener: (() -> Unit)? = null,
        onDeletedListener: ((PostsDeleteDialog) -> Unit)? = null
    ) {
        // Both listeners may be null and are stored on the dialog as given, together with postsId.
        val deleteDialog = PostsDeleteDialog.newInstance().apply {
            this.postId = postsId
            this.onConfirmedListener = onConfirmedListener
            this.onDeletedListener = onDeletedListener
        }
        deleteDialog.show(activity.supportFragmentManager, "showDelPostsDialog")
    }

    fun showPersonReportDialog(
        activity: FragmentActivity,
        userId: String,
        successAction: (() -> Unit)? = null
    ) {
        // successAction is stored as the dialog's confirmAction and may be null.
        val dialog = PersonReportDialog.newInstance(userId)
        dialog.confirmAction = successAction
        dialog.show(activity.supportFragmentManager, "PersonReportDialog")
    }

    /**
     * 使用上麦
     */
    fun getUseGetUpMicCardDialog(onUpMic:()->Unit): BindingDialog<TwoTextBindingBase> {
        // The dialog is only configured here; the caller must show it.
        val useGetUpMicDialog = BindingDialog<TwoTextBindingBase>().apply {
            setLayoutId(LayoutIds.useUpMicCardDialog)
            addStyleConfiguration {
                // Both outside-touch cancel and back-key cancel are set to the same false value,
                // so neither is configured to close the dialog and only the two text buttons do.
                val canceledOnTouchOutside = false
                it.copy(
                    isCanceledOnTouchOutside = canceledOnTouchOutside,
                    isCanCancelForBackKey = canceledOnTouchOutside
                )
            }
            // Inside the listener, resume and pause each trigger a page-end tracking call, and the
            // two buttons get their click handlers from the binding.
            addListener { binding ->
                setResumeAction {
                    AccountTracker.LiveHouseTalkCardGiftTracker.trackPageEnd()
                }
                setPauseAction {
                    AccountTracker.LiveHouseTalkCardGiftTracker.trackPageEndDefault()
                }
                // The confirm button dismisses first, then runs onUpMic, then records the click.
                binding.secondText.setOnClickBlock {
                    dismissAllowingStateLoss()
                    onUpMic.invoke()
                    AccountTracker.LiveHouseTalkCardGiftTracker.trackShangmaiClick()
                }
                // The cancel button dismisses and records a cancel click without calling onUpMic.
                binding.firstText.setOnClickBlock {
                    dismissAllowingStateLoss()
                    AccountTracker.LiveHouseTalkCardGiftTracker.trackCancelClick()
                }
            }
        }
        return useGetUpMicDialog
    }

    /**
     * removeDialog
     */
    private fun removeDialogBackground(dialogBackgroundView: ImageView) {
        // The parent and index checks make repeated calls do nothing: the first removeView clears
        // the parent, so BlurLayout.release runs once per overlay even though a tap, a payment
        // callback and the dismiss listener can all call this method.
        val parent = dialogBackgroundView.parent
        if (parent != null) {
            val group = parent as ViewGroup
            if (group.indexOfChild(dialogBackgroundView) != -1) {
                group.removeView(dialogBackgroundView)
                BlurLayout.release(dialogBackgroundView)
            }
        }
    }
}
