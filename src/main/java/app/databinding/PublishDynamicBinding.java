/*
 * Declares the binding base for a screen with a text input, an image, a PageTitleLayout header and
 * a SuperRecyclerView list. The constructor forwards its first three arguments to ViewDataBinding
 * and keeps the four views as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.app.user.dynamic.ui.publish.PublishDynamicAVM;
import com.basic.view.PageTitleLayout;
import com.basic.view.recycler_view.SuperRecyclerView;

public abstract class PublishDynamicBinding extends ViewDataBinding {
    public final EditText editText;
    public final ImageView imageView;
    public final PageTitleLayout titleLayout;
    public final SuperRecyclerView recyclerView;
    /**
     * Holds the PublishDynamicAVM; the constructor does not set it, so it starts null.
     */
    public PublishDynamicAVM mViewModel;

    public PublishDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    EditText editText, ImageView imageView, PageTitleLayout titleLayout,
                                    SuperRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.imageView = imageView;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
    }
}
