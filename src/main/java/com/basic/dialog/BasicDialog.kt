/*
 * Wraps a data-binding layout in a full-screen FrameLayout, styles the dialog window from a
 * DialogConfig, and sends every dismissal through one callback set. onCreate builds the
 * DialogConfig, onCreateView inflates the content, and onStart and onViewCreated read that config
 * to set up the window, back key and outside clicks. The dismiss callbacks run at most once per
 * registration: they are cleared after each run, whether the back key, dismiss or onDestroy
 * triggered it. Early dismissals are postponed until the dialog is 300 ms old, and both show paths
 * commit while allowing state loss.
 */
package com.basic.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope

import app.base2.StyleRes
import app.databinding.LoadingDialogBinding
import app.dialog2.DialogConfig
import app.moments.view.ListItemBinder
import app.moments.view.ListItemBinderHelper
import app.spans.dpToPx
import app.window.setStatusBarDarkTheme
import app.window.setupSystemBars

import com.basic.mixin.DataBindingMixIn
import com.basic.util.KLog

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BasicDialog<Binding : ViewDataBinding> : AppCompatDialogFragment(), DataBindingMixIn<Binding>,
    ListItemBinder<Binding> {
    var containerLayout: FrameLayout? = null
    var attachedContext: Context? = null
    /**
     * Stored and returned unchanged through setListeners and getListeners.
     */
    var bindingActions: List<(Binding.() -> Unit)>? = null
    var binding: Binding? = null
        private set
    /**
     * Assigned only in onCreate, so onStart and onViewCreated depend on the lifecycle running
     * onCreate first.
     */
    lateinit var dialogStyle: DialogConfig
    /**
     * A set, so adding the same lambda instance twice registers it once.
     */
    val dismissCallbacks = mutableSetOf<() -> Unit>()
    private val styleConfigurations = mutableListOf<(DialogConfig) -> DialogConfig>()
    open fun shouldOffsetChild(): Boolean {
        return true
    }
    /**
     * Throws NullPointerException before onAttach, and nothing here clears attachedContext
     * afterwards.
     */
    override fun getContext(): Context = attachedContext!!

    override fun getListeners(): List<Binding.() -> Unit>? = bindingActions

    override fun setListeners(listeners: List<Binding.() -> Unit>?) {
        bindingActions = listeners
    }

    override fun createBinding(): Binding? {
        return binding
    }

    override fun setBinding(value: Binding?) {
        binding = value
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    open fun createDialogStyle(): DialogConfig = DialogConfig.getDefaultConfig()
    /**
     * Registers a transformation that is applied to [dialogStyle] in onCreate,
     * after the style from [createDialogStyle] has been created.
     */
    fun addStyleConfiguration(configuration: (DialogConfig) -> DialogConfig) {
        styleConfigurations.add(configuration)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.logDebug { this::class.java.simpleName }
        dialogStyle = createDialogStyle()
        // Transformations run in registration order, each receiving the previous result, so only
        // those added before onCreate take effect.
        styleConfigurations.forEach { configuration ->
            dialogStyle = configuration(dialogStyle)
        }
        // A theme of 0 means none was configured; onStart checks the same value to decide whether
        // to set up the window by hand.
        if (dialogStyle.dialogTheme != 0) {
            setStyle(STYLE_NORMAL, dialogStyle.dialogTheme);
        } else {
            setStyle(STYLE_NORMAL, StyleRes.DefaultDialogTheme)
        }
    }
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        KLog.logDebug { this::class.java.simpleName }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        containerLayout =
            FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            }
        // The new container is passed to the inflater and the returned view is then added as the
        // container's only child, which onViewCreated reads as child 0.
        val view = ListItemBinderHelper.inflateItem(this, inflater, containerLayout)
        containerLayout!!.addView(view)
        // The container was created just above, so it has no listener yet and this branch runs on
        // every call.
        if (!containerLayout!!.hasOnClickListeners()) {
            // Consume clicks on the content so they don't reach the container.
            view.setOnClickListener { }
        }
        return containerLayout as FrameLayout
    }

    override fun onDestroy() {
        KLog.logDebug { this::class.java.simpleName }
        // Unbind before clearing the reference, since after setBinding(null) createBinding returns
        // null.
        createBinding()?.unbind()
        setBinding(null)
        containerLayout = null
        ListItemBinderHelper.clearListeners(this)
        // Any callbacks not yet run by an earlier dismissal run here; if they already ran, the set
        // is empty.
        invokeDismissCallbacks()
        styleConfigurations.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (dialogStyle.dialogTheme == 0) { // No custom theme: configure the window directly.
            val dialog = dialog!!
            val window = dialog.window!!
            val windowParams: WindowManager.LayoutParams? = window.attributes
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (windowParams != null) {
                // FLAG_DIM_BEHIND makes this alpha dim whatever lies behind the full-screen
                // window.
                windowParams.dimAmount = dialogStyle.backgroundAlpha
                // A full-screen window means touches outside the content reach the container,
                // which handles outside clicks.
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
                windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
                // A value of -1 keeps the window's existing animations.
                if (dialogStyle.dialogAnimatorResId != -1) {
                    windowParams.windowAnimations = dialogStyle.dialogAnimatorResId
                }
                window.attributes = windowParams
                window.setupSystemBars()
                window.setStatusBarDarkTheme(dialogStyle.statusBarDarkTheme)
            }
            // Transparent, so only the inflated content is visible over the dim.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } else {
            // Runs only when a custom theme was set; it does nothing unless a subclass overrides
            // it.
            onStyleFallback()
        }
    }

    open fun onStyleFallback() {
    }

        final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            // On back-key down, a cancelable dialog runs the dismiss callbacks and returns false
            // so the dialog's own back handling goes on; otherwise it returns true and the key is
            // swallowed. Key-up and other keys pass through.
            dialog?.setOnKeyListener(
                DialogInterface.OnKeyListener { di, i, event ->
                    when (i) {
                        KeyEvent.KEYCODE_BACK -> {
                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                if (dialogStyle.isCanCancelForBackKey) {
                                    invokeDismissCallbacks()
                                    return@OnKeyListener false
                                }
                                return@OnKeyListener true
                            }
                            return@OnKeyListener false
                        }
                        else -> {
                            return@OnKeyListener false
                        }
                    }
                }
            )
        dialog?.setCanceledOnTouchOutside(dialogStyle.isCanceledOnTouchOutside)
        if (shouldOffsetChild()) {
            val dialogLayout = containerLayout?.getChildAt(0) //Root view from layout used as a child.
            if (dialogLayout != null) {
                val layoutParams = dialogLayout.layoutParams as? FrameLayout.LayoutParams
                // Only an exact Gravity.CENTER matches; a CENTER_VERTICAL or CENTER_HORIZONTAL
                // alone does not.
                if (layoutParams != null && layoutParams.gravity == Gravity.CENTER) {
                    // Lifts the centered content by 40 dp.
                    dialogLayout.setTranslationY((-40f).dpToPx(dialogLayout.context).toFloat())
                }
            }
        }
        // Clicks on the content are consumed by its own listener, so this fires only for taps on
        // the container around it.
        containerLayout!!.setOnClickListener {
            if (dialogStyle.isCanceledOnTouchOutside) {
                dismiss()
            }
        }
    }

    fun addOnDismissListener(onDismissListener: () -> Unit) {
        dismissCallbacks.add(onDismissListener)
    }

    /**
     * Runs the callbacks in insertion order, since mutableSetOf is a LinkedHashSet, then clears
     * them so a second call does nothing.
     */
    fun invokeDismissCallbacks() {
        synchronized(this) {
            val iterator = dismissCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next()()
            }
            dismissCallbacks.clear()
        }
    }

    /**
     * Read and written through getLoadingDialog and setLoadingDialog.
     */
    var parentDialog: BasicDialog<LoadingDialogBinding>? = null

    override fun getLoadingDialog(): BasicDialog<LoadingDialogBinding>? = parentDialog

    override fun setLoadingDialog(parent: BasicDialog<LoadingDialogBinding>?) {
        parentDialog = parent
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Committing an empty transaction and running pending ones lets isAdded and
            // findFragmentByTag see transactions that are still queued.
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.commitAllowingStateLoss()
            manager.executePendingTransactions()
            val isAdd: Boolean = this.isAdded()
            val isVisible: Boolean = this.isVisible()
            val dialog = manager.findFragmentByTag(tag)
            KLog.logDebug("BasicDialog") { "isAdd: $isAdd isVisible:$isVisible dialog:$dialog" }
            // Skips only when this instance is added and some fragment holds the tag; in every
            // other case a new add is committed.
            if (isAdd && dialog != null) {
                return
            }
            show(manager.beginTransaction(), tag)
        } catch (e: Exception) {
            // Failures are printed and swallowed, so a failed show leaves the dialog silently not
            // shown.
            e.printStackTrace()
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        try {
            // Sets the DialogFragment fields mDismissed and mShownByMe to false by reflection
            // before adding.
            val mDismissed = androidx.fragment.app.DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed.set(this, false)

            val mShownByMe = androidx.fragment.app.DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe.set(this, false)

            transaction.add(this, tag)
            return transaction.commitAllowingStateLoss()
        }catch (e: Exception){
            transaction.add(this, tag)
            return transaction.commitAllowingStateLoss()
        }
    }
    /**
     * Dialogs of the same class are of the same type for the display strategies.
     */
    fun dialogType(): Class<*> = javaClass

    fun isDialogShowing(): Boolean {
        val dialog = dialog
        return (dialog != null) && dialog.isShowing
    }
    // Creation time, used to delay dismissals that happen too early.
    private val createdAtMillis: Long = System.currentTimeMillis()
    
    override fun dismiss() {
        // Every dismiss takes the delayed, state-loss-allowing path.
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        // Dismissals within 300 ms of creation are postponed until 300 ms have passed.
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - createdAtMillis
        // Runs the callbacks before the framework dismissal, so listeners run even when the
        // fragment is no longer added.
        val callDismissListener = {
            invokeDismissCallbacks()
            KLog.logDebug("BasicDialog") { "dismissAllowingStateLoss: callDismissListener isAdded=$isAdded / isVisible $isVisible" }
            if (isAdded  || isVisible) {
                // Skipped when the fragment is neither added nor visible.
                super.dismissAllowingStateLoss()
            }
        }
        // For example, a dismiss 120 ms after construction gives diff = 120, so it waits 180 ms.
        // The clock starts when the object is constructed, not when it is shown.
        if (diff < 300) {
            KLog.logDebug("BasicDialog") { "dismissAllowingStateLoss: diff=$diff " }
            // lifecycleScope cancels this coroutine if the fragment is destroyed first; the
            // callbacks then still run from onDestroy.
            lifecycleScope.launch {
                delay(300 - diff)
                callDismissListener()
            }
        } else {
            callDismissListener()
        }
    }

    companion object
}
