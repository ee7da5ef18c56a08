/*
 * Shows friends who can be invited to a room, using data-bound rows. convert sets the nickname, a
 * profile summary and the avatar image. Rows get no click handling here, and the first row hides
 * its divider view.
 */
package app.room.adapter2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.base.fragment.GlideImageEngine;

import app.databinding2.RCRelativeBinding;

import app.qrcode.UserInfoUtils;

import androidx.databinding.DataBindingUtil;

import com.app.business.user.QueryUserResponseBean;
import com.app.user.beans.DialogRoomInviteFriendAdapterBean;
import com.blind.date.pan.xin.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DialogRoomInviteFriendAdapter extends BaseQuickAdapter<DialogRoomInviteFriendAdapterBean, BaseViewHolder> {
    public DialogRoomInviteFriendAdapter(List<DialogRoomInviteFriendAdapterBean> list) {
        super(R.layout.item_dialog_room_invite_friend, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DialogRoomInviteFriendAdapterBean dialogRoomInviteFriendAdapterBean) {
        if (dialogRoomInviteFriendAdapterBean == null) return;
        // Rows whose view carries no binding are left unfilled.
        RCRelativeBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
        if (binding == null) return;
        QueryUserResponseBean.Profile profile = dialogRoomInviteFriendAdapterBean.getUserInfo().getProfile();
        binding.secondText.setText(profile.getNick());
        boolean isVip = dialogRoomInviteFriendAdapterBean.getUserInfo().getSecure().isVip();
        // Vertical bars in the summary become ordinary spaces; for example, "25|Beijing" shows as
        // "25 Beijing".
        binding.firstText.setText(UserInfoUtils.getProfileSummary(profile, isVip).replace("|", " "));
        GlideImageEngine.getInstance().loadImage(getContext(), profile.getAvatar().getUrl(), binding.iconImage);
        // indexOf matches by equals; a missing item gives -1, which keeps the divider visible.
        int index = getData().indexOf(dialogRoomInviteFriendAdapterBean);
        binding.dividerView.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        binding.executePendingBindings();
    }

    // Attaches the data binding to the freshly created item view
    @Override
    public void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
