/*
 * Shows the user's consume records in a list that loads 20 at a time. initData hands this activity
 * to the delegate as its callback, builds the adapter over dataList and requests the page held in
 * page; each scroll to the list end repeats that request. onRecordsLoaded turns each response item
 * into an adapter bean, appends it, advances page when the response is non-empty and tells the
 * load-more module whether more can follow. onRecordsFailed shows a retry-or-close dialog when the
 * first page fails and a toast with a load-more failure otherwise.
 */
package com.app.user.wallet.pay.consume_record;

import app.databinding.IncludedBindingBase;

import android.util.Log;
import android.view.View;

import com.app.business.SimenMvvmBaseActivity;
import com.app.user.account.ui.personal_info.setting.IMCommonToastDialogFragment;

import consumerecord.ConsumeRecordCallback;
import consumerecord.ConsumeRecordDelegate;

import app.common.DateFormatUtil;

import app.gallery.PhotoViewHolderHelper;

import java.util.ArrayList;

import app.basic.event.LayoutIds;

import app.basic.toast.ToastUtil;

import app.moments.track.AccountTracker;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class PersonalInfoPayFaithConsumeRecordActivity extends SimenMvvmBaseActivity<IncludedBindingBase, ConsumeRecordDelegate> implements ConsumeRecordCallback {
    public static final String TAG = "PersonalInfoPayFaithConsumeRecordActivity";

    public PayFaithConsumeRecordAdapter adapter;

    public ArrayList<PayFaithConsumeRecordAdapterBean> dataList = new ArrayList<>();
    /**
     * Index of the next page to request, starting at 0. It only advances after a non-empty
     * response, so an empty or failed load leaves it pointing at the same page for any retry.
     */
    public int page = 0;

    @Override
    public void initData() {
        // Registers this activity with the delegate through getActionListener; it comes before the
        // first loadRecords call below so that results can be delivered to onRecordsLoaded or
        // onRecordsFailed.
        presenter.getActionListener(this);
        setTitleText("消费记录");
        adapter = new PayFaithConsumeRecordAdapter(this, dataList);
        // Load-more setup for the record list
        adapter.getLoadMoreModule().setLoadMoreView(new PhotoViewHolderHelper());
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this off, a first page too short to fill the screen does not trigger load more on
        // its own.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.d(TAG, "onLoadMore: ");
                // Uses the current page, already advanced by the last successful response, so this
                // asks for the next one; the 20 here must match the 20 that onRecordsLoaded
                // compares against.
                presenter.loadRecords(page, 20);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // 开始请求数据
        presenter.loadRecords(page, 20);
    }

    @Override
    public void onPause() {
        super.onPause();
        AccountTracker.ExpensesRecordTracker.INSTANCE.trackViewExposureDefault();
    }

    @Override
    public void onResume() {
        super.onResume();
        AccountTracker.ExpensesRecordTracker.INSTANCE.trackViewExposure();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_pay_faith_consume_record;
    }

    @Override
    public ConsumeRecordDelegate createViewModel() {
        return getDefaultViewModelProviderFactory().create(ConsumeRecordDelegate.class);
    }

    @Override
    public void onRecordsLoaded(PayFaithConsumeRecordResponseBean response) {
        // A null array counts as zero items; the condition is checked again on each pass.
        for (int i = 0; response.getArray() != null && i < response.getArray().size(); i++) {
            PayFaithConsumeRecordResponseBean item = response.getArray().get(i);

            PayFaithConsumeRecordAdapterBean bean = new PayFaithConsumeRecordAdapterBean();
            bean.setTitle(item.getDesc());
            // Example: a coin value of 30 becomes "30心意".
            bean.setAmount(item.getCoin() + "心意");
            bean.setDatetime(DateFormatUtil.isoToShortDateTime(item.getCreated_at()));
            dataList.add(bean);
        }
        adapter.notifyDataSetChanged();
        // A page shorter than 20 items is the last one
        if (response.getArray() == null || response.getArray().isEmpty()) {
            // An empty first page means there are no records at all, so the empty view shows and
            // loadMoreEnd(true) stops paging without an end footer; an empty later page hides the
            // empty view and ends with the default footer.
            if (page == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
                adapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        } else if (response.getArray().size() < 20) {
            // Example: 7 items arriving for page 2 move page to 3 and end paging, so no further
            // request is made.
            page++;
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            // A full 20-item page advances page and re-arms load more for the next scroll to the
            // end.
            page++;
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onRecordsFailed(int code, String message) {
        // A failure on page 0 leaves nothing on screen, so the dialog either retries page 0, which
        // page still holds, or closes the activity.
        if (page == 0) {
            new IMCommonToastDialogFragment.Builder()
                    .setShowType(IMCommonToastDialogFragment.Builder.ShowType.API_REQUEST_FAIL_TOAST.setMessage(message))
                    .setCancelListener(new IMCommonToastDialogFragment.CancelListener() {
                        @Override
                        public void onClick(IMCommonToastDialogFragment fragment) {
                            fragment.dismiss();
                            finish();
                        }
                    })
                    .setSureListener(new IMCommonToastDialogFragment.SureListener() {
                        @Override
                        public void onClick(IMCommonToastDialogFragment fragment) {
                            fragment.dismiss();
                            presenter.loadRecords(page, 20);
                        }
                    })
                    .build().showFrom(this);
        } else {
            ToastUtil.show(message);
            // Rows already loaded stay in place; the load-more module moves to its failed state
            // and page is unchanged for the next attempt.
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
