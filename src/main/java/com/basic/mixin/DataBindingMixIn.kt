/*
 * Provides default Activity and Fragment helpers for screens and list items that use data binding:
 * obtaining ViewModels, binding them into a layout, and reacting to the UI events those ViewModels
 * emit. bindViewModel and createViewModel go through obtainViewModel, which fetches the model from
 * its owner's store, starts one coroutine that forwards its uiEventFlow to handleUiEvent on the
 * main thread, and runs the model's onCreate. handleUiEvent closes the screen, shows or hides a
 * loading dialog, or runs a context action. The implementer keeps the loading dialog through
 * getLoadingDialog and setLoadingDialog.
 */
package com.basic.mixin

import app.moments.view.LayoutBinding
import app.moments.view.ListItemBinder
import app.spans.throwUnboundVariable
import androidx.fragment.app.DialogFragment
import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.basic.BaseViewModel
import com.basic.dialog.BasicDialog
import com.basic.dialog.BasicDialogRepo
import com.basic.util.KLog

import app.databinding.LoadingDialogBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.base2.ContextAction
import app.base2.EmptyListItem
import app.base2.ListItem
import app.base2.LoadingState

/**
 * 用于databinding类型的扩展
 *
 */
interface DataBindingMixIn<Binding : ViewDataBinding> {

    /**
     * An activity is its own context. A Fragment must be attached, because a null from both
     * context and activity fails the cast to a non-null Context.
     */
    val hostContext: Context
        get() = when (this) {
            is FragmentActivity -> this
            is Fragment -> (context ?: activity) as Context
            else -> (this as DialogFragment).requireActivity()
        }

    /**
     * Returns the activity's manager or, for a Fragment, its fragmentManager, which is null while
     * the fragment is not attached.
     */
    fun getSupportFragmentManager(): FragmentManager? =
        when (this) {
            is FragmentActivity -> this.supportFragmentManager
            is Fragment -> this.fragmentManager
            is DialogFragment -> this.activity?.supportFragmentManager
            else -> null
        }

    /**
     * The implementer stores the current loading dialog so that a later hide event can dismiss the
     * same instance that a show event created.
     */
    fun getLoadingDialog(): BasicDialog<LoadingDialogBinding>?

    fun setLoadingDialog(dialog: BasicDialog<LoadingDialogBinding>?)

    /**
     * Called on the main thread by the collector that obtainViewModel starts.
     */
    fun handleUiEvent(event: ListItem) {
        when (event) {
            is EmptyListItem -> {
                // A dialog that implements this mixin only dismisses itself. Any other host closes
                // its whole activity.
                if (this is BasicDialog<*>) {
                    this.dismissAllowingStateLoss()
                } else {
                    getHostActivity()?.finish()
                }
            }
            is LoadingState -> {
                if (event.isShow) {
                    // Dismissing any previous dialog first keeps at most one loading dialog on
                    // screen.
                    getLoadingDialog()?.dismiss()
                    // Without a fragment manager nothing is shown, and the stored dialog stays the
                    // one that was just dismissed.
                    getSupportFragmentManager()?.let { fragmentManager ->
                        setLoadingDialog(
                            BasicDialogRepo.loading(event.tip ?: "加载中...")
                        )
                        getLoadingDialog()?.apply {
                            // Copies the style so the event decides whether the back key or a
                            // touch outside can cancel the dialog.
                            addStyleConfiguration {
                                it.copy(
                                    isCanCancelForBackKey = event.isCanCancelForBackKey,
                                    isCanceledOnTouchOutside = event.isCanceledOnTouchOutside
                                )
                            }
                            show(fragmentManager, "loading")
                        }
                    }
                } else {
                    // The reference is kept after dismissing. The next show event dismisses it
                    // again and then replaces it.
                    getLoadingDialog()?.dismiss()
                }
            }
            is ContextAction -> {
                event.run(hostContext)
            }
        }
    }

    /**
     * 绑定一个ViewModel到DataBinding
     * 在设置布局后可以调用该方法
     *
     */
    fun <VM : BaseViewModel> bindViewModel(
        fragment: Fragment,
        variableId: Int,
        viewModelClass: Class<VM>,
        viewModelKey: String? = null,
        factory: (() -> VM)? = null
    ): VM {
        // The fragment is both lifecycle owner and store owner, so the model is scoped to it and
        // its event collection stops when the fragment is destroyed.
        val viewModel =
            obtainViewModel(fragment, fragment, viewModelClass, viewModelKey, factory)
        return bindVariable(variableId, viewModel)
    }

    /**
     * 绑定一个ViewModel到DataBinding
     * 在设置布局后可以调用该方法
     *
     */
    fun <VM : BaseViewModel> bindViewModel(
        activity: FragmentActivity,
        variableId: Int,
        viewModelClass: Class<VM>,
        viewModelKey: String? = null,
        factory: (() -> VM)? = null
    ): VM {
        // Scoped to the activity, so fragments of this activity that bind the same class and key
        // receive this same instance.
        val viewModel =
            obtainViewModel(activity, activity, viewModelClass, viewModelKey, factory)
        return bindVariable(variableId, viewModel)
    }

