/*
 * Abstract data binding holder for a record screen: a cover image, a refresh layout, a record
 * recycler view, a constraint root layout, a title text and two background views. The constructor
 * initialises ViewDataBinding first, as Java requires, then stores each view once.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.room.turntable.record.TurntableRecordVM;

public abstract class TurntableRecordBinding extends ViewDataBinding {
  public final com.basic.view.SuperImageView ivCover;
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
  public final com.basic.view.recycler_view.SuperRecyclerView recordList;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final TextView titleText;
  public final com.noober.background.view.BLView recordPanel;
  public final com.noober.background.view.BLView recordFooter;
  /**
   * recordVm is the only field the constructor does not set, and it stays null until assigned.
   */
  public TurntableRecordVM recordVm;

  public TurntableRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.basic.view.SuperImageView ivCover, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      com.basic.view.recycler_view.SuperRecyclerView recordList,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout, TextView titleText,
      com.noober.background.view.BLView recordPanel, com.noober.background.view.BLView recordFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.refreshLayout = refreshLayout;
    this.recordList = recordList;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.recordPanel = recordPanel;
    this.recordFooter = recordFooter;
  }

}
