/*
 * Shows a screen with a photo grid and a reason field. It takes an optional title from its launch
 * intent, and it asks ComplaintViewModel to refresh the images. The view model sends list changes
 * back as ModelListUpdate events through handleUiEvent, which fill the four-column grid's adapter.
 * Photo-picker results arrive in onActivityResult, and the order-record dialog's choice also goes
 * to the view model.
 */
package com.app.user.complaint.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import adapter.ModelAdapter
import app.base.fragment.BaseActivity
import app.base2.ListItem
import app.base2.ModelListUpdate
import com.app.user.BR
import com.app.user.R
import app.databinding.ComplaintActivityBinding
import app.spans.setOnClickBlock
import com.app.user.UserDialogRepo
import com.app.user.complaint.ComplaintViewModel
import com.basic.view.recycler_view.VHModel
import com.luck.picture.lib.basic.PictureSelector

class ComplaintDetailActivity : BaseActivity<ComplaintActivityBinding>() {

    companion object {
        fun createIntent(context: Context, title: String): Intent {
            val intent = Intent(context, ComplaintDetailActivity::class.java)
            // This key must match the one read back in initData.
            intent.putExtra("complaint_title", title)
            return intent
        }
    }

    private val viewModel: ComplaintViewModel by lazy {
        bindViewModel(this, BR.viewModel, ComplaintViewModel::class.java)
    }
    private val adapter = ModelAdapter<VHModel>()

    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)
        if (uiEvent is ModelListUpdate) {
            // A refresh replaces the whole list; otherwise the models are added after the existing
            // ones.
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }

    }

    @SuppressLint("SetTextI18n")
    fun initData() {
        val title = intent.getStringExtra("complaint_title")
        // Without the extra, no title is preselected.
        if (title != null) {
            viewModel.selectTitle(title)
        }

        viewModel.refreshImageList()
        binding.tvReason.setOnClickBlock {
            // The dialog gets the current orderId, and the record the user picks is passed to
            // onOrderSelected.
            UserDialogRepo.showOrderRecordDialog(this@ComplaintDetailActivity, viewModel.orderId) {
                viewModel.onOrderSelected(it)
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.rvAvatar.layoutManager = GridLayoutManager(this, 4)
        binding.rvAvatar.adapter = adapter
        // initData runs only after the binding is set up, because it attaches a click handler to
        // tvReason.
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 188 are handled, and a null or empty selection is ignored.
        if (requestCode == 188) {
            val images = PictureSelector.obtainSelectorList(data)
            if (images != null && images.size > 0) {

                viewModel.executeSelectPicture(images)
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.user_activity_complaint_detail
}
