/*
 * Wires a user profile screen to its UserPersonalInfoAVM. It maps fourteen id-bearing views plus
 * the root and a status layout, then copies the view model's listeners and seven observable values
 * (paging data, page status, three visibilities, the call icon and the remark text) into the
 * refresh layout, the status layout and the bottom-bar views. setViewModel, or a change to any
 * observed field, sets bit 0x1 and asks for a rebind. When a view model is present,
 * executeBindings clears the flags and registers each observable in its slot while reading it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.extensions.PageStatusExtKt;
import app.extensions.SmartRefreshExtKt;
import com.app.user.account.ui.personal_info.UserPersonalInfoAVM;
import com.basic.view.page.PageStatusLayout;
import com.blind.date.pan.xin.R;

/**
 * Binds layout user_personal_info_activity: the list with its refresh and page status, and the bottom bar of
 * another user's page (chat, video call, block); each expression is read again when the view
 * model or an observable it reads changes.
 */
public class BasePersonalInfoBindingImpl extends BasePersonalInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 of the bindings array is the root FrameLayout; the ids take slots 1 to 14, and slot
     * 15, the PageStatusLayout, has no id in this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.avatarImage, 2);
        sViewsWithIds.put(R.id.imgGender, 3);
        sViewsWithIds.put(R.id.layoutBottom, 4);
        sViewsWithIds.put(R.id.pageTitle, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.bgImage, 9);
        sViewsWithIds.put(R.id.moreButton, 10);
        sViewsWithIds.put(R.id.chatButton, 11);
        sViewsWithIds.put(R.id.videoCallButton, 12);
        sViewsWithIds.put(R.id.blackButton, 13);
        sViewsWithIds.put(R.id.remarkText, 14);
    }

    private final TextView chatButton;
    private final ImageView videoCallButton;
    private final TextView blackButton;
    private final TextView remarkText;
    /**
     * The status layout that shows the page status and carries the retry listener.
     */
    private final PageStatusLayout mboundView15;
    private long mDirtyFlags = -1;

    public BasePersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root, the 14 mapped views and the status layout at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private BasePersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 local fields match the observable slots 0 to 6 that executeBindings registers.
        super(bindingComponent, root, 7,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[4],
                (com.basic.view.PageTitleLayout) bindings[5],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6],
                (com.basic.view.recycler_view.SuperRecyclerView) bindings[7],
                (TextView) bindings[8],
                (com.basic.view.SuperImageView) bindings[9],
                (ImageView) bindings[10]);
        this.chatButton = (TextView) bindings[11];
        this.videoCallButton = (ImageView) bindings[12];
        this.blackButton = (TextView) bindings[13];
        this.remarkText = (TextView) bindings[14];
        this.mboundView15 = (PageStatusLayout) bindings[15];
        // Its tag is cleared after mapping, as for the root at slot 0, since mapBindings has
        // already used it to find this view.
        this.mboundView15.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. The value is cast to UserPersonalInfoAVM, so any other
        // type throws ClassCastException, while null clears the view model.
        if (app.BR.viewModel == variableId) {
            setViewModel((UserPersonalInfoAVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(UserPersonalInfoAVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that viewModel changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Registers field in slot localFieldId, so a later change to it calls onFieldChange, and
     * returns its current value; a null field drops the slot's registration and yields null.
     */
    private <T> T observe(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    /**
     * Turns a stored visibility into a View constant, with a missing value meaning hidden: null
     * gives View.GONE, while 0 gives View.VISIBLE.
     */
    private static int visibility(Integer value) {
        return value != null ? value : View.GONE;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserPersonalInfoAVM vm = this.mViewModel;
        // With no view model the method returns before touching any view. The views then keep
        // whatever the last view model put in them, and the slots keep their registrations.
        if (dirtyFlags == 0 || vm == null) {
            return;
        }
        SmartRefreshExtKt.setRefreshListener(this.refreshLayout, vm.getRefreshListener());
        SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, vm.getLoadMoreListener());
        SmartRefreshExtKt.applyPagingData(this.refreshLayout, observe(0, vm.getPagingData()));
        PageStatusExtKt.setStatusListener(this.mboundView15, vm.getRetryListener());
        PageStatusExtKt.setStatus(this.mboundView15, observe(6, vm.getPageStatusField()));
        // The bottom bar's visibility comes from slot 1; for example, a null in getNotSelfVisible
        // hides the bar.
        this.layoutBottom.setVisibility(visibility(observe(1, vm.getNotSelfVisible())));
        this.chatButton.setOnClickListener(vm.getChatClick());
        this.videoCallButton.setOnClickListener(vm.getOnClick1v1VideoCall());
        // Slots 2 and 3 both feed the video button, one its visibility and the other its drawable.
        // Because every change shares bit 0x1, either field changing rewrites all the views.
        this.videoCallButton.setVisibility(visibility(observe(2, vm.getVideoEnabled())));
        this.videoCallButton.setImageDrawable(observe(3, vm.getCallIcon()));
        this.blackButton.setOnClickListener(vm.getBlackUserClick());
        this.blackButton.setVisibility(visibility(observe(4, vm.getPullBlackVisible())));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, observe(5, vm.getRemarkText()));
    }
}
