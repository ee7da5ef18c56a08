package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.basic.view.PageTitleLayout;

/**
 * Pairs a title layout with the frame below it. Both views are fixed once constructed.
 */
public abstract class PageTitleBinding2 extends ViewDataBinding {

    public final FrameLayout contentFrame;

    public final PageTitleLayout titleLayout;


    public PageTitleBinding2(Object obj, View view, int i, FrameLayout frame, PageTitleLayout pageTitleLayout) {
        super(obj, view, i);
        this.contentFrame = frame;
        this.titleLayout = pageTitleLayout;
    }
}
