/*
 * Abstract holder for a two-avatar layout: an ImageView, a FrameLayout and a name TextView for
 * each side, a successText TextView and one extra plain View. The constructor passes the
 * component, root and field count to ViewDataBinding, then stores all eight views in final fields
 * by position.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CoupleAvatarBaseBinding extends ViewDataBinding {

    public final android.widget.ImageView maleAvatar;
    public final android.widget.ImageView femaleAvatar;
    public final android.widget.FrameLayout maleAvatarFrame;
    public final android.widget.TextView maleName;
    public final android.widget.TextView femaleName;
    public final android.widget.TextView successText;
    public final android.widget.FrameLayout femaleAvatarFrame;

    /**
     * Same-typed parameters sit next to each other: two ImageViews, then three TextViews. Here the
     * order alone decides which view becomes maleName, femaleName or successText. The FrameLayouts
     * are split, with maleAvatarFrame third and femaleAvatarFrame seventh.
     */
    public CoupleAvatarBaseBinding(Object bindingComponent, View root, int fieldCount
            , android.widget.ImageView maleAvatar
            , android.widget.ImageView femaleAvatar
            , android.widget.FrameLayout maleAvatarFrame
            , android.widget.TextView maleName
            , android.widget.TextView femaleName
            , android.widget.TextView successText
            , android.widget.FrameLayout femaleAvatarFrame
            , android.view.View view
    ) {
        super(bindingComponent, root, fieldCount);
        this.maleAvatar = maleAvatar;
        this.femaleAvatar = femaleAvatar;
        this.maleAvatarFrame = maleAvatarFrame;
        this.maleName = maleName;
        this.femaleName = femaleName;
        this.successText = successText;
        this.femaleAvatarFrame = femaleAvatarFrame;
        this.view = view;
    }

    public final android.view.View view;

}
