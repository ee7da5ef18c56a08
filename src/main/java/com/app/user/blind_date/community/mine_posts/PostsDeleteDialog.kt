/*
 * Confirmation dialog that deletes one post by id. Callers set postId and any listeners before
 * showing it. Confirming calls onConfirmedListener at once, then deletes through the repository in
 * the dialog's lifecycle scope. On success it shows a toast, calls onDeletedListener and posts an
 * EventBus message carrying the id. The dialog closes whether or not the deletion succeeded.
 */
package com.app.user.blind_date.community.mine_posts

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.basic.event.EventBusMessage
import base.R
import app.spans.setOnClickBlock
import com.app.user.UserRepo
import com.basic.dialog.BasicDialog
import databinding.DialogPostsDeleteBinding
import app.dialog2.DialogConfig
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import app.spans.showToast

class PostsDeleteDialog : BasicDialog<DialogPostsDeleteBinding>() {

    var onConfirmedListener: (() -> Unit)? = null

    var onDeletedListener: ((PostsDeleteDialog) -> Unit)? = null

    var postId: String? = null

    companion object {
        fun newInstance(): PostsDeleteDialog {
            return PostsDeleteDialog()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_community_delete
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copy(dialogTheme = R.style.colorOnSurface, backgroundAlpha = 0.5f)
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        val binding = createBinding()
        binding?.apply {
            layoutConfirm.setOnClickBlock {
                onConfirmedListener?.invoke()
                lifecycleScope.launch {
                    // With no postId the dialog just closes, and no request, toast or event
                    // follows.
                    val id = postId ?: kotlin.run {
                        dismiss()
                        return@launch
                    }
                    val result = userRepo.delEvvaNix(id)
                    if (result.isSuccess) {
                        showToast("删除脱单帖成功")
                        onDeletedListener?.invoke(this@PostsDeleteDialog)
                        // Subscribers match on the string key, and the payload is the deleted
                        // post's id.
                        EventBus.getDefault()
                            .post(EventBusMessage("DELETE_MY_COMMUNITY_BLIND_DATE_SUCCESS", id))
                    }
                    dismiss()
                }
            }
            tvCancel.setOnClickBlock {
                dismiss()
            }
        }
    }

    /**
     * Built lazily on the first confirm tap, so a dialog closed by cancel never creates one.
     */
    private val userRepo by lazy {
        UserRepo()
    }
}
