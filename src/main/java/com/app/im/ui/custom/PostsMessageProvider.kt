/*
 * Renders PostsMessage items in the chat list. onCreateMessageContentViewHolder inflates the item
 * layout and keeps its binding in the root view's tag. bindMessageContentViewHolder later takes
 * that binding back out and parses the message's extra JSON into BlindBean. It then fills the
 * avatar, nickname, a summary line and an optional self-introduction. The conversation list shows
 * one fixed summary text for these messages, and taps are not handled here.
 */
package com.app.im.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import app.evvanix.describe.EvvaNixDescriber
import com.app.user.CommunityEvvaNixBean
import com.basic.util.KLog
import app.databinding2.ChatItemBindingInflater
import app.common.HometownFormatter
import app.base.fragment.GlideImageEngine
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import app.basic.toast.GsonProvider
import app.base2.BaseMarker
import app.spans.toVisibility

class PostsMessageProvider : BaseMessageItemProvider<PostsMessage>() {

	override fun isMessageViewType(content: MessageContent): Boolean {
		return content is PostsMessage
	}

	//注：返回自定义的 ViewHolder
	override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
		val ctx = parent?.getContext();
		val binding = ChatItemBindingInflater.inflate(LayoutInflater.from(parent?.context))
		// Storing the binding as the tag lets each bind reuse it without looking views up again;
		// bind casts the tag back to this type.
		binding.root.tag = binding
		return io.rong.imkit.widget.adapter.ViewHolder.createViewHolder(ctx, binding.root)
	}

	//注：自定义消息ui展示逻辑
	@SuppressLint("SetTextI18n")
	override fun bindMessageContentViewHolder(holder: io.rong.imkit.widget.adapter.ViewHolder?, parentHolder: io.rong.imkit.widget.adapter.ViewHolder?, content: PostsMessage?, mssage: UiMessage?, position: Int, lists: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?) {
		holder?.run {
			itemView?.run {
				val binding = tag as ChatItemBindingInflater?
				content ?: return
				mssage ?: return
				// A Gson failure is caught and turned into null, so bad JSON in extra falls into
				// the same path as a missing extra.
				val blindBean = content.extra?.let {
					try {
						GsonProvider.gson.fromJson(it, PostsMessageProvider.BlindBean::class.java)
					} catch (e: Exception) {
						e.printStackTrace()
						null
					}

				}
				// A missing or unparseable extra clears every field, so a recycled row never keeps
				// the previous message's profile.
				if (blindBean == null) {
					binding?.run {
						ivUserAvatar.setImageDrawable(null)
						tvNickName.text = ""
						tvUserInfo.text = ""
						tvSelfIntroduction.visibility = false.toVisibility()
					}
					return
				}
				KLog.logInfo("eeeeeeee",GsonProvider.gson.toJson(blindBean,PostsMessageProvider.BlindBean::class.java))
				binding?.run {
					blindBean.blind_date?.owner?.profile?.avatar?.url?.run {
						GlideImageEngine.getInstance().loadCenterCropImage(root.context, this, ivUserAvatar)
					}
					tvNickName.text = blindBean.blind_date?.owner?.profile?.nick
					val age = blindBean.blind_date?.age
					val location = "现居" + blindBean.blind_date?.location
					val hometown = "老家" + blindBean.blind_date?.hometown?.run { HometownFormatter.format(this) }
					// For example, age 28, location X and formatted hometown Y give "28岁 | 现居X |
					// 老家Y".
					tvUserInfo.text = "${age}岁 | $location | $hometown"

					val expectation = EvvaNixDescriber.describeSelf(blindBean.blind_date)
					// The self-introduction row is shown only when the describer returns non-empty
					// text.
					tvSelfIntroduction.visibility = (expectation.isNotEmpty()).toVisibility()
					tvSelfIntroduction.text = expectation
				}
			}
		}
	}

	//会话列表定义 显示内容
	override fun getSummarySpannable(context: Context?, content: PostsMessage?): Spannable {

		// The same fixed text is returned for every message; content is not read.
		return SpannableString("通过交友社区")
	}

	//消息点击事件
	override fun onItemClick(holder: io.rong.imkit.widget.adapter.ViewHolder?, content: PostsMessage?, message: UiMessage?, position: Int, lists: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?): Boolean {
		// Always returns false; no click handling is done for this message type.
		return false
	}

	/**
	 * Gson fills this from extra by field name, so the JSON must carry the profile object under
	 * the top-level key blind_date.
	 */
	data class BlindBean(
		val blind_date: CommunityEvvaNixBean?,
	) : BaseMarker
}
