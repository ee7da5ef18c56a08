/*
 * Looks up nineteen views of a form layout by id and passes them to the superclass in slot order.
 * The views are a content edit text, seven images, a tag layout, two relative layouts and eight
 * text views. The layout declares no variables and observes no fields, so every bind pass only
 * clears the pending flag. Callers fill the views directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout fragment_register_basicinfo (registration's gender, nickname, age and hometown step): its views by id. */
public class PostEditBindingImpl extends PostEditBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the casts in the private constructor. The id in slot 2
        // becomes the first ImageView argument, and so on up to slot 19. A mismatch surfaces as a
        // ClassCastException at inflation.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentEdit, 1);
        sViewsWithIds.put(R.id.imageOne, 2);
        sViewsWithIds.put(R.id.imageTwo, 3);
        sViewsWithIds.put(R.id.imageThree, 4);
        sViewsWithIds.put(R.id.imageFour, 5);
        sViewsWithIds.put(R.id.imageFive, 6);
        sViewsWithIds.put(R.id.tagLayout, 7);
        sViewsWithIds.put(R.id.layoutOne, 8);
        sViewsWithIds.put(R.id.layoutTwo, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.imageSix, 11);
        sViewsWithIds.put(R.id.subtitleText, 12);
        sViewsWithIds.put(R.id.imageSeven, 13);
        sViewsWithIds.put(R.id.countText, 14);
        sViewsWithIds.put(R.id.hintText, 15);
        sViewsWithIds.put(R.id.tipText, 16);
        sViewsWithIds.put(R.id.ageText, 17);
        sViewsWithIds.put(R.id.hometownText, 18);
        sViewsWithIds.put(R.id.submitButton, 19);
    }

    private long mDirtyFlags = -1;

    public PostEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 slots: the root in slot 0 plus the nineteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PostEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because this layout holds no observable and needs no listener slots.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
        );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the library can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending bind. With no expressions, the scheduled pass does nothing except
            // reset this flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is rejected with false, since nothing on this layout reads a variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered in this class, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
