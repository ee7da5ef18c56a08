/*
 * Declares the view fields and the model slot that a concrete binding of a complaint-detail layout
 * fills. The views come in once through the constructor. The model is set later through the
 * abstract setViewModel and read back through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.app.user.complaint.ComplaintViewModel;

/** The views and variables of layout user_activity_complaint_detail, bound by ComplaintBinding. */
public abstract class ComplaintActivityBinding extends ViewDataBinding {
    public final TextView tvNeedChat;
    public final TextView tvLine0;
    public final TextView tvRvNameTag;
    public final ImageView ivAction;
    public final CheckBox checkBox;
    public final EditText etDescription;
    public final TextView tvContent;
    public final TextView tvItem;
    public final RecyclerView rvAvatar;
    public final TextView clItem;
    public final TextView clItem0;
    public final TextView tvReason;
    public final EditText etContact;
    public final TextView tvItemContent;
    public final TextView tvTitle;
    public final TextView tvSubmit;
    public final View space00;
    /**
     * Null until an implementation stores a model here. It is protected so the implementation can
     * both write it and read it while binding.
     */
    protected ComplaintViewModel viewModel;

    /**
     * The seventeen views arrive in a fixed order that the implementation must match. Several
     * share a type, so swapping two would compile and bind the wrong view.
     */
    protected ComplaintActivityBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvNeedChat,
            TextView tvLine0,
            TextView tvRvNameTag,
            ImageView ivAction,
            CheckBox checkBox,
            EditText etDescription,
            TextView tvContent,
            TextView tvItem,
            RecyclerView rvAvatar,
            TextView clItem,
            TextView clItem0,
            TextView tvReason,
            EditText etContact,
            TextView tvItemContent,
            TextView tvTitle,
            TextView tvSubmit,
            View space00) {
        super(bindingComponent, root, localFieldCount);
        this.tvNeedChat = tvNeedChat;
        this.tvLine0 = tvLine0;
        this.tvRvNameTag = tvRvNameTag;
        this.ivAction = ivAction;
        this.checkBox = checkBox;
        this.etDescription = etDescription;
        this.tvContent = tvContent;
        this.tvItem = tvItem;
        this.rvAvatar = rvAvatar;
        this.clItem = clItem;
        this.clItem0 = clItem0;
        this.tvReason = tvReason;
        this.etContact = etContact;
        this.tvItemContent = tvItemContent;
        this.tvTitle = tvTitle;
        this.tvSubmit = tvSubmit;
        this.space00 = space00;
    }

    /**
     * getViewModel answers whatever an implementation of this stores in viewModel.
     */
    public abstract void setViewModel(ComplaintViewModel viewModel);

    /**
     * Answers the stored reference; it is null before any model is set.
     */
    public ComplaintViewModel getViewModel() {
        return viewModel;
    }
}
