/*
 * Abstract holder for the withdraw record screen: back and close images, a SmartRefreshLayout
 * around a SuperRecyclerView list, and a status bar spacer, stored as final fields by the
 * constructor. It also has open slots for the view model and the host screen.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.app.user.wallet.withdraw.record.WithdrawRecordActivity;
import com.app.user.wallet.withdraw.record.WithdrawRecordViewModel;
import com.basic.view.StatusBarHolderView;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class WithdrawRecordBinding2 extends ViewDataBinding {
    public final ImageView backImage;
    public final ImageView closeImage;
    public final SmartRefreshLayout refreshLayout;
    public final SuperRecyclerView recordList;
    /**
     * Neither this nor hostActivity is set by the constructor; both stay null until assigned.
     */
    public WithdrawRecordViewModel viewModel;
    /** The screen, for the back button of the layout. */
    public WithdrawRecordActivity hostActivity;
    public final StatusBarHolderView statusBarHolder;


    public WithdrawRecordBinding2(Object bindingComponent, View root, int localFieldCount, ImageView backImage, ImageView closeImage, SmartRefreshLayout refreshLayout, SuperRecyclerView recordList, StatusBarHolderView statusBarHolder) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.refreshLayout = refreshLayout;
        this.recordList = recordList;
        this.statusBarHolder = statusBarHolder;
    }
}
