package app.page.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.function.Function1
import app.list.result.UnitValue
import app.moments.view.ListItemBinder
import app.spans.DebouncedClickListener
import app.spans.toVisibility
import bindable.PageBindable
import com.basic.util.KLog
import res.LayoutIds
import viewholder.PageHolder

/**
 * Keeps the listener list in `items`; getListeners and setListeners read and replace it directly.
 */
class PageBinder : PageBindable, ListItemBinder<PageHolder> {
    var items: List<Function1<PageHolder, UnitValue>>? = null

    override fun addListener(listener: Function1<PageHolder, UnitValue>) {
        // `super<ListItemBinder>` selects that interface's default addListener implementation
        // explicitly.
        super<ListItemBinder>.addListener(listener)
    }

    override fun getListeners(): List<Function1<PageHolder, UnitValue>>? {
        return items
    }

    override fun setListeners(items: List<Function1<PageHolder, UnitValue>>?) {
        this.items = items
    }

    override var holder: PageHolder? = null

    override fun onViewInflated(view: View) {
        KLog.logDebug("qwm", "onViewCreated")
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return createView(inflater, parent)
    }

    override fun getLayoutId() = LayoutIds.pageBinder

    override fun onAttachContext(context: Context, attrs: AttributeSet?) {

    }

    /**
     * These setters do nothing while holder is null, so values set before binding are dropped.
     */
    fun setNameText(name: String?) {
        // A null name shows as empty text.
        holder?.nameView?.text = name ?: ""
    }

    fun setImageRes(id: Int) {
        holder?.imageView?.setImageResource(id)
    }

    fun setDescription(description: String?) {
        holder?.descriptionView?.text = description
        // The view is visible only for a non-empty description; null or "" hides it.
        holder?.descriptionView?.visibility = (!description.isNullOrEmpty()).toVisibility()
    }


    fun setClickListener(listener: DebouncedClickListener) {
        holder?.descriptionView?.setOnClickListener(listener)
    }


}
