/*
 * Holds one inflated item view, its data binding and the model shown in it. bind detaches the
 * previous model before binding the new one. unbind also drops the RecyclerView reference, so
 * later binds pass null.
 */
package adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.basic.view.recycler_view.VHModel

class ModelViewHolder<Model : VHModel>(internal var recyclerView: RecyclerView?, view: View) :
    RecyclerView.ViewHolder(view) {
    private var boundModel: Model? = null
    /**
     * Throws if the inflated layout has no data binding.
     */
    private val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)!!
    private var attached = false

    fun bind(newModel: Model) {
        boundModel?.detach()
        newModel.bind(recyclerView, binding)
        boundModel = newModel
        attached = true
    }

    fun unbind() {
        boundModel?.detach()
        boundModel = null
        attached = false
        recyclerView = null
    }
}
