/*
 * Exposes the recommend banner layout's Banner and RecyclerView and its one variable, a
 * RoomTwoRecommendListVH. The Impl subclass maps the views and implements setViewModel.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.app.room.list.RoomTwoRecommendListVH;

/** The views and variable of layout room_two_recommend_banner. */
public abstract class RoomTwoRecommendBannerBinding extends ViewDataBinding {
    public final com.youth.banner.Banner banner;
    public final RecyclerView recyclerView;
    /**
     * Written by setViewModel in the Impl subclass, which also marks the binding dirty.
     * getViewModel returns it unchanged and gives null until it is set.
     */
    protected RoomTwoRecommendListVH viewModel;

    protected RoomTwoRecommendBannerBinding(Object bindingComponent, View root, int localFieldCount,
            com.youth.banner.Banner banner,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(RoomTwoRecommendListVH viewModel);

    public RoomTwoRecommendListVH getViewModel() {
        return viewModel;
    }
}
