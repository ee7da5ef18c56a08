/*
 * Abstract binding holder for a personal-info screen layout. Its constructor receives views that
 * have already been located and stores each one in a public final field. A concrete subclass finds
 * the views, passes them here, and binds a UserPersonalInfoAVM through the mutable mViewModel
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.user.account.ui.personal_info.UserPersonalInfoAVM;

public abstract class BasePersonalInfoBinding extends ViewDataBinding  {

    public final android.widget.ImageView avatarImage;
    public final com.basic.view.SuperImageView bgImage;
    public final android.widget.ImageView imgGender;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutBottom;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView tvName;
    public final com.basic.view.PageTitleLayout pageTitle;
    /**
     * The constructor never assigns this, so it stays null until set elsewhere, and any code that
     * reads it must allow for null.
     */
    public UserPersonalInfoAVM mViewModel;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final com.basic.view.recycler_view.SuperRecyclerView recyclerView;
    public final android.widget.ImageView moreButton;

    public BasePersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView avatarImage
        , android.widget.ImageView imgGender
        , androidx.appcompat.widget.LinearLayoutCompat layoutBottom
        , com.basic.view.PageTitleLayout pageTitle
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , com.basic.view.recycler_view.SuperRecyclerView recyclerView
        , android.widget.TextView tvName
        , com.basic.view.SuperImageView bgImage
        , android.widget.ImageView moreButton
        ) {
        // The super call gets _localFieldCount, the number of observable fields a subclass tracks.
        // The view arguments arrive in a different order from the field declarations, so match
        // them by name, not by position, when editing.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.imgGender = imgGender;
        this.layoutBottom = layoutBottom;
        this.pageTitle = pageTitle;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvName = tvName;
        this.bgImage = bgImage;
        this.moreButton = moreButton;
    }

}
