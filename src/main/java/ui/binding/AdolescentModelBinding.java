/*
 * Abstract data-binding holder for a page with an image, a title bar, a submit button and three
 * text views. The generated subclass passes the located views into the constructor and reads the
 * view model field whenever it refreshes them.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teltarex.entry.AdolescentModelAVM;
import com.basic.view.PageTitleLayout;
import com.noober.background.view.BLTextView;

/**
 * 青少年模式
 */
public abstract class AdolescentModelBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final PageTitleLayout titleBar;
    public final BLTextView submitButton;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    /**
     * Holds the bound view model. AdolescentModelBindingImpl assigns it in setModel and reads it
     * once at the start of each binding pass.
     */
    public AdolescentModelAVM viewModel;
    public AdolescentModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, PageTitleLayout titleBar, BLTextView submitButton
        , TextView textA, TextView textB, TextView textC) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleBar = titleBar;
        this.submitButton = submitButton;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

}