    /**
     * Same lookup as bindViewModel, including event collection and onCreate, but no layout
     * variable is set.
     */
    fun <VM : BaseViewModel> createViewModel(
        fragment: Fragment,
        viewModelClass: Class<VM>,
        viewModelKey: String? = null,
        factory: (() -> VM)? = null
    ): VM {
        return obtainViewModel(fragment, fragment, viewModelClass, viewModelKey, factory)
    }


    fun <VM : BaseViewModel> createViewModel(
        activity: FragmentActivity,
        viewModelClass: Class<VM>,
        viewModelKey: String? = null,
        factory: (() -> VM)? = null
    ): VM {
        return obtainViewModel(activity, activity, viewModelClass, viewModelKey, factory)
    }

    /**
     * 绑定一个ViewModel到DataBinding
     * 在设置布局后可以调用该方法
     */
    fun <VM : BaseViewModel> bindVariable(variableId: Int, viewModel: VM): VM {
        // A LayoutBinding gets the variable set at once on the binding from createBinding, which
        // throws if that binding is null. A ListItemBinder instead gets it set each time its
        // listener supplies a binding.
        if (this is LayoutBinding<*>) {
            bindVariableOrRebind(variableId, viewModel, createBinding()!!, getLayoutId())
        } else if (this is ListItemBinder<*>) {
            (this as ListItemBinder<ViewDataBinding>).addListener { binding ->
                bindVariableOrRebind(variableId, viewModel, binding, getLayoutId())
            }
        } else {
            // Any other implementer cannot receive bindings, so binding fails right away.
            throw RuntimeException(
                "实现" + this::class.java.simpleName
                        + "的类必须实现" + LayoutBinding::class.java.name + "或" + ListItemBinder::class.java.name
            )
        }
        return viewModel
    }

    /**
     * 获取宿主Activity对象
     * Activity直接返回自身，Fragment返回所属Activity，DialogFragment返回所属Activity
     */
    fun getHostActivity(): FragmentActivity? {
        // Returns null for a Fragment that is not attached to an activity.
        return when (this) {
            is FragmentActivity -> this
            is Fragment -> this.activity
            else -> (this as DialogFragment).activity
        }
    }

    //----------------- private methods -------------------

    /**
     * 获取一个ViewModel对象
     */
    private fun <VM : BaseViewModel> obtainViewModel(
        lifecycleOwner: LifecycleOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        viewModelClass: Class<VM>,
        vmKey: String?,
        factory: (() -> VM)?
    ): VM {
        // Without a key, the class simple name is the key. Two lookups of the same class in one
        // owner then share one instance unless they pass different keys.
        var defaultKey = viewModelClass.simpleName
        if (vmKey != null) {
            defaultKey = vmKey
        }
        KLog.logInfo {
            "viewModelKey:$vmKey vmKey: $defaultKey; viewModelClass: $viewModelClass"
        }
        // The factory is invoked only when the store has no model under the key. Its result is
        // cast, and the requested modelClass is ignored.
        val viewModel = if (factory == null)
            ViewModelProvider(viewModelStoreOwner).get(defaultKey, viewModelClass)
        else
            ViewModelProvider(viewModelStoreOwner, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return factory() as T
                }
            }).get(defaultKey, viewModelClass)
        // 尚无收集者时（首次绑定，或收集它的宿主已销毁后重建），在主线程收集并处理ViewModel的UI事件
        if (viewModel.uiEventJob?.isActive != true) {
            // The coroutine calls handleUiEvent on the mixin that launched it. Another host that
            // binds the same model while this job is active will not receive the events.
            viewModel.uiEventJob = lifecycleOwner.lifecycleScope.launch {
                viewModel.uiEventFlow.collect { listEvent ->
                    withContext(Dispatchers.Main) {
                        // The labelled this targets the mixin, not the coroutine scope.
                        this@DataBindingMixIn.handleUiEvent(listEvent)
                    }
                }
            }
        }
        // The cleared flag gates onCreate. markCleared is called right after it, so the next
        // binding can skip the call.
        if (!viewModel.cleared) {
            // The model's own start (its first requests and events) runs once, on its first binding.
            viewModel.onCreate()
            viewModel.markCleared()
        }
        return viewModel
    }

    /**
     * layoutId is used only to build the failure report.
     */
    private fun <VM : BaseViewModel> bindVariableOrRebind(
        variableId: Int,
        model: VM,
        binding: ViewDataBinding,
        layoutId: Int
    ) {
        // setVariable returns false when the layout declares no such variable, which throws.
        if (!binding.setVariable(variableId, model)) {
            // Reports that the layout has no variable with this id.
            binding.throwUnboundVariable(layoutId, variableId)
        }
    }

}
