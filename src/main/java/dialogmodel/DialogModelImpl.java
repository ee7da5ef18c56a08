/*
 * Binding for dialog_image with two slots. Slot 0 is the root and slot 1 is the ImageView found by
 * id through sViewsWithIds. With no variables and no expressions there is no dirty state:
 * invalidateAll only requests a rebind, hasPendingBindings is constantly false and executeBindings
 * does nothing.
 */
package dialogmodel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.blind.date.pan.xin.R;

/** Binds layout dialog_image; nothing is bound by expression. */
public class DialogModelImpl extends DialogModel {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the image's id to slot 1 of the bindings array, which is passed to the parent
        // constructor as dialogImage.
        sViewsWithIds.put(R.id.dialogImage, 1);
    }

    public DialogModelImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the slot count: the root plus the one view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
