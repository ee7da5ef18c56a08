/*
 * Binds a view model's three observable strings and its click listener to a coin card: each string
 * fills one text view and the listener goes on the container. setViewModel, or a change in any
 * observed field, sets a dirty bit and requests a rebind. executeBindings then re-reads only the
 * values whose own bit is set, or whose view-model or full-rebind bit is set. Each pass
 * re-registers the current observable fields in local slots 0 to 2 so their later changes reach
 * onFieldChange, which maps slots 0, 1 and 2 to bits 0x1, 0x2 and 0x4.
 */
package app.databinding2;

import app.extensions.ViewExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.match.dialog.CreateRoomItemViewModel;
import com.blind.date.pan.xin.R;
import app.spans.SingleClickListener;

public class CoinViewBinding extends BaseCoinBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Only the coin icon is found by id, at slot 4; mapBindings finds slots 0 to 3 by binding
        // tag.
        viewsWithIds.put(R.id.ivCoin, 4);
    }

    public long dirtyFlags = -1L;
    public final FrameLayout container;
    public final TextView amountText;

    public CoinViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    // Dirty bits: 0x1-0x4 observable fields, 0x8 view model, 0x10 full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps any bit set by a concurrent setter or
        // field change for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String coin2Value = null;
        String descriptionValue = null;
        ObservableField<String> coin2 = null;
        ObservableField<String> description = null;
        String unit2Value = null;
        CreateRoomItemViewModel viewModel = this.viewModel;
        ObservableField<String> unit2 = null;
        SingleClickListener clickListener = null;
        SingleClickListener viewModelClickListener = null;
        // 0x01f covers every defined bit. Each inner mask adds 0x8 and 0x10 to one field's own
        // bit, so a new view model or a full rebind refreshes every output.
        if ((0x01fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x019L) != 0L) {
                if (viewModel != null) {
                    coin2 = viewModel.getCoin();
                }

                // Registering again after the model lookup means that, if the view model was
                // replaced, slot 0 now tracks the new model's coin field.
                this.updateRegistration(0, coin2);
                if (coin2 != null) {
                    coin2Value = coin2.get();
                }
            }
            if ((dirtyFlags & 0x01aL) != 0L) {
                if (viewModel != null) {
                    description = viewModel.getDescription();
                }

                this.updateRegistration(1, description);
                if (description != null) {
                    descriptionValue = description.get();
                }
            }
            if ((dirtyFlags & 0x01cL) != 0L) {
                if (viewModel != null) {
                    unit2 = viewModel.getUnit();
                }

                this.updateRegistration(2, unit2);
                if (unit2 != null) {
                    unit2Value = unit2.get();
                }
            }
            // The listener has no observable of its own, so only a new view model or a full rebind
            // (0x18) reads it again.
            if ((dirtyFlags & 0x018L) != 0L) {
                if (viewModel != null) {
                    viewModelClickListener = viewModel.getClickListener();
                }

                clickListener = viewModelClickListener;
            }
        }
        if ((dirtyFlags & 0x018L) != 0L) {
            ViewExtKt.setOnClickAction(this.container, clickListener);
        }
        if ((dirtyFlags & 0x01aL) != 0L) {
            // The description string, not a separate amount value, is what fills amountText.
            TextViewBindingAdapter.setText(this.amountText, descriptionValue);
        }
        // Example: setting the coin field gives flags 0x1. 0x1 & 0x019 is nonzero, so coinText
        // updates, while 0x1 & 0x01a and 0x1 & 0x01c are 0, so amountText and unitText stay as
        // they were.
        if ((dirtyFlags & 0x019L) != 0L) {
            TextViewBindingAdapter.setText(this.coinText, coin2Value);
        }
        if ((dirtyFlags & 0x01cL) != 0L) {
            TextViewBindingAdapter.setText(this.unitText, unit2Value);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((CreateRoomItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CreateRoomItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 matches every mask in executeBindings, so all four outputs are refreshed from
            // the new model; when the model is null, each value stays null.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: return onChangeDecoration((ObservableField<String>) object, fieldId);
            case 1: return onChangeAmount((ObservableField<String>) object, fieldId);
            case 2: return onChangeLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDecoration(ObservableField<String> Decoration, int fieldId) {
        // ObservableField.set notifies with field id 0, so only a whole-value change marks bit
        // 0x1. Any other id returns false, which requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAmount(ObservableField<String> Amount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabel(ObservableField<String> Label, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public CoinViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 sizes the registration slots 0 to 2 that updateRegistration
        // uses.
        super(bindingComponent, root, 3
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        this.coinText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
