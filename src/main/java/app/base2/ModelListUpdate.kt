/*
 * Carries view-holder models for a list, with a refresh flag and a list type that defaults to 0.
 */
package app.base2

import com.basic.view.recycler_view.VHModel

class ModelListUpdate(
    val isRefresh: Boolean,
    val models: List<VHModel>,
    val listType: Int = 0
) : ListItem {

    override fun toString(): String {
        return "{isRefresh:$isRefresh,listType:$listType,models:$models}"
    }

    companion object {

    }
}
