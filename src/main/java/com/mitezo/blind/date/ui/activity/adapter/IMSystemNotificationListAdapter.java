/*
 * Binds system notification items into rows and turns a tap on a row into navigation chosen by the
 * item's integer action code. convert fills in the title, content and formatted time, stores the
 * bean as the row's tag and installs a fresh click listener. The listener reads the bean back from
 * the tag and checks the action codes one by one, and each handled branch returns early. Codes 1
 * and 2 open a user's home page, optionally behind a VIP check that hands the jump to the host
 * activity's pay prompt. Other codes open settings, web, recharge, withdrawal, membership or album
 * screens, or post bus events and close the host.
 */
package com.mitezo.blind.date.ui.activity.adapter;

import app.qrcode.UserInfoUtils;

import app.moments.track.SystemNotificationTracker;

import kotlin.coroutines.Continuation;

import app.common.ActivityNavigator;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.business.app.APPModuleService;
import com.app.h5.OpenWebJavaHelper;
import com.app.room.blind_date_record.EvvaNixRecordActivity;
import com.app.user.account.ui.personal_info.album.UserImageAlbumActivity;
import com.app.user.account.ui.personal_info.setting.PersonalInfoSettingActivity;
import com.app.user.member.ui.member.center.MemberCenterActivity;
import com.basic.NavManager;
import com.blind.date.pan.xin.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mitezo.blind.date.ui.activity.IMSystemNotificationActivity;
import com.mitezo.blind.date.ui.activity.PersonalInfoWechatCodeAuthenticationActivity;
import com.mitezo.blind.date.ui.activity.TipsIncomeActivity;
import com.mitezo.blind.date.ui.activity.adapter.bean.IMSystemNotificationAdapterBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.basic.event.EventBusMessage;

import app.basic.toast.StringUtils;

import app.user.nav.UserNavHolder;

import app.util4.SharedInstance;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlinx.coroutines.Dispatchers;

import binder.ConversationViewBinder;
import app.config.AppConfig;

import org.greenrobot.eventbus.EventBus;

public class IMSystemNotificationListAdapter extends BaseQuickAdapter<IMSystemNotificationAdapterBean, IMSystemNotificationListAdapter.ViewHolder> implements LoadMoreModule {
    /**
     * Host screen, used as the Context for every navigation and as the owner of showPayToast and
     * finish, which is why the adapter needs IMSystemNotificationActivity specifically.
     */
    public final IMSystemNotificationActivity activity;

    public IMSystemNotificationListAdapter(final IMSystemNotificationActivity activity, final ArrayList<IMSystemNotificationAdapterBean> data) {
        // Each row inflates item_im_system_notification, and the passed list becomes the adapter's
        // data.
        super(R.layout.item_im_system_notification, data);
        this.activity = activity;
    }

