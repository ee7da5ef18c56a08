/*
 * Declares the crash screen's restart button and error-details text as public final fields, set
 * once through the constructor.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout customactivityoncrash_default_error_activity. */
public abstract class ErrorActivityBinding extends ViewDataBinding {
    public final Button restartButton;
    public final TextView errorDetailsView;

    /**
     * The order of the two view arguments must match the subclass's id table, slots 1 and 2.
     */
    protected ErrorActivityBinding(Object bindingComponent, View root, int localFieldCount,
            Button restartButton,
            TextView errorDetailsView) {
        super(bindingComponent, root, localFieldCount);
        this.restartButton = restartButton;
        this.errorDetailsView = errorDetailsView;
    }
}
