/*
 * Binds the complaint screen to a ComplaintViewModel. It observes three string LiveData values
 * (word count, problem title and order info) into tvContent, tvTitle and tvReason. It installs the
 * model's click, checkbox and text-watcher listeners, and routes taps on tvSubmit to
 * submitComplaint. All state sits in one dirtyFlags mask guarded by synchronized(this).
 * setViewModel, invalidateAll and the change callbacks only set bits and request a rebind.
 * executeBindings then takes and clears the mask in one step and updates only the views whose bits
 * are set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.app.user.complaint.ComplaintViewModel;

import app.BR;
import app.R;
import callback.ClickCallback;
import app.extensions.ViewExtKt;
import app.spans.SingleClickListener;

public class ComplaintBinding extends ComplaintActivityBinding implements ClickCallback.Listener {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Gives the id-only views binding slots 9 to 17. Slot 0 is the root, and slots 1 to 8 are the
     * views that receive bound values.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Click callback with id 1 that sends tvSubmit taps to onClick. It is created once and
     * attached only on a full rebind.
     */
    public final SingleClickListener listener;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;
    public ComplaintBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's 18 views into an array indexed by slot and passes it to the main
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }
    public ComplaintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is three, one for each observed LiveData. Views are picked by slot
        // but passed in the parent's parameter order, so each index here must match the slot the
        // view was mapped to.
        super(bindingComponent, root, 3, (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[17], (ImageView) bindings[1], (CheckBox) bindings[7], (EditText) bindings[4], (TextView) bindings[5], (TextView) bindings[13], (RecyclerView) bindings[16], (TextView) bindings[15], (TextView) bindings[12], (TextView) bindings[3], (EditText) bindings[6], (TextView) bindings[14], (TextView) bindings[2], (TextView) bindings[8], (View) bindings[9]);
        // Starts with every bit set, so the binding reports pending work until invalidateAll
        // narrows the mask to the full-rebind bit.
        this.dirtyFlags = -1L;
        // Drops the view tags that mapBindings read to locate the bound views.
        this.ivAction.setTag(null);
        this.checkBox.setTag(null);
        this.etDescription.setTag(null);
        this.tvContent.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.etContact.setTag(null);
        this.tvReason.setTag(null);
        this.tvSubmit.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        this.listener = new ClickCallback(this, 1);
        // Flags a full rebind, so the first pass fills every view and attaches every listener.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange slot 1 when the problem title LiveData changes. Any fieldId
     * other than BR.eventNone returns false and requests no rebind.
     */
    public final boolean onChangeModelTitle(MutableLiveData<String> data, int fieldId) {
        if (fieldId != BR.eventNone) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 0 callback for the word-count LiveData. Setting bit 1 refreshes only tvContent and its
     * registration on the next pass.
     */
    public final boolean onChangeModelContent(MutableLiveData<String> data, int fieldId) {
        if (fieldId != BR.eventNone) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 2 callback for the order info LiveData, which is shown in tvReason.
     */
    public final boolean onChangeModelReason(MutableLiveData<String> data, int fieldId) {
        if (fieldId != BR.eventNone) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because bit 16 alone makes every block of
            // executeBindings run.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the id BR.eventLoad is accepted. Its value is cast to ComplaintViewModel, so any
        // other object type under that id throws ClassCastException.
        if (BR.eventLoad != variableId) {
            return false;
        }
        setViewModel((ComplaintViewModel) variable);
        return true;
    }

    /**
     * Sets bit 8, so the next pass reinstalls the listeners from the new model and moves all three
     * LiveData registrations to it. With null, all listeners are cleared, all three registrations
     * are dropped and the three texts are set to null.
     */
    public void setViewModel(ComplaintViewModel complaintViewModel) {
        this.viewModel = complaintViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Notifies observers of this binding that the eventLoad variable changed.
        notifyPropertyChanged(BR.eventLoad);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the slots passed to updateLiveDataRegistration: 0 is the word count, 1 the
        // title and 2 the order info.
        switch (localFieldId) {
            case 0:
                return onChangeModelContent((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeModelTitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeModelReason((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int i, View view) {
        ComplaintViewModel complaintViewModel = this.viewModel;
        if (complaintViewModel != null) {
            complaintViewModel.submitComplaint();
        }
    }

    @Override
    public void executeBindings() {
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
        SingleClickListener singleClickListener;
        TextViewBindingAdapter.AfterTextChanged descriptionWatcher;
        TextViewBindingAdapter.AfterTextChanged contactWatcher;
        TextViewBindingAdapter.AfterTextChanged modelContactWatcher;
        TextViewBindingAdapter.AfterTextChanged modelDescriptionWatcher;
        String titleDataValue;
        String contentDataValue;
        String reasonDataValue;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under the lock. A change that arrives during the pass then
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ComplaintViewModel complaintViewModel = this.viewModel;
        // Dirty bits: 1 content, 2 title, 4 reason, 8 view model, 16 full rebind.
        if ((31 & dirtyFlags) != 0) {
            // Listeners are read from the model only when bit 8 or 16 is set. Otherwise these
            // locals are null but never applied, because the listener block below uses the same
            // mask 24.
            if ((dirtyFlags & 24) == 0 || complaintViewModel == null) {
                singleClickListener = null;
                onCheckedChangeListener = null;
                modelContactWatcher = null;
                modelDescriptionWatcher = null;
            } else {
                singleClickListener = complaintViewModel.getClickListener();
                modelContactWatcher = complaintViewModel.getPhoneWatcher();
                onCheckedChangeListener = complaintViewModel.getAgreeCheckListener();
                modelDescriptionWatcher = complaintViewModel.getContentWatcher();
            }
            // Mask 25 is the content bit plus the model and full bits. Example: only the word
            // count changed, so flags are 1. 1 & 25 is nonzero, so the LiveData is re-registered
            // and re-read. 1 & 26, 1 & 28 and 1 & 24 are all zero, so the title, reason and
            // listeners stay untouched.
            if ((dirtyFlags & 25) != 0) {
                LiveData<String> contentData = complaintViewModel != null ? complaintViewModel.getWordCount() : null;
                // Registering under slot 0 replaces any LiveData observed there before and routes
                // its changes to onFieldChange with id 0. A null value just unregisters.
                updateLiveDataRegistration(0, contentData);
                contentDataValue = contentData != null ? contentData.getValue() : null;
            } else {
                contentDataValue = null;
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData<String> titleData = complaintViewModel != null ? complaintViewModel.getProblemTitle() : null;
                updateLiveDataRegistration(1, titleData);
                titleDataValue = titleData != null ? titleData.getValue() : null;
            } else {
                titleDataValue = null;
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData<String> reasonData = complaintViewModel != null ? complaintViewModel.getOrderInfo() : null;
                updateLiveDataRegistration(2, reasonData);
                reasonDataValue = reasonData != null ? reasonData.getValue() : null;
                // Both branches pass the watchers through unchanged; only the reason value depends
                // on mask 28.
                contactWatcher = modelContactWatcher;
                descriptionWatcher = modelDescriptionWatcher;
            } else {
                reasonDataValue = null;
                contactWatcher = modelContactWatcher;
                descriptionWatcher = modelDescriptionWatcher;
            }
        } else {
            // With no bits set, none of the update blocks below run, so these nulls are never
            // applied.
            onCheckedChangeListener = null;
            singleClickListener = null;
            descriptionWatcher = null;
            contactWatcher = null;
            reasonDataValue = null;
            contentDataValue = null;
            titleDataValue = null;
        }
        if ((dirtyFlags & 24) != 0) {
            ViewExtKt.setOnClickAction(this.ivAction, singleClickListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, onCheckedChangeListener, null);
            // Only the after-text callback is set on each EditText. The before, on-change and
            // attribute-change slots stay null.
            TextViewBindingAdapter.setTextWatcher(this.etDescription, null, null, descriptionWatcher, null);
            TextViewBindingAdapter.setTextWatcher(this.etContact, null, null, contactWatcher, null);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, contentDataValue);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleDataValue);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.tvReason, reasonDataValue);
        }
        if ((dirtyFlags & 16) != 0) {
            // Done only on a full rebind, since this listener is final and does not depend on the
            // model.
            ViewExtKt.setOnClickAction(this.tvSubmit, this.listener);
        }
    }

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.space00, 9);
        VIEWS_WITH_IDS.put(R.id.tvLine0, 10);
        VIEWS_WITH_IDS.put(R.id.tvNeedChat, 11);
        VIEWS_WITH_IDS.put(R.id.clItem0, 12);
        VIEWS_WITH_IDS.put(R.id.tvItem, 13);
        VIEWS_WITH_IDS.put(R.id.tvItemContent, 14);
        VIEWS_WITH_IDS.put(R.id.clItem, 15);
        VIEWS_WITH_IDS.put(R.id.rvAvatar, 16);
        VIEWS_WITH_IDS.put(R.id.tvRvNameTag, 17);
    }
}
