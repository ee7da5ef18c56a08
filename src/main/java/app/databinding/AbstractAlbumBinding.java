/*
 * Holds the album page's container, title bar, list and tip text, plus the UserImageAlbumVM they
 * show, for a data-binding subclass. The constructor takes views already found in the inflated
 * layout and keeps them in public final fields, while the subclass's setVm stores the view model
 * in vm and schedules the rebind that reads it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.user.account.ui.personal_info.album.UserImageAlbumVM;
import com.basic.view.PageTitleLayout;
import com.basic.view.recycler_view.SuperRecyclerView;

/** The views and variables of layout user_image_album_activity, bound by UserImageAlbumBinding. */
public abstract class AbstractAlbumBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final PageTitleLayout titleLayout;
    public final SuperRecyclerView recyclerView;
    public final TextView tipText;
    protected UserImageAlbumVM vm;

    protected AbstractAlbumBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout container,
            PageTitleLayout titleLayout,
            SuperRecyclerView recyclerView,
            TextView tipText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
        this.tipText = tipText;
    }

    public abstract void setVm(UserImageAlbumVM vm);

    /**
     * Returns the view model last passed to setVm, or null before any call.
     */
    public UserImageAlbumVM getVm() {
        return vm;
    }
}
