/*
 * Abstract binding base for a two-party room screen. It holds final references to two
 * RadiusCornerFrameLayoutForSurfaceView containers, four ImageViews and two TextViews arranged
 * around left and right LinearLayouts, two RCRelativeLayouts, and a video ImageView and TextView.
 * The constructor stores each view exactly as passed, and subclasses implement setViewModel to
 * attach a RoomUIVM.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.room.three.RoomUIVM;
import com.mitezo.blind.date.ui.view.RadiusCornerFrameLayoutForSurfaceView;

/**
 * DataBinding类
 */
public abstract class RoomUIBinding extends ViewDataBinding {

    /**
     * Not assigned by the constructor; stays null until set by a subclass or other code.
     */
    public RoomUIVM viewModel;
    /**
     * myFL and targetFL share the same container type, so which one a caller gets depends only on
     * the order of the first two constructor arguments.
     */
    public final RadiusCornerFrameLayoutForSurfaceView myFL;
    public final RadiusCornerFrameLayoutForSurfaceView targetFL;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final TextView textView1;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final TextView textView2;
    /**
     * llLeft and llRight are plain LinearLayouts.
     */
    public final LinearLayout llLeft;
    public final LinearLayout llRight;
    public final RCRelativeLayout giftLivePk1;
    public final RCRelativeLayout giftLivePk2;
    public final ImageView videoImageView;
    public final TextView videoTextView;

    public RoomUIBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RadiusCornerFrameLayoutForSurfaceView myFL
            , RadiusCornerFrameLayoutForSurfaceView targetFL
            , ImageView imageView1
            , ImageView imageView2
            , TextView textView1
            , ImageView imageView3
            , ImageView imageView4
            , TextView textView2
            , LinearLayout llLeft
            , LinearLayout llRight
            , RCRelativeLayout giftLivePk1
            , RCRelativeLayout giftLivePk2
            , ImageView videoImageView
            , TextView videoTextView) {
        // Passes the observable slot count on to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.myFL = myFL;
        this.targetFL = targetFL;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView1 = textView1;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.textView2 = textView2;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.giftLivePk1 = giftLivePk1;
        this.giftLivePk2 = giftLivePk2;
        this.videoImageView = videoImageView;
        // Every view field is final, so the references cannot be swapped after construction.
        this.videoTextView = videoTextView;
    }

    /**
     * The parameter name differs from the field name, but it receives the same RoomUIVM type; what
     * it binds is up to the implementing subclass.
     */
    public abstract void setViewModel(RoomUIVM roomViewModel);
}
