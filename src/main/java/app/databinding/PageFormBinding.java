/*
 * Abstract binding for a page layout with a title layout, a toolbar, a content LinearLayout, a
 * FrameLayout container, an icon, an edit field and an action text view, each fixed once in the
 * constructor. It has no view model field and no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.basic.view.PageTitleLayout;

public abstract class PageFormBinding extends ViewDataBinding {
    public final TextView actionText;
    public final FrameLayout container;
    public final LinearLayout contentLayout;
    public final ImageView iconView;
    public final EditText inputEdit;
    public final PageTitleLayout titleLayout;
    public final RelativeLayout toolbarLayout;

    /**
     * Parameters follow a different order from the fields, so a subclass passes views by position:
     * the edit field first and the action text last.
     */
    public PageFormBinding(Object bindingComponent, View root, int localFieldCount, EditText inputEdit, FrameLayout container, ImageView iconView, LinearLayout contentLayout, PageTitleLayout titleLayout, RelativeLayout toolbarLayout, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.container = container;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleLayout = titleLayout;
        this.toolbarLayout = toolbarLayout;
        this.actionText = actionText;
    }
}
