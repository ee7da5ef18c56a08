package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout layout_room_three_bottom. */
public abstract class LayoutRoomThreeBottomBinding extends ViewDataBinding {
    public final android.widget.ImageView ivGame;

    protected LayoutRoomThreeBottomBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivGame) {
        super(bindingComponent, root, localFieldCount);
        this.ivGame = ivGame;
    }
}
