/*
 * Base binding for the personal info certification layout, exposing its name and ID number fields
 * and the submit button as final views set once by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout simen_activity_personal_info_certification. */
public abstract class BaseHeaderBinding extends ViewDataBinding {
    public final EditText idNumberEditText;
    public final EditText nameEditText;
    public final TextView submitButton;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected BaseHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            EditText idNumberEditText,
            EditText nameEditText,
            TextView submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.idNumberEditText = idNumberEditText;
        this.nameEditText = nameEditText;
        this.submitButton = submitButton;
    }
}
