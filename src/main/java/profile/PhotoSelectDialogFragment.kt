package profile

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.basic.event.LayoutIds
import app.spans.setOnClickBlock
import com.basic.dialog.BasicDialog
import databinding.DialogPersonalInfoSelectUserAvatarBinding

/**
 * Asks where the new avatar comes from: confirming hands the dialog to the listener (which opens
 * the gallery), cancelling closes it.
 */
class PhotoSelectDialogFragment : BasicDialog<DialogPersonalInfoSelectUserAvatarBinding>() {
    private var onConfirm: ((PhotoSelectDialogFragment) -> Unit)? = null

    class Builder {
        private var onConfirm: ((PhotoSelectDialogFragment) -> Unit)? = null

        fun setOnConfirmListener(listener: (PhotoSelectDialogFragment) -> Unit): Builder {
            onConfirm = listener
            return this
        }

        fun build(): PhotoSelectDialogFragment = PhotoSelectDialogFragment().also { it.onConfirm = onConfirm }
    }

    override fun getLayoutId(): Int = LayoutIds.DIALOG_PERSONAL_INFO_SELECT_USER_AVATAR

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // Recreated by the system there is no listener, so the dialog closes.
        val confirm = onConfirm ?: return dismissAllowingStateLoss()
        binding?.albumText?.setOnClickBlock { confirm(this@PhotoSelectDialogFragment) }
        binding?.cancelText?.setOnClickBlock { dismissAllowingStateLoss() }
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, "photoSelect")
    }
}
