package evaluation;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.chat.message2.LayoutIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import databinding.EvaluationItemBinding;
import util.DensityUtil;

import com.app.room.bean.DialogEvaluationAdapterBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 评价等级Adapter
 */
public class EvaluationAdapter extends BaseQuickAdapter<DialogEvaluationAdapterBean, BaseViewHolder> {
    public EvaluationAdapter(List<DialogEvaluationAdapterBean> items) {
        super(LayoutIds.evaluationItem, items);
    }

    @Override
    public void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        // Binds once per holder, so the bind call in convert gets a binding for this view.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DialogEvaluationAdapterBean item) {
        if (item == null) {
            return;
        }
        // If no binding is found, the row is left unchanged.
        EvaluationItemBinding binding = DataBindingUtil.bind(helper.itemView);
        if (binding != null) {
            binding.ivIcon.setImageResource(item.getResultDrawableRes());
            binding.setItem(item);
            ViewGroup.MarginLayoutParams llp = (ViewGroup.MarginLayoutParams) binding.ivIcon.getLayoutParams();
            // Both branches set every size, margin and text style because recycled views keep the
            // previous item's values. For a checked item, the icon grows by 10dp (60 to 70) while
            // its bottom margin shrinks by 6dp (13 to 7).
            if (item.isChecked()) {
                llp.height = llp.width = DensityUtil.toPx(binding.tvName.getContext(), 70.0F);
                llp.bottomMargin = DensityUtil.toPx(binding.tvName.getContext(), 7.0F);
                binding.tvName.setTextSize(15);
                binding.tvName.setTypeface(null, Typeface.BOLD);
                binding.tvName.setTextColor(Color.parseColor("#2E2F33"));
            } else {
                llp.height = llp.width = DensityUtil.toPx(binding.tvName.getContext(), 60.0F);
                llp.bottomMargin = DensityUtil.toPx(binding.tvName.getContext(), 13.0F);
                binding.tvName.setTextSize(13);
                binding.tvName.setTypeface(null, Typeface.NORMAL);
                binding.tvName.setTextColor(Color.parseColor("#8A8E99"));
            }
            // Reassigning the params requests a new layout, so the size change takes effect.
            binding.ivIcon.setLayoutParams(llp);
            // Applies setItem right away, so a recycled row doesn't show the old item for a frame.
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
