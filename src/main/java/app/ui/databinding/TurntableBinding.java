/*
 * Abstract base for a turntable screen binding that stores its views: two layouts, seven prize
 * images, a count text, a lottery start view, the turntable view, two dividers and three nested
 * TextPairBinding slots, plus a TurntableVM slot that a subclass fills.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.room.turntable.TurntableVM;
import com.app.room.turntable.view.LotteryStartView;
import com.app.room.turntable.view.TurntableView;
import com.noober.background.view.BLConstraintLayout;

public abstract class TurntableBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final BLConstraintLayout contentLayout;
    public final ImageView ivPrize1;
    public final ImageView ivPrize2;
    public final TextView tvCount;
    public final ImageView ivPrize3;
    public final ImageView ivPrize4;
    public final ImageView ivPrize5;
    public final LotteryStartView lotteryStartView;
    public final TurntableView turntableView;
    public final View divider2;
    public final View divider1;
    /**
     * The three slot fields hold TextPairBinding objects rather than views, so the views inside
     * each slot are reached through that binding.
     */
    public final TextPairBinding slotView1;
    public final TextPairBinding slotView2;
    public final TextPairBinding slotView3;
    public final ImageView ivPrize6;
    public final ImageView ivPrize7;

    public TurntableVM viewModel;

    /**
     * Constructor order differs from field order: prizes 1 to 7 come together, then the slots, and
     * divider1 precedes divider2. With seven ImageView, three TextPairBinding and two View
     * parameters of matching types, a subclass passing them out of order still compiles.
     */
    public TurntableBinding(Object bindingComponent, View root, int localFieldId,
        ConstraintLayout rootLayout, BLConstraintLayout contentLayout, ImageView ivPrize1, ImageView ivPrize2,
        ImageView ivPrize3, ImageView ivPrize4, ImageView ivPrize5, ImageView ivPrize6, ImageView ivPrize7,
        LotteryStartView lotteryStartView, TextPairBinding slotView1, TextPairBinding slotView2, TextPairBinding slotView3,
        TurntableView turntableView, TextView tvCount, View divider1, View divider2) {
        super(bindingComponent, root, localFieldId);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.ivPrize1 = ivPrize1;
        this.ivPrize2 = ivPrize2;
        this.ivPrize3 = ivPrize3;
        this.ivPrize4 = ivPrize4;
        this.ivPrize5 = ivPrize5;
        this.ivPrize6 = ivPrize6;
        this.ivPrize7 = ivPrize7;
        this.lotteryStartView = lotteryStartView;
        this.slotView1 = slotView1;
        this.slotView2 = slotView2;
        this.slotView3 = slotView3;
        this.turntableView = turntableView;
        this.tvCount = tvCount;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }
}
