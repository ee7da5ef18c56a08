/*
 * Binds a community list screen to a CommunityListVM through a dirty-bit scheme. setViewModel,
 * invalidateAll and changes to any of eleven observed ObservableFields set bits in mDirtyFlags
 * under the object lock and ask for a rebind. executeBindings then takes and clears the flags and
 * re-reads only the view-model getters whose bits are set. It moves the field registrations for
 * local ids 0 to 10, then pushes listeners, page status, paging data, selection, text and
 * visibility to the views. The constructors map 19 view slots, pass 15 to the superclass and keep
 * 4 here, then end with invalidateAll so the first pass binds everything.
 */
package app.databinding;

import app.spans.SingleClickListener;
import app.extensions.ViewExtKt;
import app.extensions.SmartRefreshExtKt;
import app.extensions.PageStatusExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.user.blind_date.community.list.CommunityListVM;
import com.basic.mixin.PagingData;
import com.basic.view.StatusBarHolderView;
import com.basic.view.page.PageStatusLayout;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CommunityListBinding extends CommunityListBinding2 {
	/**
	 * There are no included layouts, so mapBindings gets null for the include table.
	 */
	public static final IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds;

	static {
		// The views in slots 12 to 18 are located by resource id. Each index must match the cast
		// of bindings[n] in the array constructor; for example, searchIcon is slot 15 and is cast
		// to ImageView there.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(AppResourceIds.ViewIds.statusBarHolder, 12);
		sViewsWithIds.put(AppResourceIds.ViewIds.visibilityView, 13);
		sViewsWithIds.put(AppResourceIds.ViewIds.appBar, 14);
		sViewsWithIds.put(AppResourceIds.ViewIds.searchIcon, 15);
		sViewsWithIds.put(AppResourceIds.ViewIds.actionView, 16);
		sViewsWithIds.put(AppResourceIds.ViewIds.listView, 17);
		sViewsWithIds.put(AppResourceIds.ViewIds.recyclerView, 18);
	}

	public final ConstraintLayout constraintRoot;

	/**
	 * -1 sets every bit until the constructor's invalidateAll replaces it with 0x1000. Every read
	 * and write of this field happens inside synchronized (this), and new code touching it should
	 * do the same.
	 */
	public long mDirtyFlags = -1;

	public final PageStatusLayout pageStatusLayout;

	public final RelativeLayout relativeLayout;

	public final TextView titleText;

	/**
	 * Finds the 19 views (slots 0 to 18) under root and hands the array to the three-argument
	 * constructor.
	 */
	public CommunityListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}

	/**
	 * Replaces all pending bits with 0x1000. Every mask in executeBindings includes that bit, so
	 * the next pass re-reads every getter and updates every view.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 0x1000;
		}
		this.requestRebind();
	}

	/**
	 * Stays true from construction until the first executeBindings zeroes the flags, and again
	 * whenever a setter or field callback adds a bit.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0;
		}
	}

	/**
	 * Only the viewModel id is accepted; any other id returns false and changes nothing. A value
	 * of the wrong type for viewModel throws ClassCastException at the cast.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (AppResourceIds.BindingVariables.viewModel == variableId) {
			this.setViewModel((com.app.user.blind_date.community.list.CommunityListVM) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Bit 0x800 is part of every mask in executeBindings. Passing a new model, or null, therefore
	 * re-reads all listeners and moves all eleven field registrations to the new model's fields,
	 * or clears them.
	 */
	public void setViewModel(com.app.user.blind_date.community.list.CommunityListVM viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 0x800;
		}
		this.notifyPropertyChanged(AppResourceIds.BindingVariables.viewModel);
		super.requestRebind();
	}

	/**
	 * localFieldId is the slot number given to updateRegistration in executeBindings, and slot n
	 * sets bit 1<<n. For example, slot 9 holds the getAgeText field and sets 0x200. An unknown
	 * slot returns false, so no rebind is scheduled.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeVmPageStatus((ObservableField<com.basic.view.page.PageStatusLayout.PageStatus>) object, fieldId);
			case 1:
				return onChangeVmIsRefreshing((ObservableField<java.lang.Boolean>) object, fieldId);
			case 2:
				return onChangeVmIsEmpty((ObservableField<java.lang.Boolean>) object, fieldId);
			case 3:
				return onChangeVmVisibility((ObservableField<java.lang.Integer>) object, fieldId);
			case 4:
				return onChangeVmEmptyText((ObservableField<java.lang.String>) object, fieldId);
			case 5:
				return onChangeVmPagingData((ObservableField<com.basic.mixin.PagingData>) object, fieldId);
			case 6:
				return onChangeVmCount((ObservableField<java.lang.Integer>) object, fieldId);
			case 7:
				return onChangeVmIsChecked((ObservableField<java.lang.Boolean>) object, fieldId);
			case 8:
				return onChangeVmSubtitle((ObservableField<java.lang.String>) object, fieldId);
			case 9:
				return onChangeVmTitle((ObservableField<java.lang.String>) object, fieldId);
			case 10:
				return onChangeVmHint((ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}

	/**
	 * Reacts only when fieldId is BindingVariables.all; any other id returns false and leaves the
	 * flags untouched. A true result makes ViewDataBinding request a rebind.
	 */
	public final boolean onChangeVmPageStatus(ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> VmPageStatus, int fieldId) {
		switch (fieldId) {
			case AppResourceIds.BindingVariables.all: {
				synchronized (this) {
					mDirtyFlags |= 0x1;
				}
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeVmIsRefreshing(ObservableField<java.lang.Boolean> VmIsRefreshing, int fieldId) {
		switch (fieldId) {
			case AppResourceIds.BindingVariables.all: {
				synchronized (this) {
					mDirtyFlags |= 0x2;
				}
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeVmIsEmpty(ObservableField<java.lang.Boolean> VmIsEmpty, int fieldId) {
		switch (fieldId) {
			case AppResourceIds.BindingVariables.all: {
				synchronized (this) {
					mDirtyFlags |= 0x4;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Slot 3 holds the getEmptyVisibility field, whose value ends up as ageText's visibility.
	 */
	public final boolean onChangeVmVisibility(ObservableField<java.lang.Integer> VmVisibility, int fieldId) {
		switch (fieldId) {
			case AppResourceIds.BindingVariables.all: {
				synchronized (this) {
					mDirtyFlags |= 0x8;
				}
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeVmEmptyText(ObservableField<java.lang.String> VmEmptyText, int fieldId) {
		switch (fieldId) {
			case AppResourceIds.BindingVariables.all: {
				synchronized (this) {
					mDirtyFlags |= 0x10;
				}
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeVmPagingData(ObservableField<com.basic.mixin.PagingData> VmPagingData, int fieldId) {
		switch (fieldId) {
			case AppResourceIds.BindingVariables.all: {
				synchronized (this) {
					mDirtyFlags |= 0x20;
				}
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeVmCount(ObservableField<java.lang.Integer> VmCount, int fieldId) {
		switch (fieldId) {
			case AppResourceIds.BindingVariables.all: {
				synchronized (this) {
					mDirtyFlags |= 0x40;
				}
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeVmIsChecked(ObservableField<java.lang.Boolean> VmIsChecked, int fieldId) {
		switch (fieldId) {
			case AppResourceIds.BindingVariables.all: {
				synchronized (this) {
					mDirtyFlags |= 0x80;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * This method is declared out of slot order but still sets 1<<10 for slot 10, the
	 * getHometownText field.
	 */
	public final boolean onChangeVmHint(ObservableField<java.lang.String> VmHint, int fieldId) {
		switch (fieldId) {
			case AppResourceIds.BindingVariables.all: {
				synchronized (this) {
					mDirtyFlags |= 0x400;
				}
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeVmSubtitle(ObservableField<java.lang.String> VmSubtitle, int fieldId) {
		switch (fieldId) {
			case AppResourceIds.BindingVariables.all: {
				synchronized (this) {
					mDirtyFlags |= 0x100;
				}
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeVmTitle(ObservableField<java.lang.String> VmTitle, int fieldId) {
		switch (fieldId) {
			case AppResourceIds.BindingVariables.all: {
				synchronized (this) {
					mDirtyFlags |= 0x200;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Reading and zeroing the flags in one locked step means a change arriving during this
		// pass sets fresh bits for a later pass instead of being wiped.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Bits 0x1 to 0x400 mark the observed fields, 0x800 the view model itself, 0x1000 a full rebind.
		CommunityListVM viewModel = this.viewModel;
		// These defaults are what the views get when viewModel is null: listeners and texts stay
		// null, and both visibilities stay 0.
		SingleClickListener vmBackClick = null;
		OnRefreshListener vmRefreshListener = null;
		SingleClickListener vmHintClick = null;
		OnLoadMoreListener vmLoadMoreListener = null;
		SingleClickListener vmAvatarClick = null;
		PageStatusLayout.ReloadListener vmReloadListener = null;
		SingleClickListener vmSubtitleClick = null;
		SingleClickListener vmVisibilityViewClick = null;
		SingleClickListener vmRefreshingClick = null;
		SingleClickListener vmActionClick = null;
		PageStatusLayout.PageStatus vmPageStatusGet = null;
		Boolean vmIsRefreshingGet = null;
		Boolean vmIsEmptyGet = null;
		int vmVisibilityGet = 0;
		String vmEmptyTextGet = null;
		PagingData vmPagingDataGet = null;
		int vmCountGet = 0;
		Boolean vmIsCheckedGet = null;
		String vmSubtitleGet = null;
		String vmTitleGet = null;
		String vmHintGet = null;

		// 0x1fff covers bits 0x1 through 0x1000. When none of them is set, no getter is called.
		if ((dirtyFlags & 0x1fff) != 0) {
			// Listeners come from plain getters, not observed fields, so they are re-read only
			// under 0x800 or 0x1000. A listener replaced inside the view model later is not seen
			// until setViewModel or invalidateAll runs.
			if ((dirtyFlags & 0x1800) != 0) {
				if (viewModel != null) {
					vmBackClick = viewModel.getPublishPostClick();
					vmRefreshListener = viewModel.getRefreshListener();
					vmHintClick = viewModel.getMyPostsClick();
					vmLoadMoreListener = viewModel.getLoadMoreListener();
					vmAvatarClick = viewModel.getRecommendClick();
					vmReloadListener = viewModel.getRetryListener();
					vmSubtitleClick = viewModel.getLocationFilterClick();
					vmVisibilityViewClick = viewModel.getCreateEvvaNixClick();
					vmRefreshingClick = viewModel.getAgeFilterClick();
					vmActionClick = viewModel.getHometownFilterClick();
				}
			}
			if ((dirtyFlags & 0x1801) != 0) {
				ObservableField<PageStatusLayout.PageStatus> vmPageStatus = null;
				if (viewModel != null) {
					vmPageStatus = viewModel.getPageStatusField();
				}
				// Moves the slot-0 observer to the current field, or drops it when the field is
				// null. Later changes then arrive as onFieldChange(0, …) and set bit 0x1.
				updateRegistration(0, vmPageStatus);
				if (vmPageStatus != null) {
					vmPageStatusGet = vmPageStatus.get();
				}
			}
			if ((dirtyFlags & 0x1802) != 0) {
				ObservableField<Boolean> vmIsRefreshing = null;
				if (viewModel != null) {
					// Slot 1 holds getHometownFilterChecked; its value sets hometownFilterText's
					// selected state further down.
					vmIsRefreshing = viewModel.getHometownFilterChecked();
				}
				updateRegistration(1, vmIsRefreshing);
				if (vmIsRefreshing != null) {
					vmIsRefreshingGet = vmIsRefreshing.get();
				}
			}
			if ((dirtyFlags & 0x1804) != 0) {
				ObservableField<Boolean> vmIsEmpty = null;
				if (viewModel != null) {
					vmIsEmpty = viewModel.getAgeFilterChecked();
				}
				updateRegistration(2, vmIsEmpty);
				if (vmIsEmpty != null) {
					vmIsEmptyGet = vmIsEmpty.get();
				}
			}
			if ((dirtyFlags & 0x1808) != 0) {
				ObservableField<Integer> vmVisibility = null;
				if (viewModel != null) {
					vmVisibility = viewModel.getEmptyVisibility();
				}
				updateRegistration(3, vmVisibility);
				// safeUnbox turns a null field or null value into 0, so ageText's visibility is
				// never a null Integer.
				vmVisibilityGet = ViewDataBinding.safeUnbox(vmVisibility != null ? vmVisibility.get() : null);
			}
			if ((dirtyFlags & 0x1810) != 0) {
				ObservableField<String> vmEmptyText = null;
				if (viewModel != null) {
					vmEmptyText = viewModel.getLocationText();
				}
				updateRegistration(4, vmEmptyText);
				if (vmEmptyText != null) {
					vmEmptyTextGet = vmEmptyText.get();
				}
			}
			if ((dirtyFlags & 0x1820) != 0) {
				ObservableField<PagingData> vmPagingData = null;
				if (viewModel != null) {
					vmPagingData = viewModel.getPagingData();
				}
				updateRegistration(5, vmPagingData);
				if (vmPagingData != null) {
					vmPagingDataGet = vmPagingData.get();
				}
			}
			if ((dirtyFlags & 0x1840) != 0) {
				ObservableField<Integer> vmCount = null;
				if (viewModel != null) {
					vmCount = viewModel.getVipVisibility();
				}
				updateRegistration(6, vmCount);
				vmCountGet = ViewDataBinding.safeUnbox(vmCount != null ? vmCount.get() : null);
			}
			if ((dirtyFlags & 0x1880) != 0) {
				ObservableField<Boolean> vmIsChecked = null;
				if (viewModel != null) {
					vmIsChecked = viewModel.getLocationFilterChecked();
				}
				updateRegistration(7, vmIsChecked);
				if (vmIsChecked != null) {
					vmIsCheckedGet = vmIsChecked.get();
				}
			}
			if ((dirtyFlags & 0x1900) != 0) {
				ObservableField<String> vmSubtitle = null;
				if (viewModel != null) {
					vmSubtitle = viewModel.getHeaderTitle();
				}
				updateRegistration(8, vmSubtitle);
				if (vmSubtitle != null) {
					vmSubtitleGet = vmSubtitle.get();
				}
			}
			if ((dirtyFlags & 0x1a00) != 0) {
				ObservableField<String> vmTitle = null;
				if (viewModel != null) {
					vmTitle = viewModel.getAgeText();
				}
				updateRegistration(9, vmTitle);
				if (vmTitle != null) {
					vmTitleGet = vmTitle.get();
				}
			}
			if ((dirtyFlags & 0x1c00) != 0) {
				ObservableField<String> vmHint = null;
				if (viewModel != null) {
					vmHint = viewModel.getHometownText();
				}
				updateRegistration(10, vmHint);
				if (vmHint != null) {
					vmHintGet = vmHint.get();
				}
			}
		}
		// The listeners are applied under the same 0x1800 mask that read them. With a null view
		// model, every click-action and refresh-listener setter receives null.
		if ((dirtyFlags & 0x1800) != 0) {
			ViewExtKt.setOnClickAction(this.avatarView, vmAvatarClick);
			ViewExtKt.setOnClickAction(this.backIcon, vmBackClick);
			PageStatusExtKt.setStatusListener(this.pageStatusLayout, vmReloadListener);
			// titleText gets the same getRecommendClick action as avatarView.
			ViewExtKt.setOnClickAction(this.titleText, vmAvatarClick);
			SmartRefreshExtKt.setRefreshListener(this.refreshLayout, vmRefreshListener);
			SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, vmLoadMoreListener);
			ViewExtKt.setOnClickAction(this.searchIcon, vmHintClick);
			ViewExtKt.setOnClickAction(this.ageFilterText, vmRefreshingClick);
			ViewExtKt.setOnClickAction(this.locationFilterText, vmSubtitleClick);
			ViewExtKt.setOnClickAction(this.hometownFilterText, vmActionClick);
			ViewExtKt.setOnClickAction(this.ageText, vmVisibilityViewClick);
		}
		if ((dirtyFlags & 0x1801) != 0) {
			PageStatusExtKt.setStatus(this.pageStatusLayout, vmPageStatusGet);
		}
		// Example: a change to the getVipVisibility field sets only 0x40. Among the view masks,
		// only 0x1840 contains that bit, so relativeLayout's visibility is the only view update.
		if ((dirtyFlags & 0x1840) != 0) {
			this.relativeLayout.setVisibility(vmCountGet);
		}
		// Receives the getPagingData value, which is null when there is no view model or no field.
		if ((dirtyFlags & 0x1820) != 0) {
			SmartRefreshExtKt.applyPagingData(this.refreshLayout, vmPagingDataGet);
		}
		if ((dirtyFlags & 0x1804) != 0) {
			ViewExtKt.applySelected(this.ageFilterText, vmIsEmptyGet);
		}
		// ageFilterText's text comes from getAgeText (slot 9, bit 0x200), while its selected state
		// above comes from getAgeFilterChecked (slot 2, bit 0x4). The two update independently.
		if ((dirtyFlags & 0x1a00) != 0) {
			TextViewBindingAdapter.setText(this.ageFilterText, vmTitleGet);
		}
		if ((dirtyFlags & 0x1880) != 0) {
			ViewExtKt.applySelected(this.locationFilterText, vmIsCheckedGet);
		}
		if ((dirtyFlags & 0x1810) != 0) {
			TextViewBindingAdapter.setText(this.locationFilterText, vmEmptyTextGet);
		}
		if ((dirtyFlags & 0x1802) != 0) {
			ViewExtKt.applySelected(this.hometownFilterText, vmIsRefreshingGet);
		}
		if ((dirtyFlags & 0x1c00) != 0) {
			TextViewBindingAdapter.setText(this.hometownFilterText, vmHintGet);
		}
		if ((dirtyFlags & 0x1900) != 0) {
			TextViewBindingAdapter.setText(this.ageText, vmSubtitleGet);
		}
		// With a null view model this value is 0, which is View.VISIBLE.
		if ((dirtyFlags & 0x1808) != 0) {
			this.ageText.setVisibility(vmVisibilityGet);
		}
	}

	/**
	 * The local field count of 11 must equal the number of registration slots, 0 to 10. Each
	 * bindings[n] cast must match the view mapBindings placed in slot n, or construction throws
	 * ClassCastException.
	 */
	public CommunityListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 11
				, (ImageView) bindings[5]
				, (ImageView) bindings[1]
				, (ImageView) bindings[15]
				, (AppBarLayout) bindings[14]
				, (SmartRefreshLayout) bindings[10]
				, (SuperRecyclerView) bindings[18]
				, (RecyclerView) bindings[17]
				, (StatusBarHolderView) bindings[12]
				, (TextView) bindings[9]
				, (TextView) bindings[6]
				, (TextView) bindings[7]
				, (TextView) bindings[8]
				, (TextView) bindings[2]
				, (TextView) bindings[13]
				, (TextView) bindings[16]
		);
		// Resets the tag of every mapped view that binds a value to null once mapBindings has used
		// it.
		this.avatarView.setTag(null);
		this.backIcon.setTag(null);
		this.constraintRoot = (ConstraintLayout) bindings[0];
		this.constraintRoot.setTag(null);
		this.pageStatusLayout = (PageStatusLayout) bindings[11];
		this.pageStatusLayout.setTag(null);
		this.relativeLayout = (RelativeLayout) bindings[3];
		this.relativeLayout.setTag(null);
		this.titleText = (TextView) bindings[4];
		this.titleText.setTag(null);
		this.refreshLayout.setTag(null);
		this.searchIcon.setTag(null);
		this.ageFilterText.setTag(null);
		this.locationFilterText.setTag(null);
		this.hometownFilterText.setTag(null);
		this.ageText.setTag(null);
		// Runs last so that every view field is assigned before invalidateAll requests the first
		// full binding pass.
		this.setRootTag(root);
		this.invalidateAll();
	}
}
