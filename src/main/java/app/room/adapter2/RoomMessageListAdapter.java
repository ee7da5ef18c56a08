/*
 * Extends the messaging library's message list adapter so each bound message row hides its
 * read-receipt request view after the base binding runs.
 */
package app.room.adapter2;

import android.view.View;

import io.rong.imkit.conversation.MessageListAdapter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.sight.R;

public class RoomMessageListAdapter extends MessageListAdapter {

    public RoomMessageListAdapter(IViewProviderListener<UiMessage> providerListener) {
        super(providerListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base bind runs first, so the hiding below is applied last and is not undone by it.
        super.onBindViewHolder(holder, position);
        // Always hide the read receipt request view
        View mReceiptRequest = holder.getView(R.id.rc_read_receipt_request);
        // Row layouts without that view return null and are left as they are.
        if (mReceiptRequest != null) {
            mReceiptRequest.setVisibility(View.GONE);
        }
    }
}
