/*
 * Inflates list item views, binds them with data binding, and runs listeners kept on the binder.
 * inflateItem stores the binding first, then calls onViewInflated and each registered listener, so
 * the listeners receive the new binding. A listener added through attachListener when a binding
 * already exists also runs at once.
 */
package app.moments.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 列表项绑定抽象，带监听器与视图创建回调。
 */
interface ListItemBinder<Binding : ViewDataBinding> {
    /** 视图创建并绑定后回调 */
    fun onViewInflated(view: View) {
        ListItemBinderHelper.onViewBound(this, view)
    }
    
    /** 布局资源 id */
    fun getLayoutId(): Int
    
    /** 持有对应的 Binding 引用 */
    fun setBinding(binding: Binding?)
    
    /** 当前持有的 Binding */
    fun createBinding(): Binding?
    
    /** 添加监听器（延迟绑定场景） */
    fun addListener(listener: (Binding) -> Unit) {
        ListItemBinderHelper.attachListener(this, listener)
    }
    
    /** 已注册的监听器 */
    fun getListeners(): List<(Binding) -> Unit>?

    fun setListeners(listeners: List<(Binding) -> Unit>?)
}

/**
 * 列表项绑定帮助方法。
 */
object ListItemBinderHelper {
    
    fun <Binding : ViewDataBinding> inflateItem(
        binder: ListItemBinder<Binding>, 
        inflater: LayoutInflater, 
        parent: ViewGroup?
    ): View {
        val view = inflater.inflate(binder.getLayoutId(), parent, false)
        // The binding is stored before any callback so that createBinding returns it; the !! below
        // throws if bind returned null.
        binder.setBinding(DataBindingUtil.bind(view))
        
        // 添加操作结束回调
        binder.onViewInflated(view)
        
        // 依次回调已注册的监听器
        binder.getListeners()?.forEach { listener ->
            listener(binder.createBinding()!!)
        }
        
        return view
    }
    
    fun <Binding : ViewDataBinding> onViewBound(binder: ListItemBinder<Binding>, view: View) {
        // 默认空实现
    }
    
    fun <Binding : ViewDataBinding> attachListener(
        binder: ListItemBinder<Binding>, 
        listener: (Binding) -> Unit
    ) {
        // The list is rebuilt to add the listener; a null list, such as the one clearListeners
        // leaves, counts as empty.
        binder.setListeners((binder.getListeners() ?: emptyList()) + listener)
        // A listener added after inflation runs right away and runs again on the next inflateItem.
        binder.createBinding()?.let {
            listener(it)
        }
    }
    
    fun <Binding : ViewDataBinding> clearListeners(binder: ListItemBinder<Binding>) {
        binder.setListeners(null)
    }
}
