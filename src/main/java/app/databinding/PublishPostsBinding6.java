/*
 * Binds a PublishPostsVM to three clickable rows and their three text labels. Three observed
 * String fields and the view model each own a dirty bit. executeBindings clears the bits under the
 * lock, re-reads only the values whose bits are set, re-registers the observed fields, and applies
 * click actions and texts. The bits are 0x1 car text (slot 0), 0x2 income text (slot 1), 0x4 house
 * text (slot 2), 0x8 view model and 0x10 full invalidate.
 */
package app.databinding;

import app.extensions.ViewExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.user.blind_date.community.mine_posts.PublishPostsVM;

public class PublishPostsBinding6 extends PublishPostsBindingBase2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 7 to 13. Slots 1 to 6 are located by mapBindings without an entry
        // here, and slot 0 is the scroll root.
        viewsWithIds.put(AppBindingIds.ResourceIds.resourceId181, 7);
        viewsWithIds.put(AppBindingIds.ResourceIds.resourceId396, 8);
        viewsWithIds.put(AppBindingIds.ResourceIds.resourceId114, 9);
        viewsWithIds.put(AppBindingIds.ResourceIds.resourceId169, 10);
        viewsWithIds.put(AppBindingIds.ResourceIds.resourceId199, 11);
        viewsWithIds.put(AppBindingIds.ResourceIds.resourceId133, 12);
        viewsWithIds.put(AppBindingIds.ResourceIds.resourceId298, 13);
    }
    // views
    @NonNull
    public final android.widget.ScrollView scrollView;

    public PublishPostsBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 14 slots: the root, six views with no id entry and seven found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    public PublishPostsBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, one per text field. The order of these casts must
        // match the base constructor's parameters; a wrong index either fails the cast or puts a
        // view in the wrong field.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.Space) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // These are the six views that executeBindings writes to.
        this.spouseAgeLayout.setTag(null);
        this.incomeLayout.setTag(null);
        this.houseLayout.setTag(null);
        this.carText.setTag(null);
        this.houseText.setTag(null);
        this.incomeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so all texts and click actions are
                // re-applied. It also overwrites the all-ones initial value of dirtyFlags when
                // called from the constructor.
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
        // Only eventLoad is handled; any other id returns false.
        if (AppBindingIds.EventCodes.eventLoad == variableId) {
            setVm((PublishPostsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable PublishPostsVM Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // Every mask also includes 0x8, so a new or null view model refreshes everything.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(AppBindingIds.EventCodes.eventLoad);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the car-text field, 1 the income text and 2 the house text, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeContent((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<String> ObservableField, int fieldId) {
        // Only a whole-value change (eventNone) marks the slot dirty, and it asks for a rebind by
        // returning true.
        if (fieldId == AppBindingIds.EventCodes.eventNone) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(androidx.databinding.ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == AppBindingIds.EventCodes.eventNone) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContent(androidx.databinding.ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == AppBindingIds.EventCodes.eventNone) {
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
            // The flags are copied and reset under the lock so bits set during this pass survive
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.app.user.blind_date.community.mine_posts.PublishPostsVM vm = viewModel;
        app.spans.SingleClickListener vmHouseClick = null;
        app.spans.SingleClickListener vmSpouseAgeClick = null;
        app.spans.SingleClickListener vmIncomeClick = null;
        java.lang.String vmCarTextGet = null;
        java.lang.String vmHouseTextGet = null;
        java.lang.String vmIncomeTextGet = null;

        // 0x1f is the union of all five bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmCarText = null;
                    if (vm != null) {
                        // read vm.carText
                        vmCarText = vm.getCarText();
                    }
                    // Slot 0 follows whatever field the view model returns now; a null field drops
                    // the earlier listener.
                    updateRegistration(0, vmCarText);


                    if (vmCarText != null) {
                        // read vm.carText.get()
                        vmCarTextGet = vmCarText.get();
                    }
            }
            // The click listeners come from plain getters, so they change only on a new view model
            // or a full invalidate.
            if ((dirtyFlags & 0x18L) != 0 && vm != null) {
                    // read vm.photoClick: the car row's event (ItemTypeEleven), which
                    // PostsMaleThirdStepFragment opens the car picker on
                    vmSpouseAgeClick = vm.getPhotoClick();
                    // read vm.incomeClick
                    vmIncomeClick = vm.getIncomeClick();
                    // read vm.houseClick
                    vmHouseClick = vm.getHouseClick();
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmIncomeText = null;
                    if (vm != null) {
                        // read vm.incomeText
                        vmIncomeText = vm.getIncomeText();
                    }
                    updateRegistration(1, vmIncomeText);


                    if (vmIncomeText != null) {
                        // read vm.incomeText.get()
                        vmIncomeTextGet = vmIncomeText.get();
                    }
            }
            // Example: the house text changes, so dirtyFlags is 0x4. 0x4 & 0x1c is nonzero, so the
            // house text is re-read and set, while 0x4 & 0x19, 0x18 and 0x1a are zero, so car
            // text, click actions and income text are skipped.
            if ((dirtyFlags & 0x1cL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmHouseText = null;
                    if (vm != null) {
                        // read vm.houseText
                        vmHouseText = vm.getHouseText();
                    }
                    updateRegistration(2, vmHouseText);


                    if (vmHouseText != null) {
                        // read vm.houseText.get()
                        vmHouseTextGet = vmHouseText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Each row gets its listener through setOnClickAction; with a null view model all
            // three receive null.
            ViewExtKt.setOnClickAction(this.spouseAgeLayout, vmSpouseAgeClick);
            ViewExtKt.setOnClickAction(this.incomeLayout, vmIncomeClick);
            ViewExtKt.setOnClickAction(this.houseLayout, vmHouseClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text has the same
            // contents as the current one.
            TextViewBindingAdapter.setText(this.carText, vmCarTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.houseText, vmHouseTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.incomeText, vmIncomeTextGet);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
