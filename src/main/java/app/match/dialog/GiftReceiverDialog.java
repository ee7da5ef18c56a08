/*
 * Shows a list of gift receivers in a bottom-animated dialog and reports the tapped entry to a
 * caller-supplied listener. A Builder collects the receiver list and listener, and build hands
 * that same Builder to the dialog as args. onViewInflated then calls bindContent to wire the
 * RecyclerView adapter from it. Selecting an entry does not close the dialog; only a tap on the
 * root view, or the listener itself, dismisses it.
 */
package app.match.dialog;

import app.databinding2.MaxHeightRecyclerBinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.room.bean.DialogGiftReceiverAdapterBean;
import com.basic.dialog.BasicDialog;
import com.blind.date.pan.xin.R;
import com.mitezo.blind.date.ui.view.MaxHeightRecyclerView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.dialog.GiftReceiverDialogAdapter;
import app.dialog2.DialogConfig;

/**
 * 收礼人列表弹窗
 */
public class GiftReceiverDialog extends BasicDialog<MaxHeightRecyclerBinding> {

    public Builder args;

    public GiftReceiverDialog() {
    }

    @SuppressLint("ValidFragment")
    public GiftReceiverDialog(Builder builder) {
        // Keeps a reference to the Builder itself, not a copy, so setters called on it after build
        // still change what bindContent and onItemClick read.
        this.args = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift_receiver_list;
    }

    public final void bindContent(View view) {
        final MaxHeightRecyclerView rvDialog = view.findViewById(R.id.dialog_gift_receiver_rv);

        // A dialog made through the no-argument constructor has no args, so it closes instead of
        // showing an empty list; this check also lets onItemClick read args without its own null
        // test.
        if (this.args == null || this.args.receivers == null) {
            dismiss();
            return;
        }

        BaseQuickAdapter<DialogGiftReceiverAdapterBean, ?> adapter = new GiftReceiverDialogAdapter(this.args.receivers);
        adapter.setOnItemClickListener(this::onItemClick);

        rvDialog.setHasFixedSize(true);
        rvDialog.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDialog.setAdapter(adapter);
        view.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void onViewInflated(View view) {
        bindContent(view);
    }

    @Override
    public DialogConfig createDialogStyle() {
        return DialogConfig.getDefaultConfig().copyWithAnimationAndAlpha(R.style.DialogAnimBottom, 0.3f);
    }

    /**
     * position indexes the same list given to the adapter, so the two stay aligned only while that
     * list is left unchanged.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (this.args.listener != null) {
            this.args.listener.onReceiverSelected(this, this.args.receivers.get(position));
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public interface GiftReceiverListener {
        void onReceiverSelected(GiftReceiverDialog dialog, DialogGiftReceiverAdapterBean receiver);
    }

    public static class Builder {
        public List<DialogGiftReceiverAdapterBean> receivers;
        public GiftReceiverListener listener;
        public boolean isSelectable;

        public Builder setReceivers(List<DialogGiftReceiverAdapterBean> receivers) {
            this.receivers = receivers;
            return this;
        }

        public Builder setListener(GiftReceiverListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectable(boolean selectable) {
            this.isSelectable = selectable;

            return this;
        }

        public final GiftReceiverDialog build() {
            return new GiftReceiverDialog(this);
        }
    }

}
