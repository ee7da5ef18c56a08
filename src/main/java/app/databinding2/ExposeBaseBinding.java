/*
 * Keeps twelve views of one form layout as public final fields. These are seven RadioButtons, an
 * EditText with its LinearLayout, a RecyclerView, a submit TextView and a title bar typed as
 * HeaderViewModel. The constructor hands the binding component, root and field count to
 * ViewDataBinding, then assigns each field once. No variable or binding code is declared, so any
 * listeners or state on these views are set elsewhere.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import header.HeaderViewModel;

/** The views of layout activity_expose, bound by ExposeActivityBinding. */
public abstract class ExposeBaseBinding extends ViewDataBinding {
    public final EditText exposeEtOther;
    public final LinearLayout exposeOtherLayout;
    public final RadioButton exposeRbAd;
    public final RadioButton exposeRbDefraud;
    public final RadioButton exposeRbInsult;
    public final RadioButton exposeRbOther;
    public final RadioButton exposeRbPolitical;
    public final RadioButton exposeRbSexy;
    public final RadioButton exposeRbTort;
    public final RecyclerView exposeRecyclerView;
    /**
     * Typed as HeaderViewModel rather than as a View, so a subclass passes an object of that type
     * for the title bar.
     */
    public final HeaderViewModel exposeTitleBar;
    public final TextView exposeSubmitButton;

    /**
     * The seven RadioButton parameters share one type. Their order must match the field order, or
     * a subclass would wire each option to the wrong field without any compile error.
     */
    protected ExposeBaseBinding(Object bindingComponent, View root, int localFieldCount,
            EditText exposeEtOther,
            LinearLayout exposeOtherLayout,
            RadioButton exposeRbAd,
            RadioButton exposeRbDefraud,
            RadioButton exposeRbInsult,
            RadioButton exposeRbOther,
            RadioButton exposeRbPolitical,
            RadioButton exposeRbSexy,
            RadioButton exposeRbTort,
            RecyclerView exposeRecyclerView,
            HeaderViewModel exposeTitleBar,
            TextView exposeSubmitButton) {
        super(bindingComponent, root, localFieldCount);
        this.exposeEtOther = exposeEtOther;
        this.exposeOtherLayout = exposeOtherLayout;
        this.exposeRbAd = exposeRbAd;
        this.exposeRbDefraud = exposeRbDefraud;
        this.exposeRbInsult = exposeRbInsult;
        this.exposeRbOther = exposeRbOther;
        this.exposeRbPolitical = exposeRbPolitical;
        this.exposeRbSexy = exposeRbSexy;
        this.exposeRbTort = exposeRbTort;
        this.exposeRecyclerView = exposeRecyclerView;
        this.exposeTitleBar = exposeTitleBar;
        this.exposeSubmitButton = exposeSubmitButton;
    }
}
