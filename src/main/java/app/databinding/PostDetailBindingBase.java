/*
 * Abstract binding base holding six final view references, a frame, an image and four texts, that
 * a subclass constructor supplies and that are assigned once here. It also carries a mutable
 * viewModel slot of type VipPaymentOptionViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.vip.payment.VipPaymentOptionViewModel;

public abstract class PostDetailBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;

    /**
     * Not final and not set by the constructor, so it stays null until a subclass or caller
     * assigns it.
     */
    public VipPaymentOptionViewModel viewModel;

    public PostDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , ImageView imageView
        , TextView textView
        , TextView textView2
        , TextView textView3
        , TextView textView4
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

}
