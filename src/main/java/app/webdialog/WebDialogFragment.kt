/*
 * Bottom-sliding dialog that shows a titled web page inside a child fragment, configured from an
 * ItemInfo supplied through newInstance. When the view inflates, it reads the ItemInfo, binds its
 * title through TitleViewModel, and styles the root, divider, title and back icon from the
 * optional fields. It then places the web fragment into the container. The web fragment reports
 * back through hubListener, which can dismiss the dialog or toggle the group view.
 */
package app.webdialog

import android.content.res.ColorStateList
import android.view.View
import androidx.core.widget.ImageViewCompat
import app.databinding2.GiftTitleBarBaseBinding
import app.dialog2.DialogConfig
import app.settings.item.ItemActionListener
import app.settings.item.ItemInfo
import app.spans.toVisibility
import com.app.business.app.APPModuleService
import com.basic.dialog.BasicDialog
import com.blind.date.pan.xin.R

class WebDialogFragment : BasicDialog<GiftTitleBarBaseBinding>() {

    private var webDialogHub: ItemInfo? = null

    private val hubListener = object : ItemActionListener {
        override fun onCancel() {
           dismissAllowingStateLoss()
        }

        override fun onChecked(checked: Boolean) {
            binding?.group?.setVisibility(checked.toVisibility())
        }
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        val hub = webDialogHub
        // Without an ItemInfo there is nothing to show, so the dialog closes at once.
        if (hub==null){
            dismissAllowingStateLoss()
            return
        }
        val title = hub.title
        val url = hub.url
        // 22 is the data binding variable id of the view model
        bindViewModel(this, 22, TitleViewModel::class.java).titleField.set(title)
        hub.type?.toInt()?.let {
            binding?.rootLayout?.apply {
                // Reassigning layoutParams makes the view request a new layout with the changed
                // height.
                layoutParams.height = it
                layoutParams = layoutParams
            }
        }
        hub.position?.toInt()?.let {
            binding?.rootLayout?.setBackgroundResource(it)
        }
        hub.isSelected?.let {
            binding?.divider?.setVisibility(it.toVisibility())
        }
        // The same converted value colors the title text and tints the back icon.
        hub.id?.toInt()?.let {
            binding?.titleText?.setTextColor(it)
            binding?.backImage?.let { view ->
                ImageViewCompat.setImageTintList(view,ColorStateList.valueOf(it))
            }
        }
        childFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                APPModuleService.getInstance().createWebFragment(url, hubListener),
                "WebFragment"
            )
            .commit()

    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copy(
            dialogAnimatorResId = R.style.DialogAnimBottom,
            statusBarDarkTheme = true,
            isCanCancelForBackKey = true,

            )
    }

    override fun getLayoutId(): Int {
        return R.layout.web_dialog
    }

    companion object{
        /**
         * This is the only way to supply the ItemInfo; a bare constructor leaves it null, and the
         * dialog then dismisses itself.
         */
        fun newInstance(webDialogHub: ItemInfo): WebDialogFragment {
            return WebDialogFragment().apply {
                this.webDialogHub = webDialogHub
            }
        }
    }


}
