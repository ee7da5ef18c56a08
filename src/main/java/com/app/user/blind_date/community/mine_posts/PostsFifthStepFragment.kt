/*
 * A fragment for the spouse-requirement step of publishing a post: a text box capped at 300
 * characters, with a live counter. After its view is inflated, it fetches a PublishPostsVM through
 * the host activity. It then mirrors every edit into spouseRequirementText, and getPhotoBean
 * returns whatever buildCommunityBean produces from that view model. Cancel and location taps go
 * to the PhotoEventListener handed to newInstance. The fragment registers on the default EventBus
 * when its view is inflated and unregisters in onDestroyView, and a sticky refresh message loads
 * an existing bean into the view model.
 */
package com.app.user.blind_date.community.mine_posts

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import app.basic.event.EventBusMessage
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.crypto.KeywordHighlighter
import app.databinding.PublishPostsBinding8
import app.spans.setOnClickBlock
import app.ui.posts.PhotoBeanProvider
import app.ui.posts.PhotoEventListener
import com.app.sdk.shumei.ShuMeiIdentifyUtils
import com.app.user.CommunityEvvaNixBean
import com.basic.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostsFifthStepFragment : BaseFragment<PublishPostsBinding8>(), PhotoBeanProvider {

    private var viewModel: PublishPostsVM? = null
    /**
     * Set only by newInstance, so a fragment built through its no-argument constructor leaves it
     * null, and the taps that use it then do nothing.
     */
    private var clickListener: PhotoEventListener? = null

    companion object {
        fun newInstance(registerPostsOnClickListener: PhotoEventListener): PostsFifthStepFragment {
            val instance = PostsFifthStepFragment()
            instance.clickListener = registerPostsOnClickListener
            return instance
        }
    }

    override fun getLayoutId(): Int = LayoutIds.publishPostsLayout

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        viewModel = bindViewModel(requireActivity(),
            EventCodes.eventLoad,
            PublishPostsVM::class.java
        )
        binding?.apply {
            tipText.text = KeywordHighlighter.highlight(
                "你对另一半的要求描述",
                "另一半的要求",
                "#FF7E47FF"
            )

            cancelButton.setOnClickBlock {
                val contentText = contentEdit.text.toString()
                // Empty text dismisses at once. Non-empty text is first checked by
                // identifyPosting, and dismissal happens only when the callback reports true, so a
                // false result leaves the fragment open.
                if (contentText.isNotEmpty()) {
                    ShuMeiIdentifyUtils.identifyPosting(contentText) { result ->
                        if (result) {
                            clickListener?.onPhotoDismiss()
                        }
                    }
                }else{
                    clickListener?.onPhotoDismiss()
                }
            }
            locationLayout.setOnClickBlock {
                clickListener?.onPhotoSelect()
            }

            // 输入内容改变
            contentEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs after every edit, including text cut by the length filter, so the
                    // counter and the view model text follow the field.
                    updateTextCount()
                }
            })
            // The 300-character limit here matches the 300 used by updateTextCount, and longer
            // pasted text is cut to fit.
            contentEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
        }
        EventBus.getDefault().register(this)
    }

    /**
     * 更新字符计数显示
     */
    @SuppressLint("SetTextI18n")
    private fun updateTextCount() {
        val contentText = binding?.contentEdit?.text.toString()
        val length = contentText.length
        // Copies the text on each change, so the view model holds the current value without
        // reading the view.
        viewModel?.spouseRequirementText?.set(contentText)
        // For example, 120 characters shows "120/300" in the grey colour, and reaching 300
        // switches it to the other colour.
        binding?.publishButton?.text = "${length}/300"
        binding?.publishButton?.setTextColor(
            if (length >= 300)
                Color.parseColor("#FF6685")
            else
                Color.parseColor("#959399")
        )
    }

    override fun getPhotoBean(): CommunityEvvaNixBean? {
        // Null until onViewInflated has set the view model.
        return viewModel?.buildCommunityBean()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        // Only this message id is handled, and any other id is ignored.
        when (msg.msgId) {
            "REFRESH_PUBLISH_POSTS_STATUS" -> {
                // Sticky subscription, so a bean posted before this fragment registered is still
                // delivered on registration. msgId must be a CommunityEvvaNixBean or null, or the
                // cast throws; a null bean is skipped.
                (msg.data as CommunityEvvaNixBean?)?.let { viewModel?.bindPosts(it) }
            }
        }
    }

    /**
     * 资源释放
     */
    override fun onDestroyView() {
        // Unregistering together with the view stops events from arriving while the binding is
        // gone, and the next inflation registers again.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
