package app.page.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.function.Function1
import app.list.result.UnitValue
import app.moments.view.ListItemBinder
import bindable.PageBindable
import res.LayoutIds
import viewholder.SimplePageHolder

/**
 * Same listener storage as PageBinder, but this binder has no content setters.
 */
class SimplePageBinder : PageBindable, ListItemBinder<SimplePageHolder> {
    var items: List<Function1<SimplePageHolder, UnitValue>>? = null

    override fun addListener(listener: Function1<SimplePageHolder, UnitValue>) {
        // Explicitly calls ListItemBinder's default addListener.
        super<ListItemBinder>.addListener(listener)
    }

    override fun getListeners(): List<Function1<SimplePageHolder, UnitValue>>? {
        return items
    }

    override fun setListeners(items: List<Function1<SimplePageHolder, UnitValue>>?) {
        this.items = items
    }

    override var holder: SimplePageHolder? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return createView(inflater, parent)
    }

    /**
     * Nothing happens after inflation.
     */
    override fun onViewInflated(view: View) {}

    override fun getLayoutId() = LayoutIds.simplePageBinder

    /**
     * Context and attributes are ignored here.
     */
    override fun onAttachContext(context: Context, attrs: AttributeSet?) {
    }
}
