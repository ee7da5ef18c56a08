/*
 * Binds the publish-posts screen to its view model. It shows three observable texts (location,
 * marriage, hometown) in title views and attaches three click actions to their row layouts. setVm,
 * invalidateAll and the three field callbacks set bits in mDirtyFlags. executeBindings takes a
 * snapshot of the bits and, per mask, rereads fields from vm, moves the observer registrations in
 * slots 0 to 2, and writes only the views whose inputs changed. Click actions are not observable
 * and are refreshed only when vm is replaced or everything is invalidated.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.extensions.ViewExtKt;
import app.basic.event.EventCodes;
import app.basic.event.ResourceIds;
import app.spans.SingleClickListener;

import com.app.user.blind_date.community.mine_posts.PublishPostsVM;

/**
 * Dirty bits: 0x1 location text, 0x2 marriage text, 0x4 hometown text, 0x8 vm replaced, 0x10 full
 * invalidate.
 */
public class PublishPostsBinding extends PublishPostsBindingBase { 
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 7 to 12 are views found by id; slots 1 to 6 are the tagged views given to the
        // parent, and slot 0 is the scroll view.
        sViewsWithIds.put(ResourceIds.scPhotoText, 7);
        sViewsWithIds.put(ResourceIds.ivResidentImage, 8);
        sViewsWithIds.put(ResourceIds.scTipText, 9);
        sViewsWithIds.put(ResourceIds.scPostHint, 10);
        sViewsWithIds.put(ResourceIds.marrageSpace, 11);
        sViewsWithIds.put(ResourceIds.scBottomText, 12); 
    }

    public final ScrollView scrollView;
    public long mDirtyFlags = -1L;

    public PublishPostsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public PublishPostsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 3 gives observer slots 0, 1 and 2 for the location, marriage and
        // hometown text fields.
        super(bindingComponent, root, 3, (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[9], (RelativeLayout) bindings[1], (RelativeLayout) bindings[5], (RelativeLayout) bindings[3], (Space) bindings[11], (TextView) bindings[2], (ImageView) bindings[8], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[12]); 

        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag(null);
        // The six views cleared here are exactly the ones executeBindings writes to: three row
        // layouts and three title texts.
        this.scLocationLayout.setTag(null);
        this.scMarriageLayout.setTag(null);
        this.scHometownLayout.setTag(null);
        this.locationTitle.setTag(null);
        this.marrageTitle.setTag(null);
        this.hometownTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (EventCodes.eventLoad == variableId) {
            setVm((PublishPostsVM) variable);
        } else {
            variableSet = false;
        }
        
        return variableSet;
    }

        
    /**
     * Bit 0x8 is in every mask of executeBindings, so a new vm rereads all three texts and all
     * three click actions.
     */
    public void setVm(@Nullable PublishPostsVM vm) {
        this.vm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(EventCodes.eventLoad);
        super.requestRebind();
    }
        
    /**
     * Slot numbers match the updateRegistration calls: 0 location, 1 marriage, 2 hometown; any
     * other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocationText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeMarriageText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeHometownText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as eventNone marks the location text dirty; any other fieldId returns
     * false, and the marriage and hometown handlers below follow the same rule.
     */
    public final boolean onChangeLocationText(ObservableField<String> vmLocationText, int fieldId) {
        if (fieldId == EventCodes.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMarriageText(ObservableField<String> vmMarriageText, int fieldId) {
        if (fieldId == EventCodes.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHometownText(ObservableField<String> vmHometownText, int fieldId) {
        if (fieldId == EventCodes.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all five masks, so replacing any pending bits with it loses no work.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
      
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: only the marriage field changed, so dirtyFlags is 0x2. Mask 0x1f hits; 0x19, 0x18
     * and 0x1c miss; 0x1a hits. Only marrageTitle gets new text, and click actions and the other
     * titles are left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once so every read in this pass uses the same instance.
        final PublishPostsVM viewModel = vm;
        // Initialised here because the hometown branch assigns it only when the field is non-null;
        // otherwise it stays null.
        String hometownTextValue = null;
        SingleClickListener vmMarriageClick;
        String marriageTextValue;
        SingleClickListener vmLocationClick;
        String locationTextValue;
        SingleClickListener vmHometownClick;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 combines the location bit with the vm and invalidate bits.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> vmLocationText;
                if (viewModel != null) {
                    // read vm.locationText
                    vmLocationText = viewModel.getLocationText();
                } else {
                    vmLocationText = null;
                }
                // With null, the previous location field stops being observed, so a replaced vm no
                // longer triggers onChangeLocationText.
                updateRegistration(0, vmLocationText);

                if (vmLocationText != null) {
                    // read vm.locationText.get()
                    locationTextValue = vmLocationText.get();
                } else {
                    locationTextValue = null;
                }
            } else {
                locationTextValue = null;
            }
            // Click actions have no observable field, so they are reread only on 0x8 or 0x10, and
            // only from a non-null vm.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read vm.marriageClick
                vmMarriageClick = viewModel.getMarriageClick();
                // read vm.locationClick
                vmLocationClick = viewModel.getLocationClick();
                // read vm.hometownClick
                vmHometownClick = viewModel.getHometownClick();
            } else {
                // These nulls are passed to setOnClickAction only when 0x18 is set and vm is null.
                vmMarriageClick = null;
                vmLocationClick = null;
                vmHometownClick = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> vmMarriageText;
                if (viewModel != null) {
                    // read vm.marriageText
                    vmMarriageText = viewModel.getMarriageText();
                } else {
                    vmMarriageText = null;
                }
                updateRegistration(1, vmMarriageText);

                if (vmMarriageText != null) {
                    // read vm.marriageText.get()
                    marriageTextValue = vmMarriageText.get();
                } else {
                    marriageTextValue = null;
                }
            } else {
                marriageTextValue = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> vmHometownText;
                if (viewModel != null) {
                    // read vm.hometownText
                    vmHometownText = viewModel.getHometownText();
                } else {
                    vmHometownText = null;
                }
                updateRegistration(2, vmHometownText);

                // A null field leaves hometownTextValue null, and setText still runs under 0x1c.
                if (vmHometownText != null) {
                    // read vm.hometownText.get()
                    hometownTextValue = vmHometownText.get();
                }
            }
        } else {
            // Reached only when no bit is set; every setter below is then skipped.
            vmLocationClick = null;
            vmHometownClick = null;
            vmMarriageClick = null;
            locationTextValue = null;
            marriageTextValue = null;
            hometownTextValue = null;
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            ViewExtKt.setOnClickAction(this.scLocationLayout, vmLocationClick);
            ViewExtKt.setOnClickAction(this.scMarriageLayout, vmMarriageClick);
            ViewExtKt.setOnClickAction(this.scHometownLayout, vmHometownClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.locationTitle, locationTextValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.marrageTitle, marriageTextValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.hometownTitle, hometownTextValue);
        }
    }
}
