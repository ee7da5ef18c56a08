/*
 * Abstract binding base that holds a FrameLayout for content and a PageTitleLayout, both passed in
 * by a subclass and kept final. It binds no variables itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.basic.view.PageTitleLayout;

public abstract class PageTitleBinding2 extends ViewDataBinding {

    public final FrameLayout contentFrame;

    public final PageTitleLayout titleLayout;


    public PageTitleBinding2(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame, PageTitleLayout titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.titleLayout = titleLayout;
    }
}
