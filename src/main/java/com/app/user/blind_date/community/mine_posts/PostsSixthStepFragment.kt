/*
 * Manages the photo list of a post being published, backed by a PublishPostsVM bound at activity
 * scope so it is shared with other steps. Photos are picked from the gallery after a permission
 * request, and each pick is uploaded on its own. Each successful upload is appended to the view
 * model's list, redrawn in a three-column grid and announced with a refresh event. A sticky event
 * can rebind the view model to a given post and redraw the grid. Tapping a shown image removes it,
 * and the submit action needs at least four photos.
 */
package com.app.user.blind_date.community.mine_posts

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.AppBindingIds
import app.basic.event.EventBusMessage
import app.R
import app.base.fragment.BaseActivity
import com.app.business.DialogRepo
import com.app.business.permission.TakePhotoPermission
import com.app.user.CommunityEvvaNixBean
import com.basic.BaseFragment
import com.basic.picture_selector.AppCompressEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import app.databinding.RecyclerPageBaseBinding
import app.dialog2.IosPromptDialog
import kotlinx.coroutines.launch
import app.spans.setOnClickBlock
import app.common.MediaPathUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.picker.GlideImageEngine
import app.picker.ImageCropEngine
import app.ui.posts.PhotoBeanProvider
import app.ui.posts.PhotoEventListener
import app.ui.posts.PostsImageAdapter
import app.basic.toast.ToastUtil
import app.moments.track.AccountTracker
import app.upload.qiniu.QiniuUploader

class PostsSixthStepFragment : BaseFragment<RecyclerPageBaseBinding>(), PhotoBeanProvider {

    companion object {
        /**
         * The listener is kept in a field rather than in the fragment arguments; title-bar taps
         * are forwarded to it.
         */
        fun create(registerPostsOnClickListener: PhotoEventListener): PostsSixthStepFragment {
            val fragment = PostsSixthStepFragment()
            fragment.registerPostsOnClickListener = registerPostsOnClickListener
            return fragment
        }
    }

    private var viewModel: PublishPostsVM? = null
    private var adapter: PostsImageAdapter? = null

    private var registerPostsOnClickListener: PhotoEventListener? = null
    private val takePhotoPermission by lazy { TakePhotoPermission.createGetPhoto() }
    private var dialog2: IosPromptDialog? = null

    /**
     * Caps both the grid and the picker: with 6 photos already held, the gallery allows 9 - 6 = 3
     * more.
     */
    val maxPhotos = 9

    override fun getLayoutId(): Int {
        return R.layout.fragment_posts_sixth_step
    }

    /**
     * Being sticky, a message posted before registration is still delivered right after register
     * is called. Only the REFRESH_PUBLISH_POSTS_STATUS id is handled, and its data may be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        if ("REFRESH_PUBLISH_POSTS_STATUS" == msg.msgId) {
            viewModel?.bindPosts(msg.data as CommunityEvvaNixBean?)
            adapter?.setPhotos(viewModel?.photos)
        }
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // Bound to the activity, so the photos list is the same one the other steps see.
        viewModel =
            bindViewModel(requireActivity(), AppBindingIds.eventLoad, PublishPostsVM::class.java)
        setupRecyclerView()
        binding?.run {
            titleText.setOnClickBlock {
                // A null list counts as zero. With 3 photos a toast is shown and submitPosts is
                // not called; with 4 or more the post is submitted and the click is tracked.
                if ((viewModel?.photos?.size ?: 0) < 4) {
                    ToastUtil.show("照片最少要上传4张")
                } else {
                    viewModel?.submitPosts()
                    AccountTracker.MyMeetTracker.trackReleaseClick(2)
                }
            }
            titleBar.setOnClickBlock {
                registerPostsOnClickListener?.onPhotoSelect()
            }
        }
        // Registered after the view model and adapter exist, because a sticky message can arrive
        // during this call and uses both.
        EventBus.getDefault().register(this)
    }

    private fun setupRecyclerView() {
        adapter = PostsImageAdapter(
            requireContext(),
            viewModel?.photos,
            maxPhotos,
            object : PostsImageAdapter.PostsImageListener {
                // Removes the photo at the tapped index from the shared list. An index at or past
                // the list size is ignored.
                override fun onImageClick(position: Int) {
                    val list = viewModel?.photos
                    if (list != null) {
                        if (position < list.size) {
                            list.removeAt(position)
                            adapter?.setPhotos(list)
                        }
                    }
                }

                override fun onAddClick() {
                    pickPhoto()
                }

            }
        )

        binding?.recyclerView?.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
            adapter = this@PostsSixthStepFragment.adapter
        }
    }


    private fun pickPhoto() {
        lifecycleScope.launch {
            // Picking stops quietly if the host is not a BaseActivity or the permission is
            // refused.
            val activity = requireActivity() as? BaseActivity<*> ?: return@launch
            if (!takePhotoPermission.request(activity, activity.permission)) return@launch

            viewModel?.photos?.let { list ->
                // Opened from this step, whose onActivityResult takes the answer (the activity
                // hands its own results to no step).
                PictureSelector.create(this@PostsSixthStepFragment)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.createWithPlaceholder(0))
                    .setCropEngine(ImageCropEngine.create())
                    .setMaxSelectNum(maxPhotos - list.size)
                    .setCompressEngine(AppCompressEngine.instance)
                    .isGif(false)
                    .forResult(188)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Matches the request code passed to forResult in pickPhoto.
            188 -> {
                // A missing or empty selection does nothing.
                PictureSelector.obtainSelectorList(data)?.takeIf { it.size > 0 }?.let { list ->
                    for (i in list.indices) {
                        // Each file is uploaded separately to "moments", so photos are appended in
                        // the order their uploads succeed.
                        QiniuUploader.getInstance().uploadFile(
                            MediaPathUtil.getMediaPath(list[i]),
                            "moments",
                            object : QiniuUploader.UploadCallback {
                                override fun onSuccess(originUrl: String) {
                                    viewModel?.photos?.add(CommunityEvvaNixBean.Photo(url = originUrl))
                                    adapter?.setPhotos(viewModel?.photos)
                                    // Sent once per successful upload, not once per batch.
                                    viewModel?.postRefreshEvent()
                                }

                                override fun onFailure() {
                                    // Several uploads may fail, but a new dialog is built only
                                    // when none is showing, so one dialog stands for all of them.
                                    lifecycleScope.launch {
                                        activity?.let { fragmentActivity ->
                                            // Only show a new failure dialog when none is currently visible
                                            if (dialog2 == null || dialog2?.isDialogShowing() == false) {
                                                // Clears a dialog that exists but is no longer
                                                // showing before replacing it.
                                                dialog2?.dismissAllowingStateLoss()
                                                dialog2 = null
                                                dialog2 = DialogRepo.buildDialog("", "上传图片失败")
                                                dialog2?.show(fragmentActivity.supportFragmentManager, "uploadEvvaNixFailDialog")
                                            }
                                        }
                                    }
                                }
                            })
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewInflated.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getPhotoBean(): CommunityEvvaNixBean? {
        // Returns null while the view model is not yet bound.
        return viewModel?.buildCommunityBean()
    }

}