    @Override
    public void convert(final ViewHolder holder, final IMSystemNotificationAdapterBean imSystemNotificationAdapterBean) {
        // The title is always the same assistant name string; only the content and time come from
        // the bean.
        holder.titleView.setText(R.string.blind_date_assistant_name);
        holder.contentView.setText(imSystemNotificationAdapterBean.getContent());
        holder.timeView.setText(ConversationViewBinder.getInstance().format(imSystemNotificationAdapterBean.getTimeMillis()));
        // Storing the bean as the tag lets the listener read it back from the clicked view. Both
        // the tag and the listener are reset on every bind, so a recycled row always points at its
        // current item.
        holder.itemView.setTag(imSystemNotificationAdapterBean);

        // Action 0 has no branch in the click handler, so its label is hidden. Any other value
        // shows the label, even a code such as 3 that the handler does not act on.
        if (imSystemNotificationAdapterBean.getAction() == 0) {
            holder.viewLabel.setVisibility(View.GONE);
        } else {
            holder.viewLabel.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Log.e("Jordan", "系统消息 数据为 = " + imSystemNotificationAdapterBean);
                //以点击细节
                if (imSystemNotificationAdapterBean.getAction() != 0) {
                    SystemNotificationTracker.INSTANCE.trackDetailClick(imSystemNotificationAdapterBean.getAction(), imSystemNotificationAdapterBean.getJumpUrl(), imSystemNotificationAdapterBean.getTimeMillis() + "");
                }

                IMSystemNotificationAdapterBean bean = (IMSystemNotificationAdapterBean) v.getTag();
                // Actions 1 and 2 share one path. An empty user id makes the tap do nothing, and
                // the return ends the chain of checks in both cases.
                if (bean.getAction() == 1 || bean.getAction() == 2) {
                    if (StringUtils.isNotEmpty(bean.getUserId())) {
                        // The jump is wrapped in a Runnable so it can either run now or be handed
                        // to showPayToast to run later.
                        final Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                NavManager.INSTANCE.navTo(activity, UserNavHolder.INSTANCE.getUserNavService().intentForUserHome(activity, bean.getUserId()), new Continuation<Unit>() {
                                    @Override
                                    public CoroutineContext getContext() {
                                        return Dispatchers.getMain();
                                    }

                                    @Override
                                    public void resumeWith(Object o) {

                                    }
                                });
                            }
                        };
                        // The pay prompt appears only when all of these hold: the item needs VIP,
                        // the target is not the current user, the current time is at or past
                        // vip_expired_at, and isCurrentTypeTwo is false. For example, with
                        // vip_expired_at 5000 and a current time of 6000, a non-type-two user sees
                        // the prompt; with vip_expired_at 7000 the home page opens directly.
                        if (bean.isNeedVip()) {
                            if (!bean.getUserId().equals(UserInfoUtils.getCurrentId())) {
                                if (System.currentTimeMillis() >= UserInfoUtils.getCurrentSecure().getVip_expired_at() && !UserInfoUtils.isCurrentTypeTwo()) {
                                    activity.showPayToast("只有VIP用户才能查看他人主页", runnable);
                                    return;
                                }
                            }
                        }
                        runnable.run();
                    }
                    return;
                }
                // Only this branch uses the continuation. Once navTo resumes it, the
                // MOMENTS_FROM_CHAT page is opened.
                if (bean.getAction() == 4) {// 进入动态
                    NavManager.INSTANCE.navTo(activity, APPModuleService.Companion.getInstance().intentForMoment(activity, bean.getMomentId()), new Continuation<Unit>() {
                        @Override
                        public CoroutineContext getContext() {
                            return Dispatchers.getMain();
                        }

                        @Override
                        public void resumeWith(Object o) {
                            ActivityNavigator.openPage(activity, "MOMENTS_FROM_CHAT");
                        }
                    });
                    return;
                }
                if (bean.getAction() == 5) {//开启通知
                    activity.startActivity(new Intent(activity, PersonalInfoSettingActivity.class));
                    return;
                }
                // Actions 6 and 10 return without doing anything. Codes matched by no branch, such
                // as 0 and 3, also do nothing beyond tracking; they just run through every check.
                if (bean.getAction() == 6) {//不需要跳转
                    return;
                }
                if (bean.getAction() == 7) {//打开链接
                    // An empty jump URL makes action 7 do nothing.
                    if (StringUtils.isNotEmpty(bean.getJumpUrl())) {
                        new OpenWebJavaHelper().navToWeb(activity, bean.getJumpUrl(), "");
                    }
                    return;
                }
                if (bean.getAction() == 8) {//提现页面
                    // Action 8 opens the income screen, where withdrawal passes through identity
                    // checks.
                    activity.startActivity(new Intent(activity, TipsIncomeActivity.class));
                    return;
                }
                if (bean.getAction() == 9) {//申请提现
                    // Opens the same withdrawal web page as the withdraw button in
                    // TipsIncomeActivity, but without that button's review page and identity
                    // checks.
                    NavManager.INSTANCE.navTo(activity, APPModuleService.Companion.getInstance().intentForH5(activity, AppConfig.address("http://203.0.113.10:3880/withdrawal"), "提现"), new Continuation<Unit>() {
                        @Override
                        public CoroutineContext getContext() {
                            return Dispatchers.getMain();
                        }

                        @Override
                        public void resumeWith(Object o) {
                        }
                    });
                    return;
                }
                if (bean.getAction() == 10) {//不需要跳转
                    return;
                }
                if (bean.getAction() == 11) {
                    // Delegates to navigateForResult with the host as caller and the arguments 10
                    // and 0 as given.
                    UserNavHolder.INSTANCE.getUserNavService().navigateForResult(activity, 10, 0);
                    return;
                }
                if (bean.getAction() == 12) {//跳转到vip购买页面
                    activity.startActivity(new Intent(activity, MemberCenterActivity.class));
                    return;
                }
                if (bean.getAction() == 13) {//跳转提交微信认证
                    activity.startActivity(new Intent(activity, PersonalInfoWechatCodeAuthenticationActivity.class));
                    return;
                }
                if (bean.getAction() == 14) {//跳转到信息列表
                    // Actions 14 and 15 each post a bus message for whichever screen subscribes to
                    // it, then finish the host.
                    EventBus.getDefault().post(new EventBusMessage<>("JUMP_MESSAGE_LIST"));
                    activity.finish();
                    return;
                }
                if (bean.getAction() == 15) {//跳转到好友列表
                    EventBus.getDefault().post(new EventBusMessage<>("JUMP_FRIEND_LIST"));
                    activity.finish();
                    return;
                }
                if (bean.getAction() == 16) {//跳转到相册展示页面
                    activity.startActivity(new Intent(activity, UserImageAlbumActivity.class));
                    return;
                }
                if (bean.getAction() == 17) {//跳转到相亲记录
                    activity.startActivity(new Intent(activity, EvvaNixRecordActivity.class));
                    return;
                }
                if (bean.getAction() == 18) {
                    // Mirrors the recharge button in TipsIncomeActivity and passes the qid from
                    // SharedInstance.
                    NavManager.INSTANCE.navTo(activity, UserNavHolder.INSTANCE.getUserNavService().intentForRecharge(activity, SharedInstance.INSTANCE.getQid()), new Continuation<Unit>() {
                        @Override
                        public CoroutineContext getContext() {
                            return Dispatchers.getMain();
                        }

                        @Override
                        public void resumeWith(Object o) {
                        }
                    });
                    return;
                }

