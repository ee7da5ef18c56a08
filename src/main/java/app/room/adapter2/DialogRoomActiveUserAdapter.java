/*
 * Shows room users in a dialog list using data-bound rows. convert fills in the nickname, a
 * profile summary and the avatar, and wires a row click that passes the clicked user and the
 * owning fragment to the ActionListener. The first row hides its divider, so dividers appear only
 * between rows.
 */
package app.room.adapter2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.base.fragment.GlideImageEngine;

import app.databinding2.ItemRcRelativeBinding;

import app.profile.ActionListener;

import app.qrcode.UserInfoUtils;

import com.app.business.user.QueryUserResponseBean;
import com.app.room.bean.DialogRoomActiveUserAdapterBean;
import com.blind.date.pan.xin.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DialogRoomActiveUserAdapter extends BaseQuickAdapter<DialogRoomActiveUserAdapterBean, BaseViewHolder> {
    /**
     * Optional; clicks are ignored while it is null.
     */
    public ActionListener callback;
    public DialogFragment fragment;

    public DialogRoomActiveUserAdapter(List<DialogRoomActiveUserAdapterBean> list, DialogFragment fragment, ActionListener callback) {
        super(R.layout.item_dialog_room_active_user_new, list);
        this.callback = callback;
        this.fragment = fragment;
    }

    private void onUserClicked(DialogRoomActiveUserAdapterBean bean, View v) {
        if (callback != null) {
            callback.onUserLoaded(fragment, bean.getUserInfo());
        }
    }

    // Attaches the data binding to the freshly created item view
    @Override
    public void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DialogRoomActiveUserAdapterBean dialogRoomInviteFriendAdapterBean) {
        if (dialogRoomInviteFriendAdapterBean == null) return;
        // bind returns the binding already attached in onItemViewHolderCreated, or null when the
        // view has no binding layout; such rows stay unfilled.
        ItemRcRelativeBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
        if (binding == null) return;
        QueryUserResponseBean.Profile profile = dialogRoomInviteFriendAdapterBean.getUserInfo().getProfile();
        binding.thirdText.setText(profile.getNick());
        boolean isVip = dialogRoomInviteFriendAdapterBean.getUserInfo().getSecure().isVip();
        binding.firstText.setText(UserInfoUtils.getProfileSummary(profile, isVip).replace("|", "　"));
        GlideImageEngine.getInstance().loadImage(getContext(), profile.getAvatar().getUrl(), binding.iconImage);
        binding.contentLayout.setOnClickListener(v -> onUserClicked(dialogRoomInviteFriendAdapterBean, v));
        // indexOf matches by equals, so an equal earlier item also counts as first; a missing item
        // gives -1 and keeps the divider visible.
        int index = getData().indexOf(dialogRoomInviteFriendAdapterBean);
        binding.divider.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        binding.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
