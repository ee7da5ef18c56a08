/*
 * Attaches a data binding to an already inflated view and stores it in the holder's binding
 * property.
 */
package app.moments.view

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 基于布局的绑定抽象：通过 DataBindingUtil.bind 从已有视图得到 Binding 并交给实现方持有。
 */
interface LayoutBinding<Binding : ViewDataBinding> {
    /** 布局资源 id */
    fun getLayoutId(): Int
    
    /** 持有对应的 Binding 引用 */
    var binding: Binding
    
    /** 当前持有的 Binding */
    fun createBinding(): Binding? = binding
}

/**
 * 统一绑定帮助方法。
 */
object LayoutBindingHelper {
    fun <Binding : ViewDataBinding> bind(layoutBinding: LayoutBinding<Binding>, view: View) {
        val binding = DataBindingUtil.bind<Binding>(view)
        binding.let {
            // If the view has no data binding layout, bind returns null and this !! throws
            // NullPointerException, leaving binding unset.
            layoutBinding.binding = it!!
        }
    }
}