                if (bean.getAction() == 19) {
                    // Mirrors the more button in TipsIncomeActivity and opens the intent from
                    // intentForUserProfile.
                    NavManager.INSTANCE.navTo(activity, UserNavHolder.INSTANCE.getUserNavService().intentForUserProfile(activity), new Continuation<Unit>() {
                        @Override
                        public CoroutineContext getContext() {
                            return Dispatchers.getMain();
                        }

                        @Override
                        public void resumeWith(Object o) {
                        }
                    });
                    return;
                }

            }
        });
    }

    /**
     * Looks up the row's views once per holder, so convert only has to set their contents.
     */
    public static class ViewHolder extends BaseViewHolder {
        public ImageView avatarView;
        public TextView titleView;
        public TextView timeView;
        public TextView contentView;
        public TextView viewLabel;

        public ViewHolder(final View view) {
            super(view);
            avatarView = view.findViewById(R.id.item_im_system_notification_iv_avatar);
            titleView = view.findViewById(R.id.item_im_system_notification_tv_title);
            timeView = view.findViewById(R.id.item_im_system_notification_tv_time);
            contentView = view.findViewById(R.id.item_im_system_notification_tv_content);
            viewLabel = view.findViewById(R.id.item_im_system_notification_tv_view);
        }
    }
}
