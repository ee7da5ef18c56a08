/*
 * Shows a bottom sheet that lists the strings passed to newInstance and reports a tapped one.
 * newInstance stores the list in the arguments under "beans". onViewInflated reads that list and
 * wraps each string in an ItemVH whose click passes the text to onItemClick and then dismisses.
 * The cancel text dismisses without a callback. The style is the default config with only the
 * theme replaced.
 */
package com.basic.dialog

import adapter.ModelAdapter
import android.os.Bundle
import android.view.View
import app.base2.AttrRes
import app.base2.ConstantsRes
import app.base2.StyleRes
import app.dialog2.DialogConfig
import app.spans.setOnClickBlock
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import com.basic.databinding.VhListBottomItemBinding
import basicbinding.DialogListBottomBinding

class ListBottomDialog: BasicDialog<DialogListBottomBinding>() {
    /**
     * This is a plain property rather than an argument, so it must be assigned on the instance
     * before a tap can reach it.
     */
    var onItemClick: ((String) -> Unit)? = null
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        createBinding()?.apply {
            recyclerView.adapter = adapter
            // With no arguments or no "beans" entry, models is empty and the list shows nothing.
            val beans = arguments?.getStringArrayList("beans")
            val models = beans?.map {
                ItemVH(BaseViewModel(), it) {
                    // Here `it` is the tapped item's text, which equals that ItemVH's textName.
                    onItemClick?.invoke(it)
                    dismissAllowingStateLoss()
                }
            }?.toList().orEmpty()
            adapter.appendAll(models)
            cancelText.setOnClickBlock {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * This is created with the instance, so it already exists when onViewInflated assigns it to
     * the RecyclerView.
     */
    private val adapter = ModelAdapter<VHModel>()

    inner class ItemVH(
        basicViewModel: BaseViewModel,
        val textName: String,
        val onClick: (String) -> Unit
    ) : VHModel(basicViewModel) {
        override fun onBind() {
            super.onBind()
            (binding as? VhListBottomItemBinding)?.apply {
                textView.setOnClickBlock {
                    onClick(textName)
                }
            }
        }
        override fun getLayoutResId(): Int {
            return AttrRes.listBottomItem
        }

        override fun getBindingVariableId(): Int? {
            return ConstantsRes.itemVariableId
        }
    }

    override fun getLayoutId(): Int = AttrRes.listBottomDialog

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().run {
            copy(dialogTheme = StyleRes.bottomSheetTheme)
        }
    }

    companion object {
        /**
         * The key must match the "beans" key that onViewInflated reads.
         */
        fun newInstance(array: ArrayList<String>): ListBottomDialog {
            return ListBottomDialog().apply {
                arguments = Bundle().apply {
                    putStringArrayList("beans", array)
                }
            }
        }
    }
}
