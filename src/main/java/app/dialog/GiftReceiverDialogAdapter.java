/*
 * Fills gift-receiver rows with an avatar, a role badge, a gender badge and a profile summary.
 * Each row's view gets a data binding once, when its holder is created. convert fetches that
 * binding and sets these views by hand. It then hands the bean to the binding and flushes it at
 * once.
 */
package app.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base.fragment.GlideImageEngine;
import app.databinding2.GiftReceiverBaseBinding;
import app.qrcode.UserInfoUtils;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.room.bean.DialogGiftReceiverAdapterBean;
import com.blind.date.pan.xin.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GiftReceiverDialogAdapter extends BaseQuickAdapter<DialogGiftReceiverAdapterBean, BaseViewHolder> {


    public GiftReceiverDialogAdapter(List<DialogGiftReceiverAdapterBean> resultsDTOS) {
        super(R.layout.item_dialog_gift_receiver, resultsDTOS);
    }

    @Override
    public void convert(BaseViewHolder helper, final DialogGiftReceiverAdapterBean item) {
        if (item == null) {
            return;
        }
        GiftReceiverBaseBinding giftReceiverBaseBinding = DataBindingUtil.getBinding(helper.itemView);
        if (giftReceiverBaseBinding != null) {
            // With no profile the avatar load is skipped, so a recycled row keeps whatever image
            // it showed before.
            if (item.getProfile() != null) {
                GlideImageEngine.getInstance()
                        .loadCenterCropImage(getContext(), item.getProfile().getAvatar().getUrl(), giftReceiverBaseBinding.avatarView);
            }


            int identity = item.getIdentity();
            giftReceiverBaseBinding.countView.setText(item.getIdentityText());
            // Identity 0 and 3 hide the badge, and any other value shows it. For example, identity
            // 1 shows the text with the second background. Identity 3 still gets a background
            // below, but the badge stays hidden.
            giftReceiverBaseBinding.countView.setVisibility((identity == 0 || identity == 3) ? View.GONE : View.VISIBLE);
            if (item.getIdentity() == 3) {
                giftReceiverBaseBinding.countView.setBackgroundResource(R.drawable.shape_f91280_bg_2_corners);
            } else if (item.getIdentity() == 1) {
                giftReceiverBaseBinding.countView.setBackgroundResource(R.drawable.shape_61c0ff_bg_2_corners);
            } else if (item.getIdentity() == 2) {
                giftReceiverBaseBinding.countView.setBackgroundResource(R.drawable.shape_fe6ca8_bg_2_corners);
            }
            // Only gender 2 gets the female styling; any other gender, or a missing profile, falls
            // to the male styling.
            if (item.getProfile() != null && item.getProfile().getGender() == 2) {
                giftReceiverBaseBinding.layoutBottom.setBackgroundResource(R.drawable.shape_fd8db7_bg_oval);
                giftReceiverBaseBinding.badgeView.setImageResource(R.drawable.icon_gender_female);
            } else {
                giftReceiverBaseBinding.layoutBottom.setBackgroundResource(R.drawable.shape_0fd6ff_bg_oval);
                giftReceiverBaseBinding.badgeView.setImageResource(R.drawable.icon_gender_male);
            }

            giftReceiverBaseBinding.timeView.setText(UserInfoUtils.getProfileSummary(item.getProfile(), false));


            // The bean goes to the binding after the manual styling, and executePendingBindings
            // applies its expressions right away.
            giftReceiverBaseBinding.setReceiver(item);
            giftReceiverBaseBinding.executePendingBindings();
        }
    }

    @Override
    public void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        // Creates the binding that convert later looks up with getBinding.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

}
