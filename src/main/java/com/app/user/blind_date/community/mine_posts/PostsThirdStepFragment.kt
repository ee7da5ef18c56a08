/*
 * Shows the self-introduction step of the posting flow: a text box capped at 300 characters with a
 * live count, a forward button and a back button. Both buttons act through the PhotoEventListener
 * handed to create. Each edit copies the text into the view model, and getPhotoBean builds the
 * step's result from that view model. While the view exists, status messages from the event bus
 * rebind the view model's post data.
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
import app.databinding.PublishPostsBinding2
import app.spans.setOnClickBlock
import app.ui.posts.PhotoBeanProvider
import app.ui.posts.PhotoEventListener
import com.app.sdk.shumei.ShuMeiIdentifyUtils
import com.app.user.CommunityEvvaNixBean
import com.basic.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostsThirdStepFragment : BaseFragment<PublishPostsBinding2>(), PhotoBeanProvider {
    override fun getLayoutId(): Int = LayoutIds.postsThirdStep

    companion object Factory {
        /**
         * The listener is set only here; a fragment built any other way has a null listener, and
         * its buttons then do nothing.
         */
        fun create(registerPostsOnClickListener: PhotoEventListener): PostsThirdStepFragment {
            val fragment = PostsThirdStepFragment()
            fragment.listener = registerPostsOnClickListener
            return fragment
        }
    }

    private var viewModel: PublishPostsVM? = null
    private var listener: PhotoEventListener? = null

    /**
     * Sticky means that registering in onViewInflated at once replays the last sticky message, so
     * viewModel must already be set by then; the cast also accepts a null payload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getMsg(msg: EventBusMessage<*>) {
        if ("REFRESH_PUBLISH_POSTS_STATUS" == msg.msgId) {
            viewModel?.bindPosts(msg.data as CommunityEvvaNixBean?)
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    private fun updateWordCount() {
        val text = createBinding()?.contentInput?.text.toString()
        val length = text.length
        // Runs on every edit, so the view model always holds the box's current text.
        viewModel?.introductionText?.set(text)
        // Example: 120 characters show "120/300" in the grey color; the length filter stops input
        // at 300, so the other color appears only when the box is full.
        createBinding()?.submitText?.text = "$length/300"
        createBinding()?.submitText?.setTextColor(Color.parseColor(if (length >= 300) "#FF6685" else "#959399"))
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // Passes the activity, not this fragment, as the owner.
        viewModel = bindViewModel(
            requireActivity(),
            EventCodes.eventLoad,
            PublishPostsVM::class.java,
        )
        createBinding()?.let { binding ->
            binding.titleText.text = KeywordHighlighter.highlight(
                "请填写一段自我介绍吧",
                "自我介绍",
                "#FF7E47FF",
            )
            binding.countText.setOnClickBlock {
                val content = binding.contentInput.text.toString()
                // Non-empty text has to pass the content check before moving on
                if (content.isNotEmpty())
                    // Moves forward only when the check reports true; a false result leaves the
                    // user on this step, and nothing else happens here.
                    ShuMeiIdentifyUtils.identifyPosting(content) {
                        if (it)
                            listener?.onPhotoDismiss()
                    }
                else
                    listener?.onPhotoDismiss()
            }
            binding.tagLayout.setOnClickBlock {
                // In the publishing activity this call means one step back.
                listener?.onPhotoSelect()
            }
            binding.contentInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    updateWordCount()
                }
            })
            // Caps typed or pasted text at 300 characters, the same limit the counter shows.
            binding.contentInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
        }
        EventBus.getDefault().register(this)
    }

    override fun getPhotoBean(): CommunityEvvaNixBean? {
        return viewModel?.buildCommunityBean()
    }
}
