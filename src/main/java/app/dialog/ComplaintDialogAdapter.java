/*
 * Shows complaint options as list rows. Each row's view gets a data binding once, when its holder
 * is created. convert later fetches that binding, binds the bean and styles the row by whether the
 * bean is checked.
 */
package app.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import binding.ComplaintItemBinding;

import android.graphics.Color;

import androidx.databinding.DataBindingUtil;

import com.blind.date.pan.xin.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mitezo.blind.date.ui.dialog.adapter.bean.DialogComplaintAdapterBean;

import java.util.List;

public class ComplaintDialogAdapter extends BaseQuickAdapter<DialogComplaintAdapterBean, BaseViewHolder> {


    public ComplaintDialogAdapter(List<DialogComplaintAdapterBean> resultsDTOS) {
        super(R.layout.item_dialog_complaint, resultsDTOS);
    }

    @Override
    public void convert(BaseViewHolder helper, final DialogComplaintAdapterBean item) {
        if (item == null) {
            return;
        }
        // Null when the view was never bound in onItemViewHolderCreated; the row is then left as
        // it was.
        ComplaintItemBinding complaintItemBinding = DataBindingUtil.getBinding(helper.itemView);
        if (complaintItemBinding != null) {
            complaintItemBinding.bind(item);

            // Both branches set background and text colour, so a recycled row never keeps the
            // other state's styling.
            if (item.isChecked()) {
                complaintItemBinding.layout.setBackgroundResource(R.drawable.shape_7334ff_stroke_14_corners);
                complaintItemBinding.titleView.setTextColor(Color.parseColor("#7334FF"));
            } else {
                complaintItemBinding.layout.setBackgroundResource(R.drawable.shape_998a8e99_stroke_14_corners);
                complaintItemBinding.titleView.setTextColor(Color.parseColor("#8A8E99"));
            }


            // Applies the bound values now instead of at the next frame.
            complaintItemBinding.executePendingBindings();
        }
    }

    @Override
    public void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

}
