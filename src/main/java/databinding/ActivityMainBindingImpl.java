/*
 * Maps the activity_main layout's 26 id views into binding slots 1 to 26, puts the root
 * ConstraintLayout in slot 0 and hands all 27 to MainActivityBinding's fields. Its one variable,
 * the MainVM, is stored and marks the binding dirty, but executeBindings only clears the flags, so
 * setting it changes no view. Bit 0x1 marks a new view model and 0x2 a full invalidation.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.databinding2.MainActivityBinding;
import com.app.business.view.CustomNoTouchViewPager;
import com.blind.date.pan.xin.R;
import com.mitezo.blind.date.ui.activity.mainactivity.MainVM;

/** Binds layout activity_main to MainActivityBinding: its views by id; the variable only rebinds, no expression reads it. */
public class ActivityMainBindingImpl extends MainActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id's slot number must equal its position in the super call below, because
        // mapBindings puts the view found for an id into that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 1);
        sViewsWithIds.put(R.id.flContent, 2);
        sViewsWithIds.put(R.id.ivTabOne, 3);
        sViewsWithIds.put(R.id.ivTabTwo, 4);
        sViewsWithIds.put(R.id.ivTabThree, 5);
        sViewsWithIds.put(R.id.ivTabFour, 6);
        sViewsWithIds.put(R.id.ivTabFive, 7);
        sViewsWithIds.put(R.id.ivTabSix, 8);
        sViewsWithIds.put(R.id.llTabOne, 9);
        sViewsWithIds.put(R.id.llTabTwo, 10);
        sViewsWithIds.put(R.id.llTabThree, 11);
        sViewsWithIds.put(R.id.llTabFour, 12);
        sViewsWithIds.put(R.id.llTabFive, 13);
        sViewsWithIds.put(R.id.tvTabOne, 14);
        sViewsWithIds.put(R.id.tvTabTwo, 15);
        sViewsWithIds.put(R.id.tvTabThree, 16);
        sViewsWithIds.put(R.id.tvTabFour, 17);
        sViewsWithIds.put(R.id.tvTabFive, 18);
        sViewsWithIds.put(R.id.tvTabSix, 19);
        sViewsWithIds.put(R.id.tvTabSeven, 20);
        sViewsWithIds.put(R.id.viewPager, 21);
        sViewsWithIds.put(R.id.ivMenu, 22);
        sViewsWithIds.put(R.id.clHeader, 23);
        sViewsWithIds.put(R.id.tvHeader, 24);
        sViewsWithIds.put(R.id.llBottom, 25);
        sViewsWithIds.put(R.id.viewDivider, 26);
    }

    /**
     * Starts with all bits set, so the binding counts as pending until invalidateAll in the
     * constructor sets 0x2 and the first rebind clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 slots: the root at 0 plus the 26 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows its slot's view type; a layout view of another class under the same id
        // throws ClassCastException here.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[1],
                (FrameLayout) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (CustomNoTouchViewPager) bindings[21],
                (AppCompatImageView) bindings[22],
                (ConstraintLayout) bindings[23],
                (TextView) bindings[24],
                (LinearLayout) bindings[25],
                (View) bindings[26]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Marks the root view with this binding after its layout tag was cleared just above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any flags, so a pending 0x1 is folded into the full rebind.
            mDirtyFlags = 0x2L;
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
        // Only the viewModel id is taken, and its value must be a MainVM or null or the cast
        // throws; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((MainVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(MainVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear of the viewModel change before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expression reads the view model, so a rebind only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
}
