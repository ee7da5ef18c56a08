/*
 * Builds ready-made dialogs: a confirm dialog with an optional close icon, a confirm dialog on
 * IosPromptDialog, a bottom list menu and a loading dialog. Each BindingDialog factory sets a
 * layout attribute from AttrRes, adjusts a copy of the style configuration, and registers a
 * listener that receives the view binding and fills in its views. Factories return the dialog
 * without showing it. Click callbacks receive the dialog so they can decide whether to dismiss it,
 * and the defaults call dismissAllowingStateLoss.
 */
package com.basic.dialog

import adapter.ModelAdapter
import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.basic.BaseViewModel
import databinding.ConfirmDialogBinding
import databinding.ListMenuDialogBinding
import app.databinding.LoadingDialogBinding
import app.dialog2.IosPromptDialog
import app.dialog2.MenuItemModel
import app.base2.AttrRes
import app.base2.StyleRes
import app.spans.setOnClickBlock
import app.spans.toVisibility

object BasicDialogRepo {


    /**
     * 确认窗（可显示关闭按钮）
     */
    fun confirm2(
        title: CharSequence? = null,
        content: CharSequence? = null,
        contentGravity: Int = Gravity.CENTER,
        textCancel: CharSequence? = "取消",
        onClickCancel: (BasicDialog<*>) -> Unit = { it.dismissAllowingStateLoss() },
        textConfirm: CharSequence? = "确定",
        onClickConfirm: (BasicDialog<*>) -> Unit = { it.dismissAllowingStateLoss() },
        closeable: Boolean = false
    ): BindingDialog<ConfirmDialogBinding> {

        return BindingDialog<ConfirmDialogBinding>().apply {

            setLayoutId(AttrRes.confirmDialogLayout)

            // Only backgroundAlpha changes in the copied configuration, so other style settings
            // pass through unchanged.
            addStyleConfiguration {
                it.copy(backgroundAlpha = 0.6f)
            }

            addListener { binding ->

                with(binding) {

                    // The close icon dismisses directly and never calls onClickCancel.
                    ivClose.isVisible = closeable
                    ivClose.setOnClickBlock {
                        dismissAllowingStateLoss()
                    }

                    // A null or empty title hides the title view rather than leaving a blank row.
                    this.tvTitle.visibility = (!TextUtils.isEmpty(title)).toVisibility()
                    this.tvTitle.text = title ?: ""

                    this.tvContent.text = content ?: ""

                    this.tvContent.gravity = contentGravity

                    // Any gravity other than CENTER sizes the content to its text: Gravity.START
                    // gives WRAP_CONTENT, while CENTER gives MATCH_PARENT.
                    val wrapContent = contentGravity != Gravity.CENTER
                    binding.tvContent.layoutParams = binding.tvContent.layoutParams.apply {
                        this.width =
                            if (wrapContent) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                    // The movement method lets ClickableSpans in the content react to taps, and
                    // the transparent highlight hides the tap highlight.
                    binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                    binding.tvContent.highlightColor = Color.TRANSPARENT

                    val isExistCancel = !TextUtils.isEmpty(textCancel)
                    val isExistConfirm = !TextUtils.isEmpty(textConfirm)


                    // Both texts show both buttons and the divider. Confirm text alone shows only
                    // confirm, and cancel text alone shows only cancel. With neither text, confirm
                    // still shows with empty text, so the dialog always has a way out.
                    this.tvCancel.visibility = isExistCancel.toVisibility()
                    this.divider.visibility = (isExistCancel && isExistConfirm).toVisibility()
                    this.tvConfirm.visibility =
                        ((!isExistConfirm && !isExistCancel) || isExistConfirm).toVisibility()

                    this.tvCancel.text = textCancel ?: ""
                    this.tvConfirm.text = textConfirm ?: ""

                    this.tvCancel.setOnClickBlock {
                        // this@apply is the BindingDialog itself, handed over so the callback can
                        // dismiss it.
                        onClickCancel(this@apply)
                    }

                    this.tvConfirm.setOnClickBlock {
                        onClickConfirm(this@apply)
                    }
                }
            }
        }


    }

    /**
     * 确认窗
     */
    fun confirm(
        title: CharSequence = "",
        content: CharSequence,
        gravity: Int = Gravity.CENTER,
        textLeft: CharSequence = "取消",
        textRight: CharSequence = "确认",
        onClickLeft: (BasicDialog<*>) -> Unit = { it.dismissAllowingStateLoss() },
        onClickRight: (BasicDialog<*>) -> Unit = { it.dismissAllowingStateLoss() }
    ): IosPromptDialog {
        // textLeft goes to the confirm text and textRight to the link text. ConfirmListener routes
        // onConfirm to onClickLeft and onCancel to onClickRight to keep that left/right pairing.
        val builder = IosPromptDialog.Builder()
        builder.setTitle(if (TextUtils.isEmpty(title)) "" else title)
            .setMessage(content)
            .setConfirmText(textLeft)
            .setLinkText(textRight)
            .setGravity(gravity)
            .setListener(ConfirmListener(onClickLeft, onClickRight))
        return builder.create()
    }


    /**
     * Adapts the two lambdas to IosPromptDialog.ButtonListener. The dialog is passed to them as a
     * BasicDialog.
     */
    class ConfirmListener(
        private val onClickLeft: (BasicDialog<*>) -> Unit,
        private val onClickRight: (BasicDialog<*>) -> Unit
    ) : IosPromptDialog.ButtonListener {
        /**
         * Dismissal triggers no callback.
         */
        override fun onDismiss() {

        }

        override fun onCancel(dialog: IosPromptDialog) {
            onClickRight(dialog)
        }

        override fun onConfirm(dialog: IosPromptDialog) {
            onClickLeft(dialog)
        }
    }

    /**
     * 底部列表菜单窗
     */
    fun listMenuBottom(
        menuList: List<MenuItemModel.Menu>,
        onClickEnum: (MenuItemModel.Menu) -> Unit,
    ): BindingDialog<ListMenuDialogBinding> {

        return BindingDialog<ListMenuDialogBinding>().apply {

            setLayoutId(AttrRes.listMenuDialogLayout)

            addStyleConfiguration {
                it.copy(dialogAnimatorResId = StyleRes.bottomMenuDialogStyle)
            }

            addListener { binding ->

                with(binding) {

                    // Each menu entry is wrapped in a MenuItemModel with its own BaseViewModel. A
                    // click runs onClickEnum first, then dismisses the dialog.
                    this.recyclerView.adapter =
                        ModelAdapter<MenuItemModel>().apply {
                            appendAll(menuList.map {
                                MenuItemModel(
                                    BaseViewModel(),
                                    it,
                                ) { menu ->
                                    onClickEnum(menu)
                                    dismissAllowingStateLoss()
                                }
                            })
                        }

                    // The cancel button closes the menu without calling onClickEnum.
                    this.tvCancel.setOnClickBlock {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * 加载弹框
     */
    fun loading(
        textLoading: CharSequence = "加载中...",
    ) = BindingDialog<LoadingDialogBinding>().apply {

        setLayoutId(AttrRes.loadingDialogLayout)

        addStyleConfiguration {
            // The loading dialog sets backgroundAlpha to 0f and keeps every other style setting.
            it.copy(backgroundAlpha = 0f)
        }

        addListener {
            // textLoading is captured when the dialog is built, and each call of the listener
            // writes it into tvLoading.
            it.tvLoading.text = textLoading
        }
    }


}
