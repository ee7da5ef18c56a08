/*
 * Abstract holder for a titled content screen: a title TextView, a FrameLayout for content, left
 * and right ImageViews, and a bottom ConstraintLayout with its TextView. The constructor hands the
 * component, root and field count to ViewDataBinding and copies the six views into final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {

    public final android.widget.TextView titleText;
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.ImageView leftImage;
    public final android.widget.ImageView rightImage;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final android.widget.TextView bottomText;

    /**
     * The two ImageView and the two TextView parameters share a type, so swapping leftImage with
     * rightImage, or titleText with bottomText, compiles and binds the wrong views.
     */
    public ContentBaseBinding(Object bindingComponent, View root, int fieldCount
            , android.widget.TextView titleText
            , android.widget.FrameLayout contentFrame
            , android.widget.ImageView leftImage
            , android.widget.ImageView rightImage
            , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
            , android.widget.TextView bottomText
    ) {
        super(bindingComponent, root, fieldCount);
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
    }

}
