/*
 * Binds the contact item layout: a root constraint layout, a title, a subtitle and an avatar, with
 * no variables and no observed fields. The two-argument constructor maps the views once and passes
 * the avatar and the two text views to the superclass. After that, setVariable, onFieldChange and
 * executeBindings only report or clear the dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.basic.view.SuperImageView;

import res.Ids;

public class ContactItemBinding extends TitleImageBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        VIEW_ID_MAP.put(Ids.subtitle_text, 1);

        VIEW_ID_MAP.put(Ids.title_text, 2);

        VIEW_ID_MAP.put(Ids.avatar_image, 3);
    }

    public ContactItemBinding(DataBindingComponent bindingComponent, View root) {

        // mapBindings fills a four-slot array; the three ids in VIEW_ID_MAP land in slots 1 to 3,
        // and slot 0 is read back as the root layout below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    public ContactItemBinding( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SuperImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns true for any variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the bit set by invalidateAll and writes no views, so hasPendingBindings turns
        // false after one pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
