/*
 * Gives the full-screen gift dialog typed access to its two card bindings and its two player
 * views. The implementation's constructor sets all four once from the inflated layout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

import app.databinding2.AvatarCardBase;
import app.databinding2.AvatarItemBinding;

/** The views of the full-screen gift effect: the gift and car cards (included) and the two players. */
public abstract class FullScreenGiftBinding extends ViewDataBinding {
    /**
     * Binding for the gift card; the card's own views are reached through this object rather than
     * by id here.
     */
    public final AvatarItemBinding layoutGiftNormal;

    /**
     * Binding for the car card, reached the same way as the gift card.
     */
    public final AvatarCardBase layoutGiftCar;

    public final SVGAImageView svgaImageView;

    public final FrameLayout wlTextureView;

    protected FullScreenGiftBinding(Object bindingComponent, View root, int localFieldCount,
            AvatarItemBinding layoutGiftNormal, AvatarCardBase layoutGiftCar, SVGAImageView svgaImageView,
            FrameLayout wlTextureView) {
        super(bindingComponent, root, localFieldCount);
        this.layoutGiftNormal = layoutGiftNormal;
        this.layoutGiftCar = layoutGiftCar;
        this.svgaImageView = svgaImageView;
        this.wlTextureView = wlTextureView;
    }
}
