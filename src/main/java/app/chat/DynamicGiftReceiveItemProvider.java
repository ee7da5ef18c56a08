/*
 * Renders the chat row for a moment-gift message in the IM kit's conversation list and opens the
 * related moment when the row is tapped. The kit first asks isMessageViewType whether this
 * provider owns a message, then inflates the layout once per holder, and calls the bind method for
 * each row shown. Both the summary and the bind step parse the message's extra JSON with Gson into
 * a bean, so a message without parseable extra shows an empty summary and an unfilled row. A tap
 * runs openMoment, which finds a live FragmentActivity, navigates to the moment, and then opens a
 * page on that same activity.
 */
package app.chat;

import kotlin.coroutines.Continuation;

import com.basic.PageManager;
import app.base.fragment.GlideImageEngine;
import app.common.ActivityNavigator;
import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.business.app.APPModuleService;
import com.basic.NavManager;
import com.blind.date.pan.xin.R;
import com.mitezo.blind.date.rongyun.bean.RongYunDynamicReceiveGiftMessageBean;
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunDynamicReceiveGiftMessage;
import com.mitezo.blind.date.ui.activity.MainActivity;
import com.google.gson.Gson;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

/**
 * 收到动态礼物
 */
public class DynamicGiftReceiveItemProvider extends BaseMessageItemProvider<RongYunDynamicReceiveGiftMessage> {
    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Only messages of the custom moment-gift content type are claimed, so other message types
        // fall through to other providers.
        if (messageContent instanceof RongYunDynamicReceiveGiftMessage) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout_* attributes on the XML root are not
        // resolved against the parent at this point.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_custom_dynamic_receive_gift, null);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, RongYunDynamicReceiveGiftMessage rongYunDynamicReceiveGiftMessage) {
        String extra = rongYunDynamicReceiveGiftMessage.getExtra();
        // Gson returns null when extra is null or empty, which the next line guards against before
        // reading the nickname.
        RongYunDynamicReceiveGiftMessageBean rongYunGiftMessageBean = new Gson().fromJson(extra, RongYunDynamicReceiveGiftMessageBean.class);
        String senderNickName = rongYunGiftMessageBean == null ? null : rongYunGiftMessageBean.getSenderNickname();
        // A missing or empty sender nickname gives an empty summary; otherwise the summary is a
        // fixed label and the nickname is not shown in it.
        if (TextUtils.isEmpty(senderNickName)) {
            return new SpannableString("");
        }
        return new SpannableString("动态礼物");
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, RongYunDynamicReceiveGiftMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The bean is parsed again on every bind; if it is null, none of the row's views are
        // touched.
        RongYunDynamicReceiveGiftMessageBean rongYunDynamicReceiveGiftMessageBean = new Gson().fromJson(data.getExtra(), RongYunDynamicReceiveGiftMessageBean.class);
        if (rongYunDynamicReceiveGiftMessageBean != null) {
            TextView content = holder.getView(R.id.item_im_custom_dynamic_receive_gift_tv_content);
            ImageView gift = holder.getView(R.id.item_im_custom_dynamic_receive_gift_iv_giftIcon);
            LinearLayout panel = holder.getView(R.id.item_im_custom_dynamic_receive_gift_lin_panel);

            GlideImageEngine.getInstance().loadPlaceholderImage(holder.getContext(), rongYunDynamicReceiveGiftMessageBean.getGiftUrl(), gift);

            // Sent messages get fixed text; received ones embed the nickname, so a sender named X
            // yields "来自X的搭讪礼物". Any other direction leaves the text as it was.
            if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                content.setText("送出搭讪礼物");
            } else {
                if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    content.setText("来自" + rongYunDynamicReceiveGiftMessageBean.getSenderNickname() + "的搭讪礼物");
                }
            }
            //点击后跳转到动态详情
            panel.setOnClickListener(v -> {
                // The lambda captures the bean parsed for this bind, so each row opens its own
                // moment.
                openMoment(rongYunDynamicReceiveGiftMessageBean, v);
            });
        }
    }

    /**
     * 打开动态
     */
    private void openMoment(RongYunDynamicReceiveGiftMessageBean rongYunDynamicReceiveGiftMessageBean, View view) {
        // Without a moment id the tap does nothing.
        if (!TextUtils.isEmpty(rongYunDynamicReceiveGiftMessageBean.getMoment_id())) {
            // The top activity is used only when it is a FragmentActivity; any other type counts
            // as absent.
            FragmentActivity currentActivity = PageManager.INSTANCE.getTopActivity() instanceof FragmentActivity ? (FragmentActivity) PageManager.INSTANCE.getTopActivity() : null;
            //当前界面不存在或者被销毁
            if (currentActivity == null || currentActivity.isFinishing()) {
                //再尝试获取一次
                currentActivity = (FragmentActivity) PageManager.INSTANCE.findActivity(MainActivity.class);
                // If the fallback lookup also yields no live activity, the tap is logged and
                // dropped.
                if (currentActivity == null || currentActivity.isFinishing()) {
                    Log.e("Morgan", "我点击动态收到礼物的卡片了，但是当前视图不存在或者被销毁");
                    return;
                }
            }
            // The anonymous Continuation below can only capture an effectively final variable, and
            // currentActivity is reassigned above.
            FragmentActivity finalFragmentActivity = currentActivity;
            // navTo gets the intent for the moment id; the continuation reports the main
            // dispatcher as its context, and its resumeWith ignores the result and opens the
            // "MOMENTS_FROM_CHAT" page on the same activity, whether navigation succeeded or
            // failed.
            NavManager.INSTANCE.navTo(currentActivity, APPModuleService.Companion.getInstance().intentForMoment(currentActivity, rongYunDynamicReceiveGiftMessageBean.getMoment_id()), new Continuation<Unit>() {
                @Override
                public CoroutineContext getContext() {
                    return Dispatchers.getMain();
                }

                @Override
                public void resumeWith(Object o) {
                    ActivityNavigator.openPage(finalFragmentActivity, "MOMENTS_FROM_CHAT");
                }
            });
        }
    }

    /**
     * Returning false leaves the tap unconsumed by the kit; navigation is handled by the panel's
     * own click listener set during bind.
     */
    @Override
    public boolean onItemClick(ViewHolder holder, RongYunDynamicReceiveGiftMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        //view事件点击
        return false;
    }
}
