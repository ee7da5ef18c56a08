/*
 * Binds consume-record beans to the rows of a list: convert writes each bean's title, amount and
 * datetime strings into three text views of the item layout, addressed by resource id.
 * Implementing LoadMoreModule lets the activity that owns the list set up paging through
 * getLoadMoreModule. The view holder also looks up the same three views into fields when it is
 * created.
 */
package com.app.user.wallet.pay.consume_record;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import app.basic.event.LayoutIds;
import app.basic.event.ResourceIds;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class PayFaithConsumeRecordAdapter extends BaseQuickAdapter<PayFaithConsumeRecordAdapterBean, PayFaithConsumeRecordAdapter.PayFaithConsumeRecordViewHolder> implements LoadMoreModule {
    public final Context mContext;

    public PayFaithConsumeRecordAdapter(Context context, ArrayList<PayFaithConsumeRecordAdapterBean> dataList) {
        super(LayoutIds.item_pay_faith_consume_record, dataList);
        this.mContext = context;
    }

    @Override
    protected void convert(PayFaithConsumeRecordViewHolder holder, PayFaithConsumeRecordAdapterBean bean) {
        // The strings arrive already formatted by the activity, e.g. an amount of "30心意", so no
        // formatting happens here.
        holder.setText(ResourceIds.tv_title, bean.getTitle())
                .setText(ResourceIds.tv_amount, bean.getAmount())
                .setText(ResourceIds.tv_time, bean.getDatetime());
    }

    public static class PayFaithConsumeRecordViewHolder extends BaseViewHolder {
        public TextView tvTitle;
        public TextView tvAmount;
        public TextView tvTime;

        public PayFaithConsumeRecordViewHolder(View view) {
            super(view);
            this.tvTitle = view.findViewById(ResourceIds.tv_title);
            this.tvAmount = view.findViewById(ResourceIds.tv_amount);
            this.tvTime = view.findViewById(ResourceIds.tv_time);
        }
    }
}
