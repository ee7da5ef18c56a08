/*
 * Screen for writing a text post with up to nine images and publishing it through the bound view
 * model. Images sit in imageAdapter beside an add-button item, and handleUiEvent keeps that list
 * in step. It applies list updates, deletes items, and on the add button asks for photo permission
 * and opens the picker for the free slots. onActivityResult passes picked pictures to uploadImage.
 * The publish button sends the text and image URLs.
 */
package com.app.user.dynamic.ui.publish

import adapter.ModelAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.fragment.BaseActivity
import base.BindingIds
import com.app.business.permission.TakePhotoPermission
import com.basic.view.recycler_view.VHModel
import app.databinding.PublishDynamicBinding
import app.base2.ListItem
import app.base2.ModelListUpdate
import ui.item.AddButtonModel
import ui.item.ImageItemModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.moments.track.MomentsTracker.PublishMomentsTracker
import app.basic.event.LayoutIds
import app.basic.event.ViewResIds
import util.KeyboardHelper

class PublishDynamicActivity : BaseActivity<PublishDynamicBinding>() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PublishDynamicActivity::class.java)
        }
    }

    /**
     * Set in onCreate; every later use goes through ?. so calls made before binding do nothing.
     */
    private var viewModel: PublishDynamicAVM? = null
    private val imageAdapter = ModelAdapter<VHModel>()
    private val takePhotoPermission by lazy { TakePhotoPermission.createGetPhoto() }

    override fun getLayoutId(): Int = LayoutIds.activityPublishDynamic

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = bindViewModel(this, BindingIds.viewModel, PublishDynamicAVM::class.java)
        binding.recyclerView.adapter = imageAdapter
        binding.imageView.setOnClickListener {
            onPublishClick(it)
        }
        // 弹出键盘
        lifecycleScope.launch {
            // Waits 500 ms, then shows the keyboard; lifecycleScope cancels the wait if the
            // activity is destroyed first.
            delay(500)
            KeyboardHelper.showKeyboard(binding.editText, this@PublishDynamicActivity)
        }

        // 输入事件
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text with only whitespace, such as "  ", counts as empty and shows layoutGroup.
                binding.imageView.setImageResource(
                    if (s.toString().trim().isNotEmpty()) {
                        ViewResIds.layoutDrawer
                    } else {
                        ViewResIds.layoutGroup
                    }
                )
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardHelper.hideKeyboard(this)
    }

    override fun onPause() {
        super.onPause()
        PublishMomentsTracker.trackPageView()
    }

    override fun onResume() {
        super.onResume()
        PublishMomentsTracker.trackPageViewDirect()
    }

    private fun onPublishClick(view: View) {
        val desc = binding.editText.text.toString()
        // Only ImageItemModel entries are sent, so the add-button item is skipped; the text is
        // sent untrimmed.
        viewModel?.publishDynamic(this, desc, imageAdapter.models.filterIsInstance<ImageItemModel>()
            .map {
                PublishDynamicImageAdapterBean(it.imageUrl)
            })
    }

    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ModelListUpdate) {
            if (uiEvent.isRefresh) {
                // A refresh appends at the end without checking the add button.
                imageAdapter.appendAll(uiEvent.models)
            } else {
                // Inserts before the last item, where the add button sits when present: with [img,
                // img, add], count 3 gives index 2.
                imageAdapter.insertAll(
                    uiEvent.models, imageAdapter.getModelCount() - 1
                )
                updateAddImageItem()
            }
        }
        // After a delete, the add button may need to come back, so the list is checked again.
        ImageItemModel.handleDelete(uiEvent) { index ->
            imageAdapter.removeAt(index)
            updateAddImageItem()
        }
        AddButtonModel.handleAdd(uiEvent) {
            lifecycleScope.launch {
                val granted = takePhotoPermission.request(this@PublishDynamicActivity, permission)
                if (granted) {
                    viewModel?.pictureSelectorVM?.openPicker(
                        this@PublishDynamicActivity,
                        maxSelectNum = 9 - imageAdapter.models.filterIsInstance<ImageItemModel>().size,
                        placeholder = ViewResIds.pictureSelector
                    )
                }
            }
        }
        // Called last, so the base class still gets every event after these handlers.
        super.handleUiEvent(uiEvent)
    }

    /**
     * 更新添加按钮
     */
    private fun updateAddImageItem() {
        // The list holds images plus at most one add button.
        var count = imageAdapter.getModelCount()
        // More than nine items means nine images plus the add button, so the last item (index 9 of
        // 10) is dropped.
        if (count > 9) {
            imageAdapter.removeAt(--count, false)
        } else {
            // With room left, eventHandler is appended as the add-button item unless one is
            // already present.
            viewModel?.eventHandler?.let { addButtonModel ->
                if (!imageAdapter.models.any { it is AddButtonModel }) {
                    imageAdapter.addModel(addButtonModel)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker result is matched by requestCode, and each result is passed on for upload.
        viewModel?.pictureSelectorVM?.handleResult(requestCode, data) {
            viewModel?.uploadImage(this, it)
        }
    }
}
