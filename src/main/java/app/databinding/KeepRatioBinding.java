/*
 * Binds a layout whose root is a KeepHeightWidthEqualLayout holding a frame, an icon image and a
 * label text. It observes no fields and binds no values. Its only state is mDirtyFlags, set to 0x1
 * by invalidateAll during construction and zeroed by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.user.view.KeepHeightWidthEqualLayout;

public class KeepRatioBinding extends FrameImageTextBindingBase {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds;

	static {
		// Slots 1 to 3 are found by resource id. Slot 0 is the root, cast to
		// KeepHeightWidthEqualLayout in the array constructor.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(AppResourceIds.ViewIds.iconImage, 1);
		sViewsWithIds.put(AppResourceIds.ViewIds.frameLayout, 2);
		sViewsWithIds.put(AppResourceIds.ViewIds.labelText, 3);
	}

	public final KeepHeightWidthEqualLayout heightEqualLayout;

	public long mDirtyFlags = -1;

	public KeepRatioBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 0x1;
		}
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	/**
	 * The local field count is 0, so no field is ever registered, and this always returns false.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public KeepRatioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (FrameLayout) bindings[2]
				, (ImageView) bindings[1]
				, (TextView) bindings[3]
		);
		this.heightEqualLayout = (KeepHeightWidthEqualLayout) bindings[0];
		this.heightEqualLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	/**
	 * There is nothing to push to the views. Zeroing the flags only makes hasPendingBindings
	 * report false after the first pass.
	 */
	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
