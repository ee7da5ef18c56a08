/*
 * Models one list item that binds itself as a data-binding variable into its layout and passes
 * lifecycle calls on to nested child models. bind stores the RecyclerView and binding and sets the
 * variable. It runs onBind once per bound cycle, binds each child with a binding derived from the
 * parent's, then calls onBindFinished and onResume. unbind clears bound and viewModel down the
 * tree, and detach runs onPause and onDetach before dropping the view references. VHUnique
 * identifies models by class and layout resource so that matching items can be found.
 */
package com.basic.view.recycler_view

import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.spans.throwUnboundVariable
import com.basic.BaseViewModel
import java.util.LinkedList
import kotlin.math.abs

abstract class VHModel(viewModel: BaseViewModel){
    var recyclerView: RecyclerView? = null
    var binding: ViewDataBinding? = null

    /**
     * True from bind until unbind; a repeated bind while still bound skips onBind but runs
     * onBindFinished and onResume again.
     */
    var bound = false
    /**
     * Each child is paired with a function that gets the child's binding from this model's
     * binding.
     */
    var children: LinkedList<Pair<VHModel,(ViewDataBinding)->ViewDataBinding>>? = null
    var attached = false

    /**在列表中的位置，由 ModelAdapter 更新*/
    var observableViewType: ObservableInt = ObservableInt(-1)

    /**用于查找是否有相同的[VHModel]*/
    private val uniqueKey = lazy {
        // Lazy, so the abstract getLayoutResId is first called on use, after the subclass has been
        // constructed.
        VHUnique(this::class.java,getLayoutResId())
    }

    var position = -1

    var viewModel: BaseViewModel? = viewModel

    /**
     * Never reassigned, unlike viewModel, so bind can always put it back.
     */
    private val initialViewModel: BaseViewModel = viewModel

    fun bind(recyclerView: RecyclerView?,binding: ViewDataBinding){
        this.recyclerView = recyclerView
        this.attached = true
        this.binding = binding
        if (viewModel == null) viewModel = initialViewModel
        getBindingVariableId()?.let {
            // setVariable returns false when the layout has no such variable, which throws. A null
            // id skips the variable entirely.
            if (binding.setVariable(it, this)) {
                binding.executePendingBindings()
            } else {
                binding.throwUnboundVariable(getLayoutResId(), it)
            }
        }
        if(!bound) {
            onBind()
        }
        bound = true
        children?.forEach {
            it.first.bind(recyclerView,it.second(binding))
        }
        onBindFinished()
        onResume()
    }

    /**
     * Cascades to the children before clearing viewModel; setting bound to false lets the next
     * bind run onBind again.
     */
    open fun unbind() {
        bound = false
        children?.forEach {
            it.first.unbind()
        }
        // viewModel is cleared here and restored on the next bind.
        viewModel = null
    }

    /**
     * 添加子[VHModel]
     * @param [child] 子[VHModel]
     * @param [childViewDataBinding] 将父[ViewDataBinding]转换成子[ViewDataBinding]
     * 用于子[VHModel]设置成自己的[ViewDataBinding]
     * */
    fun addChild(child: VHModel,childViewDataBinding: (ViewDataBinding)->ViewDataBinding) {
        // Duplicates are detected with equals and ignored without error.
        if(child == this) throw RuntimeException("Cannot add yourself.")
        if (children == null) children = LinkedList()
        if (children!!.map { it.first }.contains(child)) return
        children!!.add(child to childViewDataBinding)
    }

    open fun onBind() {}

    open fun onDetach(){}

    /** Runs after every bind, and [onPause] before every detach: items start and stop their animations here. */
    open fun onResume() {}

    open fun onPause() {}

    open fun onBindFinished(){}

    abstract fun getLayoutResId(): Int

    abstract fun getBindingVariableId(): Int?

    /**[GridLayoutManager]时才判断是否使用*/
    open fun getSpanSize(gridLayoutManager: GridLayoutManager): Int = 1

    fun getUniqueKey(): VHUnique = uniqueKey.value

    fun getUniqueHashCode(): Int = getUniqueKey().getAbsHashCode()

    /**解除与[RecyclerView]及[ViewDataBinding]的关联*/
    fun detach() {
        // The children are paused and detached after this model's own hooks, and the references
        // are cleared last, so onPause and onDetach can still use recyclerView and binding.
        attached = false
        onPause()
        onDetach()
        children?.forEach {
            it.first.detach()
        }
        recyclerView = null
        binding = null
    }

    /**
     * Equality needs the same Class object and layout id. hashCode uses the simple class name, so
     * equal keys always hash alike, and same-named classes in different packages share a hash
     * without being equal.
     */
    class VHUnique(val clazz: Class<*>,val layoutResId: Int){
        override fun equals(other: Any?): Boolean
            = if(other is VHUnique) other.clazz == clazz && other.layoutResId == layoutResId else false

        override fun hashCode(): Int
            = clazz.simpleName.hashCode() + layoutResId

        fun getAbsHashCode(): Int
            = abs(hashCode())

        override fun toString(): String {
            return "VHUnique(clazz=$clazz, layoutResId=$layoutResId)"
        }
    }
}
