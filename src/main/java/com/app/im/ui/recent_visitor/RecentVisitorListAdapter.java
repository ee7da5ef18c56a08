/*
 * Shows recent visitors as list rows in a quick adapter that also takes the load-more module. Each
 * row gets the visitor's name and a joined line of age, location and formatted hometown. It also
 * gets a short visit time, an avatar loaded through GlideImageEngine and an online dot. The
 * ViewHolder looks up the child views once, when it is built. convert fills the texts by id, uses
 * the cached avatar and dot views, and stores the bean in the row's tag. A click later reads that
 * tag to open the visitor's home screen.
 */
package com.app.im.ui.recent_visitor;

import app.util.CommonUtils;

import app.common.DateFormatUtil;
import app.common.HometownFormatter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.NavManager;
import com.blind.date.pan.xin.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mitezo.blind.date.ui.view.OnlineStatusPointerView;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.user.nav.UserNavHolder;

import app.base.fragment.GlideImageEngine;

public class RecentVisitorListAdapter extends BaseQuickAdapter<RecentVisitorListAdapterBean, RecentVisitorListAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Held for the avatar load and for navigation inside the click listener.
     */
    public final Context context;

    public RecentVisitorListAdapter(Context context, ArrayList<RecentVisitorListAdapterBean> list) {
        // Rows are inflated from this layout, and ViewHolder finds its child views by the ids it
        // contains.
        super(R.layout.simen_item_recent_visitor_list, list);
        this.context=context;
    }

    @Override
    public void convert(ViewHolder helper, final RecentVisitorListAdapterBean bean) {
        // An age of 0 is shown as "未知", and any other age, for example 25, becomes "25岁" before it
        // is joined with the location and the formatted hometown code.
        helper.setText(R.id.item_recent_visitor_tv_name, bean.getName())
                .setText(R.id.item_recent_visitor_tv_information, CommonUtils.join(bean.getAge() == 0 ? "未知" : bean.getAge() + "岁", bean.getLocation(), HometownFormatter.format(bean.getHometown())))
                .setText(R.id.item_recent_visitor_tv_datetime, DateFormatUtil.isoToShortDateTime(bean.getVisitTime()))
        ;
        GlideImageEngine.getInstance().loadCenterCropImage(context, bean.getAvatarUrl(), helper.avatarView);
        // The dot is placed with a fixed offset of 0.5 and -0.5 on every bind.
        helper.onlineView.setOffset(0.5f, -0.5f);
        boolean online = bean.isOnline();
        // Visibility and enabled state are both set on every bind, so a recycled row never keeps
        // the previous visitor's dot.
        helper.onlineView.setVisibility(!online ? View.GONE : View.VISIBLE);
        helper.onlineView.setEnabled(online);
        // 点击事件
        helper.itemView.setTag(bean);
        // The listener reads the bean from the view's tag at click time, and the tag was set just
        // above in the same convert call, so it always holds the bean last bound to this row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecentVisitorListAdapterBean recentVisitorListAdapterBean = (RecentVisitorListAdapterBean) v.getTag();
                // The user id from the tagged bean picks the home screen to open, and the
                // Continuation runs on the main dispatcher.
                NavManager.INSTANCE.navTo(context, UserNavHolder.INSTANCE.getUserNavService().intentForUserHome(context, recentVisitorListAdapterBean.getUserId()), new Continuation<Unit>() {
                    @Override
                    public CoroutineContext getContext() {
                        return Dispatchers.getMain();
                    }

                    @Override
                    public void resumeWith(Object o) {

                    }
                });
            }
        });
    }

    /**
     * Caches the row's child views so each bind does not look them up again.
     */
    public static class ViewHolder extends BaseViewHolder {
        public TextView nameText;
        public TextView informationText;
        public TextView datetimeText;
        public TextView filterInfoText;
        public ImageView avatarView;
        public OnlineStatusPointerView onlineView;

        /**
         * findViewById returns null for an id that is missing from the inflated layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_recent_visitor_tv_name);
            informationText = itemView.findViewById(R.id.item_recent_visitor_tv_information);
            datetimeText = itemView.findViewById(R.id.item_recent_visitor_tv_datetime);
            filterInfoText = itemView.findViewById(R.id.item_recent_visitor_tv_filter_info);
            avatarView = itemView.findViewById(R.id.item_recent_visitor_iv_avatar);
            onlineView = itemView.findViewById(R.id.item_recent_visitor_online);
        }

    }
}
