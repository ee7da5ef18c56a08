/*
 * Abstract binding base that holds six FrameLayouts and their ConstraintLayout root as final
 * fields, each assigned once from the constructor. Subclasses supply the views and their local
 * field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameGridBinding extends ViewDataBinding {

    public FrameGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout frame1,FrameLayout frame2,FrameLayout frame3, FrameLayout frame4,FrameLayout frame5,FrameLayout frame6,
                               ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.frame4 = frame4;
        this.frame5 = frame5;
        this.frame6 = frame6;
        this.rootLayout = rootLayout;
    }

    /**
     * frame1 to frame6 follow the constructor's argument order, so a subclass that passes views in
     * another order swaps them silently.
     */
    public final FrameLayout frame1;
    public final FrameLayout frame2;
    public final FrameLayout frame3;
    public final FrameLayout frame4;
    public final FrameLayout frame5;
    public final FrameLayout frame6;
    public final ConstraintLayout rootLayout;
}
