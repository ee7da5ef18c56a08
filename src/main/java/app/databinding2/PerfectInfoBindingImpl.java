/*
 * Connects a profile-completion form to PerfectInfoViewModel in both directions. setModel stores
 * the model, and executeBindings reads the age, name and hometown LiveData and writes their values
 * into three views. nameCallback writes edits of the name field back into the name LiveData. The
 * three LiveData are watched as local fields 0 to 2, each with its own dirty bit; 0x8 marks a new
 * model and 0x10 a full rebind. A click on the hint text goes through clickListener to onClick,
 * which calls save on the current model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.app.main.home.PerfectInfoViewModel;
import com.blind.date.pan.xin.R;

public class PerfectInfoBindingImpl extends PerfectInfoBinding implements callback.ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 5 to 18, after the root and the four bound views.
        sViewsWithIds.put(R.id.close_img, 5);
        sViewsWithIds.put(R.id.title1, 6);
        sViewsWithIds.put(R.id.title2, 7);
        sViewsWithIds.put(R.id.name_front, 8);
        sViewsWithIds.put(R.id.clear_name_img, 9);
        sViewsWithIds.put(R.id.name_line, 10);
        sViewsWithIds.put(R.id.age_front, 11);
        sViewsWithIds.put(R.id.age_arrow_img, 12);
        sViewsWithIds.put(R.id.age_line, 13);
        sViewsWithIds.put(R.id.city_front, 14);
        sViewsWithIds.put(R.id.city_arrow_img, 15);
        sViewsWithIds.put(R.id.city_line, 16);
        sViewsWithIds.put(R.id.age_view, 17);
        sViewsWithIds.put(R.id.city_view, 18);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final app.spans.SingleClickListener clickListener;
    /**
     * Runs when the edit text's content changes. It reads the text as a String and stores it in
     * the model's name LiveData, and does nothing when the model or that LiveData is null. The
     * resulting rebind writes the same text back, which the text adapter leaves alone because it
     * is unchanged.
     */
    public InverseBindingListener nameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getName()
            String textLive = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            // viewModel
            PerfectInfoViewModel viewModel = PerfectInfoBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getName()
            androidx.lifecycle.MutableLiveData<String> viewModelName = null;
            // viewModel.getName() != null
            boolean viewModelNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // setValue triggers onChangeNameLive through the LiveData registration,
                    // setting bit 0x2.
                    viewModelName.setValue(textLive);
                }
            }
        }
    };

    public PerfectInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at 0, the four bound views at 1 to 4 and fourteen id-only views
        // at 5 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public PerfectInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, for the age, name and hometown LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Only the views with bound expressions, plus the root, are reached through binding tags,
        // so only their tags are cleared.
        this.ageText.setTag(null);
        this.cityText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputEdit.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new callback.ClickCallback(this, 1);
        // Runs after clickListener is created, so the first pass, which attaches that listener to
        // hintText, does not pass null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings (0x19, 0x1a, 0x1c, 0x10), so the next
                // pass sets every text and also attaches the watcher and click action.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is taken; any other id returns false.
        if (15 == variableId) {
            setModel((PerfectInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable PerfectInfoViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            // 0x8 is in the three LiveData masks but not in 0x10. A new model therefore re-reads
            // and re-registers age, name and hometown, but does not attach the watcher or click
            // action again.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registration order in executeBindings: 0 age, 1 name, 2
        // hometown.
        switch (localFieldId) {
            case 0 :
                return onChangeAgeLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNameLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCityLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNameLive(androidx.lifecycle.MutableLiveData<java.lang.String> NameLive, int fieldId) {
        // A fieldId of 0 means the value changed. Bit 0x2 reruns only the name branch, through
        // mask 0x1a.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAgeLive(androidx.lifecycle.MutableLiveData<java.lang.String> AgeLive, int fieldId) {
        // Bit 0x1 reruns only the age branch, through mask 0x19.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCityLive(androidx.lifecycle.MutableLiveData<java.lang.String> CityLive, int fieldId) {
        // Bit 0x4 reruns only the hometown branch, through mask 0x1c.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> ageLive = null;
        java.lang.String ageLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> nameLive = null;
        java.lang.String nameLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> cityLive = null;
        PerfectInfoViewModel model = viewModel;
        java.lang.String cityLiveGetValue = null;

        // Example: a name change sets 0x2. 0x2 & 0x1a is non-zero, so the name is read again,
        // while 0x2 & 0x19 and 0x2 & 0x1c are zero, so age and city are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {


                if (model != null) {
                    // read viewModel.getAge()
                    ageLive = model.getAge();
                }
                // Registers the current model's age LiveData, or null without a model, which moves
                // observation to the new LiveData. Updates arrive only while a lifecycle owner is
                // set on the binding.
                updateLiveDataRegistration(0, ageLive);


                if (ageLive != null) {
                    // read age.getValue()
                    ageLiveGetValue = ageLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (model != null) {
                    // read viewModel.getName()
                    nameLive = model.getName();
                }
                // Slot 1 is the name LiveData, whose value also fills the edit text below.
                updateLiveDataRegistration(1, nameLive);


                if (nameLive != null) {
                    // read name.getValue()
                    nameLiveGetValue = nameLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                if (model != null) {
                    // read viewModel.getHometown()
                    cityLive = model.getHometown();
                }
                // Slot 2 holds the hometown LiveData, which is shown in cityText.
                updateLiveDataRegistration(2, cityLive);


                if (cityLive != null) {
                    // read city.getValue()
                    cityLiveGetValue = cityLive.getValue();
                }
            }
        }
        // A null model or a null value leaves ageText with null text.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, ageLiveGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, cityLiveGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Filling the edit text here is the model-to-view half of the name binding; the
            // watcher set in the 0x10 branch handles the reverse direction.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, nameLiveGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // No before-change, on-change or after-change listener is given, only nameCallback as
            // the inverse listener. It is attached only on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, nameCallback);
            // clickListener is a ClickCallback with id 1 that calls onClick below.
            app.extensions.ViewExtKt.setOnClickAction(this.hintText, clickListener );
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // model
        PerfectInfoViewModel model = viewModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The source id and view are ignored. Any click that reaches this callback saves the
        // current model, and nothing happens when no model is set.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.save();
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
