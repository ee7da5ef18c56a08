/*
 * Keeps a mutable list of VHModel items and shows it in a RecyclerView, optionally as an endless
 * list whose adapter positions wrap around the list. Each model's unique hash code is its view
 * type. getItemViewType records which real position produced each type, so onCreateViewHolder can
 * inflate that model's layout; a type must therefore be queried before its holder is created. Each
 * insert, removal or replacement through this class writes every model's index into its
 * observableViewType. When the hosting RecyclerView detaches, attached or bound models are
 * released.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.basic.view.recycler_view.VHModel
import com.basic.view.recycler_view.VHModel.VHUnique

class ModelAdapter<Model : VHModel> constructor(data: Iterable<Model>? = null, ) :
    RecyclerView.Adapter<ModelViewHolder<Model>>(),
    View.OnAttachStateChangeListener {

    /**
     * Backing list; it is public, so changes made directly to it skip updatePositions and the
     * notify calls.
     */
    val models: MutableList<Model> = mutableListOf()
    private var layoutInflater: LayoutInflater? = null
    private var gridSpanSizeLookup: GridLayoutManager.SpanSizeLookup? = null

    /**
     * When true the adapter reports Int.MAX_VALUE items and wraps every position through
     * toRealPosition, so with 3 models position 7 shows the model at index 1.
     */
    var endless = false

    /**
     * List size last seen by isStructureChanged; a different size clears both lookup maps.
     */
    private var cachedSize: Int

    /**
     * Maps a view type (a model's unique hash code) to the real position it was last reported for;
     * onCreateViewHolder reads it to pick the layout.
     */
    private val viewTypeToPosition: MutableMap<Int, Int> = mutableMapOf()
    /**
     * Unique key last reported for each real position, used to detect that a position now holds a
     * different model.
     */
    private val positionToUnique: MutableMap<Int, VHUnique> = mutableMapOf()

    fun getModel(position: Int): Model? {
        return if (position in models.indices) models[position] else null
    }

    fun setModelAt(position: Int, model: Model) {
        if (position < models.size && position >= 0) {
            models[position] = model
            notifyItemChanged(position)
        }
    }

    fun getModelCount(): Int = models.size

    /**
     * Returns the backing list itself, typed only as read-only, so later mutations show through
     * it.
     */
    fun getModelList(): List<Model> = models

    fun addModel(model: Model, isNotify: Boolean = true) {
        append(model, isNotify)
    }

    /**
     * An index outside the list returns false and changes nothing.
     */
    fun removeAt(position: Int, isNotify: Boolean = true): Boolean {
        val size = models.size
        return if (position in 0 until size) {
            models.removeAt(position)
            updatePositions()
            if (isNotify) notifyItemRemoved(position)
            true
        } else false
    }

    override fun onBindViewHolder(holder: ModelViewHolder<Model>, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Binding happens in this payload overload, with the position wrapped for endless mode;
        // the payloads themselves are not inspected.
        holder.bind(models[position.toRealPosition()])
    }

    // Binding is done in the overload with payloads.
    override fun onBindViewHolder(holder: ModelViewHolder<Model>, position: Int) {
    }

    override fun getItemCount(): Int {
        return if (endless) Int.MAX_VALUE else models.size
    }

    /**
     * Returns the model's view type and remembers the real position it came from,
     * so [onCreateViewHolder] can find the model for that type.
     * **/
    override fun getItemViewType(position: Int): Int {
        val realPosition = position.toRealPosition()
        val uniqueKey: VHUnique = models[realPosition].getUniqueKey()
        // If the size or the key at this position changed, all remembered type-to-position and
        // position-to-key entries are dropped before the current ones are recorded, so stale
        // positions are not used for inflation.
        val isStructureChanged = position.isStructureChanged(uniqueKey)
        if (isStructureChanged) {
            viewTypeToPosition.clear()
            positionToUnique.clear()
        }
        val structureCode = models[realPosition].getUniqueHashCode()
        // Models with the same hash code share one view type; the position queried last is the one
        // onCreateViewHolder uses for the layout.
        viewTypeToPosition[structureCode] = realPosition
        positionToUnique[realPosition] = uniqueKey
        return structureCode
    }

    private fun Int.toRealPosition(): Int {
        // Requires a non-empty list, since taking a remainder by zero throws.
        return this % models.size
    }

    // True when the list size or the key cached for this position changed; updates the cached size.
    private fun Int.isStructureChanged(vhUnique: VHUnique): Boolean {
        val realPosition = toRealPosition()
        val oldKey = positionToUnique[realPosition]
        // For example, after an insert grows the list from 3 to 4, the next call sees 3 != 4,
        // stores 4 and reports a change.
        return if (cachedSize == models.size && oldKey == vhUnique) {
            false
        } else {
            cachedSize = models.size
            true
        }
    }

    /**
     * Listener callback for the RecyclerView view itself, not the adapter's per-holder hook;
     * onCreateViewHolder registers it on the parent.
     */
    override fun onViewAttachedToWindow(v: View) {
        if (v is RecyclerView) v.addOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(v: View) {
        // On detach, every model still attached is detached and every bound one unbound, then this
        // listener is removed.
        models.filter { it.attached }.forEach(VHModel::detach)
        models.filter { it.bound }.forEach(VHModel::unbind)
        if (v is RecyclerView) v.removeOnAttachStateChangeListener(this)
    }

    override fun onViewRecycled(holder: ModelViewHolder<Model>) {
        super.onViewRecycled(holder)
        // Releases the holder's model so the recycled view no longer references it.
        holder.unbind()
    }

    /**
     * @param position -1 for add at end
     * **/
    fun insertAll(
        models: Iterable<Model>,
        position: Int = -1,
        isNotify: Boolean = true,
    ): Boolean {
        // -1 maps to the current size, which appends; any other value must lie in 0..size.
        val realPosition = if (position == -1) this.models.size else position
        return if (realPosition in 0..this.models.size) {
            // An empty iterable returns false and leaves the list untouched.
            if (models.none()) false else {
                var count = 0
                for ((idx, m) in models.withIndex()) {
                    // Offsetting by idx keeps the given order: inserting [x, y] at 1 into [a, b]
                    // gives [a, x, y, b] and notifies the range (1, 2).
                    this.models.add(idx + realPosition, m)
                    count++
                }
                updatePositions()
                if (isNotify) notifyItemRangeInserted(realPosition, count)
                true
            }
        } else false
    }

    fun removeAll(isNotify: Boolean = true) {
        models.clear()
        updatePositions()
        if (isNotify) notifyDataSetChanged()
    }

    fun applySpanSizeLookup(containerView: ViewGroup) {
        if (containerView is RecyclerView) {
            containerView.layoutManager?.let { layoutManager ->
                if (layoutManager is GridLayoutManager)
                    // The lookup is created once per adapter, so only the first GridLayoutManager
                    // seen receives it; it takes span sizes from the model at the wrapped
                    // position.
                    if (gridSpanSizeLookup == null) {
                        gridSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                val realPos = position.toRealPosition()
                                return models[realPos].getSpanSize(layoutManager)
                            }
                        }
                        layoutManager.spanSizeLookup = gridSpanSizeLookup
                    }
            }
        }
    }

    /**
     * Writes each model's list index into its observableViewType, only when it differs. The
     * optional argument lets init number the initial data, whose indices match because the list
     * starts empty.
     */
    private fun updatePositions(models: Iterable<Model>? = null) {
        val list = models ?: this.models
        list.forEachIndexed { index, model ->
            if (index != model.observableViewType.get())
                model.observableViewType.set(index)
        }
    }

    fun replaceAll(models: Iterable<Model>, isNotify: Boolean = true) {
        this.models.clear()
        this.models.addAll(models)
        updatePositions()
        if (isNotify) notifyDataSetChanged()
    }

    fun insertAt(model: Model, position: Int, isNotify: Boolean = true): Boolean {
        val size = models.size
        return if (position in 0..size) {
            models.add(position, model)
            updatePositions()
            if (isNotify) notifyItemInserted(position)
            true
        } else false
    }

    fun append(model: Model, isNotify: Boolean = true): Boolean {
        return insertAt(model, models.size, isNotify)
    }

    fun appendAll(models: Iterable<Model>, isNotify: Boolean = true) {
        insertAll(models, isNotify = isNotify)
    }

    init {
        if (data != null) {
            models.addAll(data)
            updatePositions(data)
        }
        // Seeds the size that isStructureChanged compares against.
        cachedSize = models.size
    }

    /*
    * AttachStateChange
    * and onCreateViewHolder
    * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder<Model> {
        // The inflater is created from the first parent's context and reused afterwards.
        layoutInflater = layoutInflater ?: LayoutInflater.from(parent.context)
        parent.addOnAttachStateChangeListener(this)
        applySpanSizeLookup(parent)
        // Relies on getItemViewType having recorded this type; for an unrecorded type the !!
        // throws.
        val realPosition = viewTypeToPosition[viewType]!!.toRealPosition()
        return ModelViewHolder(
            parent as? RecyclerView,
            layoutInflater!!.inflate(
                models[realPosition].getLayoutResId(), parent, false
            )
        )
    }
}
