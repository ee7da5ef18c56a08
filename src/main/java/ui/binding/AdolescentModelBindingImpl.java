/*
 * Binds an AdolescentModelAVM to the page's views: five observable fields drive two visibilities
 * and three texts, and two click listeners go to the title bar and the submit button. mDirtyFlags
 * is the shared state: field callbacks, setModel and invalidateAll set bits under the object lock,
 * and executeBindings takes and clears them in one step. Each view update is guarded by a mask
 * that combines its own field bit with the model bit 0x20 and the full-refresh bit 0x40, so a
 * single field change rewrites only its own view. The registrations made during a pass decide
 * which later changes reach onFieldChange.
 */
package ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import pager.PageTitleLayoutKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.extensions.ViewExtKt;
import app.spans.SingleClickListener;

import app.BR;
import app.R;

/**
 * 青少年模式
 */
public class AdolescentModelBindingImpl extends AdolescentModelBinding  {

    public static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only textA is located by id; the other bound views are found through their binding tags.
        // Slot 7 is the index the second constructor reads for textA.
        sViewsWithIds.put(R.id.modelTextA, 7);
    }
    public final  ConstraintLayout rootLayout;
    public final  ImageView avatarView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x40
     * before any pass runs.
     */
    public  long mDirtyFlags = -1;

    public AdolescentModelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates eight slots, indices 0 to 7, which the constructor below casts into typed
        // views. Slot 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AdolescentModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 5 gives registration slots 0 to 4, one for each observable field
        // read in executeBindings. textA comes from the id-mapped slot 7 and is never written by a
        // binding pass.
        super(bindingComponent, root, 5, (android.widget.ImageView) bindings[2], (com.basic.view.PageTitleLayout) bindings[1], (com.noober.background.view.BLTextView) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6]);
        // Clears the tags mapBindings used to find these views. textA is left out because it was
        // located by id.
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[3];
        this.avatarView.setTag(null);
        this.titleBar.setTag(null);
        this.submitButton.setTag(null);
        this.textB.setTag(null);
        this.textC.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view is filled from the model before any field
        // changes.
        invalidateAll();
    }

    /**
     * Sets only flag 6 (0x40), which every mask in executeBindings includes, so the next pass rewrites
     * all views. Plain assignment drops partial bits because the full refresh covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True whenever any bit is set, including when only the model bit is set after
                // setModel.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so slot 0
        // carries the field from getStatusText and slot 4 the field from getActionText. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCountField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelStateField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelHintField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelNameField(ObservableField<String> ModelNameField, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set reports, marks the field
        // dirty. Any other property id returns false and triggers no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelCountField(ObservableField<Integer> ModelCountField, int fieldId) {
        // Same pattern with bit 0x2, which later selects only the avatarView visibility update.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTitleField(ObservableField<String> ModelTitleField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelStateField(ObservableField<Integer> ModelStateField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelHintField(ObservableField<String> ModelHintField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock. A change that arrives while views
            // are being written then sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModelHintFieldGet = null;
        java.lang.String ModelNameFieldGet = null;
        java.lang.String ModelTitleFieldGet = null;
        int ModelStateFieldGet = 0;
        int ModelCountFieldGet = 0;
        // Read once into a local so every step of this pass uses the same model, even if setModel
        // replaces it mid-pass.
        com.teltarex.entry.AdolescentModelAVM model = viewModel;
        SingleClickListener modelBackClick = null;
        SingleClickListener modelSubmitClick = null;
        androidx.databinding.ObservableField<java.lang.String> modelModelNameField = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelModelCountField = null;
        androidx.databinding.ObservableField<java.lang.String> modelModelTitleField = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelModelStateField = null;
        androidx.databinding.ObservableField<java.lang.String> modelModelHintField = null;
        // 0x7f covers bits 0 to 6. When none is set, every value keeps its default, and every view
        // block below is skipped too because each of their masks lies inside 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Listeners are reloaded only for a new model or a full refresh, never for a field
            // change.
            if (((dirtyFlags & 0x60L) != 0)) {

                    if (model != null) {
                        modelBackClick = model.getExitClickListener();
                        modelSubmitClick = model.getOpenClickListener();
                    }
            }
            // Example: after only the status text changes, dirtyFlags is 0x1. Mask 0x61 matches,
            // so this block alone rereads the field, and only textB is rewritten below.
            if (((dirtyFlags & 0x61L) != 0)) {
                    if (model != null) {
                        modelModelNameField = model.getStatusText();
                    }
                    // Called even when the field is null, so slot 0 drops any observable left from
                    // a previous model. Afterwards, changes from the new field reach onFieldChange
                    // with id 0.
                    updateRegistration(0, modelModelNameField);


                    if (modelModelNameField != null) {
                        ModelNameFieldGet = modelModelNameField.get();
                    }
            }
            if (((dirtyFlags & 0x62L) != 0)) {
                    if (model != null) {
                        modelModelCountField = model.getCloseVisibility();
                    }
                    updateRegistration(1, modelModelCountField);


                    // safeUnbox turns a null field or null value into 0, which is View.VISIBLE, so
                    // avatarView shows when the model supplies no value.
                    ModelCountFieldGet = ViewDataBinding.safeUnbox(modelModelCountField != null ? modelModelCountField.get() : null);
            }
            if (((dirtyFlags & 0x64L) != 0)) {
                    if (model != null) {
                        modelModelTitleField = model.getUserIdText();
                    }
                    updateRegistration(2, modelModelTitleField);


                    if (modelModelTitleField != null) {
                        ModelTitleFieldGet = modelModelTitleField.get();
                    }
            }
            if (((dirtyFlags & 0x68L) != 0)) {
                    if (model != null) {
                        modelModelStateField = model.getOpenVisibility();
                    }
                    updateRegistration(3, modelModelStateField);


                    // Same unboxing as above, so a missing state value leaves imageView visible.
                    ModelStateFieldGet = ViewDataBinding.safeUnbox(modelModelStateField != null ? modelModelStateField.get() : null);
            }
            if (((dirtyFlags & 0x70L) != 0)) {
                    if (model != null) {
                        modelModelHintField = model.getActionText();
                    }
                    updateRegistration(4, modelModelHintField);


                    if (modelModelHintField != null) {
                        ModelHintFieldGet = modelModelHintField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // The value goes to setVisibility unchanged, so the field must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.imageView.setVisibility(ModelStateFieldGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.avatarView.setVisibility(ModelCountFieldGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Both listeners are null when the model is null.
            PageTitleLayoutKt.setOnBackClick(this.titleBar, modelBackClick);
            ViewExtKt.setOnClickAction(this.submitButton, modelSubmitClick);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The submit button's label comes from getActionText and is replaced on every pass
            // that matches 0x70.
            TextViewBindingAdapter.setText(this.submitButton, ModelHintFieldGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.textB, ModelNameFieldGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.textC, ModelTitleFieldGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false and the value is ignored. A value
        // of the wrong type throws ClassCastException.
        if (BR.model == variableId) {
            setModel((com.teltarex.entry.AdolescentModelAVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setModel(com.teltarex.entry.AdolescentModelAVM Model) {
        this.viewModel = Model;
        synchronized(this) {
            // Bit 0x20 lies in every view mask, so the next pass rereads all fields and listeners
            // from the new model. A null model leaves the texts null, the visibilities at 0 and
            // the listeners null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    	

	/* flag mapping
        flag 0 (0x1L): model.getStatusText()
        flag 1 (0x2L): model.getCloseVisibility()
        flag 2 (0x4L): model.getUserIdText()
        flag 3 (0x8L): model.getOpenVisibility()
        flag 4 (0x10L): model.getActionText()
        flag 5 (0x20L): model
        flag 6 (0x40L): null
	flag mapping end*/

}
