/*
 * Shows chat messages whose content is a RongYunInviteMessage as an invite card and lets a tap on
 * the card's avatar join the advertised room. The message's extra string is parsed by Gson into a
 * RongYunInviteMessageBean afresh on each summary request and each bind, and nothing is cached
 * between calls. A bind fills the card's views, sizes the bar behind the invite text and attaches
 * an avatar listener that calls joinInviteRoom. joinInviteRoom finds a live FragmentActivity and
 * hands the room id to one of two room helpers, chosen by isTwoRoom.
 */
package app.chat;

import app.util.DensityUtil;
import app.base.fragment.GlideImageEngine;
import com.basic.PageManager;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.room.RoomHelper;
import com.app.room.two.RoomTwoHelper;
import com.blind.date.pan.xin.R;
import com.mitezo.blind.date.rongyun.bean.RongYunInviteMessageBean;
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunInviteMessage;
import com.mitezo.blind.date.ui.activity.MainActivity;
import com.google.gson.Gson;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class InviteMessageProvider extends BaseMessageItemProvider<RongYunInviteMessage> {



    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // The kit uses this check to route each message to a provider, so this one draws only
        // RongYunInviteMessage content.
        return messageContent instanceof RongYunInviteMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {

        // Passing the parent with attachToRoot false applies the layout's root layout params while
        // leaving the attaching to the kit.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_im_custom_invite_message, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, RongYunInviteMessage data) {
        // A null extra gives a null bean, and malformed JSON makes Gson throw, so only a parsed
        // bean with a nickname reaches the second branch.
        RongYunInviteMessageBean  messageBean  = new Gson().fromJson(data.getExtra(), RongYunInviteMessageBean.class);
        String nameText = "";
        SpannableString s = null;
        // With no bean or no nickname the summary is empty; otherwise it is the nickname followed
        // by the fixed invite phrase.
        if(messageBean == null || TextUtils.isEmpty(messageBean.getNickname())){
            s = new SpannableString(nameText);
        }else{
            nameText = messageBean.getNickname() + "邀请你进入交友房";
            s = new SpannableString(nameText);
        }
        return s;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, RongYunInviteMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        // If the bean is null, none of the views below are touched and no avatar listener is set.
        RongYunInviteMessageBean  messageBean  = new Gson().fromJson(data.getExtra(), RongYunInviteMessageBean.class);
        if(messageBean != null){

            ImageView iv_avatar = holder.getView(R.id.item_im_custom_invite_iv_avatar);
            TextView tv_nickname = holder.getView(R.id.item_im_custom_invite_tv_nickname);
            TextView tv_info = holder.getView(R.id.item_im_custom_invite_tv_info);
            TextView tv_roomType = holder.getView(R.id.item_im_custom_invite_tv_roomType);

            View view_inviteTextBg = holder.getView(R.id.item_im_custom_invite_view_inviteTextBg);
            TextView tv_inviteText = holder.getView(R.id.item_im_custom_invite_tv_inviteText);


            GlideImageEngine.getInstance().loadPlaceholderImage(holder.getContext(),messageBean.getAvatar(), iv_avatar);
            tv_nickname.setText(messageBean.getNickname());
            tv_info.setText(messageBean.getInfo());
            // The same isTwoRoom flag picks this text and, in joinInviteRoom, which helper joins
            // the room.
            String inviteText = messageBean.isTwoRoom() ? "邀请你加入直播间" :  "邀请你加入交友房";
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view_inviteTextBg.getLayoutParams();
            // The bar takes the width of the invite text that is set below, measured with the
            // text view's paint and padding. Its height is fixed at 6dp.
            params.width = (int) Math.ceil(tv_inviteText.getPaint().measureText(inviteText))
                    + tv_inviteText.getPaddingLeft() + tv_inviteText.getPaddingRight();
            // The height is converted from dp, so the bar keeps the same physical size on any
            // screen density.
            params.height = DensityUtil.dpToPx(holder.getContext(),6.0F);
            view_inviteTextBg.setLayoutParams(params);

            // The label depends on both flags: an opened two-room gets one label, an opened other
            // room gets another, and a room not opened gets the third whatever its type.
            if(messageBean.isRoomOpened()){
                tv_roomType.setText(messageBean.isTwoRoom() ? "交友" :  "公开");
            }else{
                tv_roomType.setText("专属");
            }
            tv_inviteText.setText(inviteText);

            //此处未做登录用户状态校验，默认为已登录状态
            iv_avatar.setOnClickListener(view -> {
                joinInviteRoom(messageBean, view);
            });
        }

    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, RongYunInviteMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Taps on the item itself are not handled here; only the avatar listener starts a join.
        return false;
    }

    /**
     * Static, so it needs no provider instance. It prefers the top activity and falls back to the
     * MainActivity instance from PageManager when the top one is not a FragmentActivity or is
     * finishing. For example, if the top activity is finishing, the join runs on MainActivity.
     */
    public static void joinInviteRoom(RongYunInviteMessageBean messageBean,View view){
        FragmentActivity activity = null;
        Log.e("Jordan","点击了邀请卡片....");
        activity = PageManager.INSTANCE.getTopActivity() instanceof FragmentActivity ? (FragmentActivity) PageManager.INSTANCE.getTopActivity() : null;
        if(activity == null || activity.isFinishing()){
            activity = (FragmentActivity) PageManager.INSTANCE.findActivity(MainActivity.class);

        }
        // Checked again because the fallback lookup may also return null or a finishing activity,
        // in which case nothing is joined and only a log line is written.
        if(activity != null && !activity.isFinishing()){
            if(messageBean.isTwoRoom()){
                new RoomTwoHelper().joinRoom(activity,messageBean.getRoomId(),null);
            }else{
                new RoomHelper().joinRoom(activity,messageBean.getRoomId(),null);
            }

        }else{
            Log.e("Jordan","我点击邀请卡片了，但是当前视图不存在或者被销毁");
        }

    }

}
