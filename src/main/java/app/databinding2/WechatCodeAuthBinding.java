/*
 * Binds a WeChat QR-code authentication layout that has no variables and no observed fields.
 * mapBindings fills ten slots: 2 to 9 by view id from sViewsWithIds, 1 for an included header, and
 * 0 for the root LinearLayout. The second constructor hands the id-mapped views to the superclass
 * in its own order and binds the header through HeaderViewModel.bind. executeBindings only clears
 * the single invalidation bit, so no view changes after construction.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import header.HeaderViewModel;

import com.blind.date.pan.xin.R;

public class WechatCodeAuthBinding extends CoupleAvatarBaseBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Indices 2 to 9 are filled by id. Index 1 is not in this table and sIncludes is null, so
		// bindings[1] may be null.
		sViewsWithIds.put(R.ViewId.top_padding, 2);
		sViewsWithIds.put(R.ViewId.personal_info_wechat_code_authentication_upload_qrcode, 3);
		sViewsWithIds.put(R.ViewId.personal_info_wechat_code_authentication_lin_qrcode, 4);
		sViewsWithIds.put(R.ViewId.ivWXQRCode, 5);
		sViewsWithIds.put(R.ViewId.personal_info_wechat_code_authentication_iv_qrcode, 6);
		sViewsWithIds.put(R.ViewId.personal_info_wechat_code_authentication_tv_first, 7);
		sViewsWithIds.put(R.ViewId.personal_info_wechat_code_authentication_tv_second, 8);
		sViewsWithIds.put(R.ViewId.personal_info_wechat_code_authentication_tv_third, 9);
	}
	@Nullable
	public final HeaderViewModel includeBinding;
	@NonNull
	public final LinearLayout rootLayout;


	public long mDirtyFlags = -1L;

	public WechatCodeAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

		// The 10 is the array size, covering indices 0 through 9.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}


	public WechatCodeAuthBinding(DataBindingComponent bindingComponent, View root,
	                             Object[] bindings) {
		// Passes 0 observed fields. The superclass receives bindings 5, 6, 4, 7, 8, 9, 3 and 2 in
		// that order, not in index order.
		super(bindingComponent, root, 0,

				(ImageView)bindings[5],
				(ImageView)bindings[6],
				(FrameLayout)bindings[4],
				(TextView)bindings[7],
				(TextView)bindings[8],
				(TextView)bindings[9],
				(FrameLayout)bindings[3],
				(View)bindings[2]
		);
		// The null check leaves includeBinding null when slot 1 was not filled, which matches its
		// @Nullable annotation.
		this.includeBinding = (bindings[1] != null) ? HeaderViewModel.bind((View)bindings[1]) : null;

		this.rootLayout = (LinearLayout)bindings[0];

		// Clears the tag mapBindings used to locate the root layout.
		this.rootLayout.setTag(null);

		setRootTag(root);

		invalidateAll();
	}


	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x1 is the only dirty bit this binding uses.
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
		// Always false, because no observable is ever registered.
		return false;
	}


	@Override
	public void executeBindings() {
		synchronized (this) {
			// Only resets the flags, after which hasPendingBindings returns false.
			mDirtyFlags = 0;
		}
	}
}
