/*
 * Fills the rows of a gift ranking list from GiftReceiveRankAdapterBean items, using data binding
 * on top of BaseQuickAdapter. Each row shows an avatar, nickname, summary, cost and gender badge,
 * and an avatar tap passes the item's user id to an optional GiftRankClickListener.
 */
package app.room.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import databinding.ItemGiftReceiveRankBinding;
import app.base.fragment.GlideImageEngine;
import app.qrcode.UserInfoUtils;

import com.app.business.user.QueryUserResponseBean;
import com.blind.date.pan.xin.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mitezo.blind.date.ui.activity.adapter.bean.GiftReceiveRankAdapterBean;

import java.util.List;

/**
 * <p class="tips">
 *  礼物排行榜列表适配器
 * </p>
 *
 */
public class GiftRankAdapter extends BaseQuickAdapter<GiftReceiveRankAdapterBean, BaseViewHolder> {

    public GiftRankClickListener clickListener;

    public GiftRankAdapter(List<GiftReceiveRankAdapterBean> data) {
        super(R.layout.item_gift_receive_rank, data);
    }

    @Override
    public void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        // 进行绑定
        DataBindingUtil.bind(holder.itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull BaseViewHolder holder, GiftReceiveRankAdapterBean item) {
        if (item == null){
            return;
        }
        // 进行绑定
        ItemGiftReceiveRankBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding != null){
            QueryUserResponseBean.Profile profile = item.getProfile();
            if (profile != null){
                GlideImageEngine.getInstance().loadImage(getContext(), profile.getAvatar().getUrl(), binding.avatar);
                // Admin rows prefix the nickname with the profile's identity text and a full-width
                // colon.
                if (item.isAdmin()) {
                    binding.nickname.setText(profile.getIdentityText() + "：" + profile.getNick());
                }else {
                    binding.nickname.setText(profile.getNick());
                }
                binding.summary.setText(UserInfoUtils.getProfileSummary(profile, false));
                // Cost is shown as a plain decimal number with no unit or formatting.
                binding.costText.setText(String.valueOf(item.getCost()));

                // Any gender that isMaleGender rejects, not only female, gets the female badge
                // styling.
                if (UserInfoUtils.isMaleGender(profile.getGender())) {
                    binding.genderBackground.setBackgroundResource(R.drawable.shape_0fd6ff_bg_oval);
                    binding.genderIcon.setImageResource(R.drawable.icon_gender_male);
                } else {
                    binding.genderBackground.setBackgroundResource(R.drawable.shape_fd8db7_bg_oval);
                    binding.genderIcon.setImageResource(R.drawable.icon_gender_female);
                }

                // The listener is attached on every bind so that a recycled avatar view reports
                // the current row's item.
                binding.avatar.setOnClickListener(view -> onAvatarClicked(item,view));
            }
            // Applies the binding changes now instead of on the next frame, so a recycled row is
            // measured with its new values.
            binding.executePendingBindings();
        }
    }

    private void onAvatarClicked(GiftReceiveRankAdapterBean item,View view) {
        if (clickListener != null) {
            // The id comes from the item itself, not from its profile, and a missing listener
            // makes the tap do nothing.
            clickListener.onUserSelected(item.getUserId());
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setClickListener(GiftRankClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface GiftRankClickListener {
        void onUserSelected(String userId);
    }
}
