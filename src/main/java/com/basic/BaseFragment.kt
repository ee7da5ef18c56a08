/*
 * Fragment base class that holds the data binding, page listener list and loading dialog on behalf
 * of DataBindingMixIn and ListItemBinder. View creation is sealed and handed to
 * ListItemBinderHelper.inflateItem with this fragment as the binder. onDestroy clears the
 * listeners and unbinds the stored binding. It also keeps the attach-time context as a fallback
 * and an active flag driven by resume and pause.
 */
package com.basic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.databinding.LoadingDialogBinding
import app.moments.view.ListItemBinder
import app.moments.view.ListItemBinderHelper
import com.basic.dialog.BasicDialog
import com.basic.mixin.DataBindingMixIn
import com.basic.util.KLog

/**
 * 本类的目的是:fragment基类，简化fragment使用。
 */
abstract class BaseFragment<Binding : ViewDataBinding> : Fragment(), DataBindingMixIn<Binding>,
    ListItemBinder<Binding> {

    private var bindingRef: Binding? = null

    val binding: Binding?
        get() = bindingRef
    private var pageHandlers: List<(Binding) -> Unit>? = null
    private lateinit var ctx: Context

    override fun setListeners(listeners: List<(Binding) -> Unit>?) {
        this.pageHandlers = listeners
    }

    override fun getListeners(): List<(Binding) -> Unit>? = pageHandlers

    override fun setBinding(binding: Binding?) {
        this.bindingRef = binding
    }

    /**
     * Returns the binding stored through setBinding and never inflates one; it is null until
     * setBinding is called.
     */
    override fun createBinding(): Binding? = bindingRef

    //<editor-fold desc=".Loading..">

    private var dialog: BasicDialog<LoadingDialogBinding>? = null

    override fun setLoadingDialog(dialog: BasicDialog<LoadingDialogBinding>?) {
        this.dialog = dialog
    }

    override fun getLoadingDialog(): BasicDialog<LoadingDialogBinding>? = this.dialog

    //</editor-fold>

    //<editor-fold desc=".Fragment life-cycle">

    override fun onAttach(context: Context) {
        this.ctx = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.logInfo("PageManager") { "onCreate: ${javaClass.simpleName}" }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        KLog.logInfo("PageManager") { "onCreateView: ${javaClass.simpleName}" }
        // Final, so every subclass's view comes from ListItemBinderHelper.inflateItem.
        return ListItemBinderHelper.inflateItem(this, inflater, container)
    }

    override fun onDestroy() {
        KLog.logInfo("PageManager") { "onDestroy: ${javaClass.simpleName}" }
        ListItemBinderHelper.clearListeners(this)
        // The ?. skips unbind when no binding was stored.
        this.createBinding()?.unbind()
        super.onDestroy()
    }

    override fun getContext(): Context? {
        // After detach this returns the context from the last onAttach; before the first onAttach,
        // super gives null and reading the uninitialized ctx throws.
        return super.getContext() ?: ctx
    }

    //</editor-fold>

    //<editor-fold desc=".Active area">
    private var active = true


    override fun onResume() {
        super.onResume()
        active = true
    }

    override fun onPause() {
        super.onPause()
        // Set back to true in onResume, so isActive is false only while paused.
        active = false
    }

    /**
     * The flag starts true, so this reports true from construction until the first onPause.
     */
    fun isActive(): Boolean {
        return active
    }

    //</editor-fold>

}
