/*
 * Binds a gift-receiver dialog layout that has no variables and observes no fields. mapBindings
 * fills a two-slot array: slot 1 holds the recycler view, found through sViewsWithIds, and slot 0
 * holds the root LinearLayout. The dirty flags only record a full invalidation. executeBindings
 * just clears them, so it never updates a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;
import com.mitezo.blind.date.ui.view.MaxHeightRecyclerView;

public class DialogGiftReceiverBinding extends MaxHeightRecyclerBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Looks up the recycler by view id and puts it at bindings[1], which the second
		// constructor passes to the superclass.
		sViewsWithIds.put(R.ViewId.dialog_gift_receiver_rv, 1);
	}

	@NonNull
	public final LinearLayout containerLayout;


	public long mDirtyFlags = -1L;

	public DialogGiftReceiverBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

		// The 2 is the size of the bindings array, covering indices 0 and 1.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}


	public DialogGiftReceiverBinding(DataBindingComponent bindingComponent, View root,
	                                 Object[] bindings) {
		// Passes 0 observed fields, because this binding registers no observables.
		super(bindingComponent, root, 0,

				(MaxHeightRecyclerView)bindings[1]
		);


		this.containerLayout = (LinearLayout)bindings[0];

		// Clears the tag mapBindings used to locate the container, so only the root tag set next
		// remains.
		this.containerLayout.setTag(null);

		setRootTag(root);

		// Sets the single 0x1 bit and requests a rebind, so hasPendingBindings reports true until
		// the first executeBindings.
		invalidateAll();
	}


	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {

		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false, because no field slot is ever registered.
		return false;
	}


	@Override
	public void executeBindings() {
		synchronized (this) {
			// The only step is resetting the flags under the lock, which makes hasPendingBindings
			// return false afterwards.
			mDirtyFlags = 0;
		}
	}
}
