/*
 * Binds a RoomTwoAVM to a room's icon views. Click listeners come from its overlay VM, and the
 * close listener, visibilities and crown drawable come from its interaction VM. Five observables
 * sit in registration slots 0 to 4, and onFieldChange turns a change in slot n into dirty bit
 * 1<<n. setViewModel adds 0x20 and invalidateAll sets 0x40. executeBindings snapshots and clears
 * the flags under the lock. It then recomputes only the groups whose mask matches, re-registers
 * each observable it reads, and writes the results to the views.
 */
package app.databinding2;

import app.extensions.ViewExtKt;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.spans.SingleClickListener;
import room.RoomTwoActionViewModel;
import room.RoomTwoViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.app.room.two.RoomTwoAVM;
import com.basic.view.CircleProgressBar;
import com.blind.date.pan.xin.R;

public class RoomTwoBinding4 extends RoomTwoBinding3 {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Only index 11 is looked up by view id. mapBindings fills the other slots of the 12-entry
		// array from the layout.
		sViewsWithIds.put(R.ViewId.cpbContinuousSend, 11);
	}
	@NonNull
	public final ConstraintLayout contentLayout;

	/**
	 * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x40.
	 */
	public long mDirtyFlags = -1L;
	@NonNull
	public final TextView titleTextView;

	public RoomTwoBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}


	public RoomTwoBinding4(DataBindingComponent bindingComponent, View root,
	                       Object[] bindings) {
		// The 5 is the number of observer slots, matching cases 0 to 4 in onFieldChange and the
		// registrations in executeBindings.
		super(bindingComponent, root, 5,

				(ImageView)bindings[3],
				(ImageView)bindings[2],
				(ImageView)bindings[4],
				(ImageView)bindings[6],
				(View)bindings[7],
				(ImageView)bindings[10],
				(ImageView)bindings[5],
				(LottieAnimationView)bindings[8],
				(CircleProgressBar)bindings[11],
				(ImageView)bindings[9]
		);

		// Clears the tags mapBindings used to find each view, one view at a time.
		this.ivBackground.setTag(null);

		this.ivFrame.setTag(null);

		this.ivCrown.setTag(null);

		this.ivWave.setTag(null);

		this.vDivider.setTag(null);

		this.ivGift.setTag(null);

		this.ivMic.setTag(null);

		this.lottieAnimation.setTag(null);

		this.ivClose.setTag(null);


		this.contentLayout = (ConstraintLayout)bindings[0];

		this.contentLayout.setTag(null);

		this.titleTextView = (TextView)bindings[1];

		this.titleTextView.setTag(null);


		setRootTag(root);

		// Sets 0x40, which appears in every mask, so the first executeBindings fills every view.
		invalidateAll();
	}

	/**
	 * Slot 3, the queue count, maps to bit 0x8. A fieldId of 0 means the whole value changed. Any
	 * other id returns false, so no rebind follows.
	 */
	public final boolean onChangeLiveDataCount(androidx.lifecycle.MutableLiveData<Integer> data, int fieldId) {

		if (fieldId == 0) {

			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}

			return true;

		} else {

			return false;
		}
	}


	/**
	 * Slot 0, the turntable position, maps to bit 0x1.
	 */
	public final boolean onChangeViewModelField(ObservableField<Integer> field, int fieldId) {

		if (fieldId == 0) {

			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}

			return true;

		} else {

			return false;
		}
	}

	/**
	 * Slot 1, the mic icon, maps to bit 0x2.
	 */
	public final boolean onChangeLiveDrawable(androidx.lifecycle.LiveData<Drawable> drawable, int fieldId) {

		if (fieldId == 0) {

			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}

			return true;

		} else {

			return false;
		}
	}

	/**
	 * Slot 2, speaking visibility, maps to bit 0x4.
	 */
	public final boolean onChangeLiveDataInteger(androidx.lifecycle.MutableLiveData<Integer> data, int fieldId) {

		if (fieldId == 0) {

			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}

			return true;

		} else {

			return false;
		}
	}

	/**
	 * Slot 4, unread visibility, maps to bit 0x10.
	 */
	public final boolean onChangeLiveDataUnread(androidx.lifecycle.MutableLiveData<Integer> data, int fieldId) {

		if (fieldId == 0) {

			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}

			return true;

		} else {

			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites the flags instead of OR-ing them in. 0x40 alone is enough, because every
			// branch mask includes it.
			mDirtyFlags = 0x40L;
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
		boolean variableSet = true;
		// 22 is the variable id for the view model. Any other id is reported as not set.
		if (22 == variableId) {
			setViewModel((RoomTwoAVM)variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable RoomTwoAVM mViewModel) {
		// The stored model feeds the next executeBindings. The 0x20 bit, also present in every
		// mask, makes that pass recompute everything.
		this.mViewModel = mViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration. A true return makes
		// ViewDataBinding schedule a rebind.
		switch (localFieldId) {

			case 0: {
				return onChangeViewModelField((ObservableField<Integer>)object, fieldId);
			}
			case 1: {
				return onChangeLiveDrawable((androidx.lifecycle.LiveData<Drawable>)object, fieldId);
			}
			case 2: {
				return onChangeLiveDataInteger((androidx.lifecycle.MutableLiveData<Integer>)object, fieldId);
			}
			case 3: {
				return onChangeLiveDataCount((androidx.lifecycle.MutableLiveData<Integer>)object, fieldId);
			}
			case 4: {
				return onChangeLiveDataUnread((androidx.lifecycle.MutableLiveData<Integer>)object, fieldId);
			}
		}
		return false;
	}


	// Dirty bits: 0x1-0x10 observed fields 0-4, 0x20 mViewModel, 0x40 invalidate all.
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Reads and clears under the lock, so a flag set while this pass runs triggers another
			// pass and is not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final RoomTwoAVM mViewModel = this.mViewModel;
		int frameVisibility = 0;
		SingleClickListener backgroundClick = null;
		SingleClickListener waveClick = null;
		SingleClickListener giftClick = null;
		View.OnClickListener lottieClickListener = null;
		SingleClickListener micClick = null;
		Drawable crownDrawable = null;
		int backgroundVisibility = 0;
		SingleClickListener crownClick = null;
		SingleClickListener frameClick = null;
		int closeVisibility = 0;
		SingleClickListener closeClick = null;
		int dividerVisibility = 0;
		SingleClickListener titleClick = null;

		if ((dirtyFlags & 0x7fL) != 0) {
			RoomTwoViewModel interactionVM = null;

			if (mViewModel != null) {
				// With no view model, interactionVM stays null. Each observable is then null, its
				// slot is unregistered, and safeUnbox turns the missing value into 0, which is
				// View.VISIBLE.
				interactionVM = mViewModel.getInteractionVM();
			}

			// Each mask is its own bit plus 0x60. For example, 0x61 = slot 0 (0x1) + mViewModel
			// (0x20) + invalidate (0x40).
			if ((dirtyFlags & 0x61L) != 0) {
				ObservableField<Integer> closeVisibilityField = null;
				if (interactionVM != null) {
					closeVisibilityField = interactionVM.getTurntablePosition();
				}
				// Re-points slot 0 at the current field, so a replaced interaction VM's old field
				// stops triggering rebinds.
				updateRegistration(0, closeVisibilityField);

				closeVisibility = ViewDataBinding.safeUnbox(closeVisibilityField != null ? closeVisibilityField.get() : null);
			}

			if ((dirtyFlags & 0x62L) != 0) {
				LiveData<Drawable> crownDrawableData = null;
				if (interactionVM != null) {
					crownDrawableData = interactionVM.getMicIcon();
				}
				updateLiveDataRegistration(1, crownDrawableData);

				if (crownDrawableData != null) {
					// Stays null when there is no LiveData, which clears ivCrown's image at the
					// 0x62 step below.
					crownDrawable = crownDrawableData.getValue();
				}
			}

			// closeClick comes from interactionVM, not actionVM. Like the listeners below, it is
			// refreshed only by mViewModel or full invalidation, never by field changes.
			if ((dirtyFlags & 0x60L) != 0 && interactionVM != null) {
				closeClick = interactionVM.getClickListener2();
			}

			if ((dirtyFlags & 0x64L) != 0) {
				LiveData<Integer> dividerVisibilityData = null;
				if (interactionVM != null) {
					dividerVisibilityData = interactionVM.getSpeakingVisible();
				}
				updateLiveDataRegistration(2, dividerVisibilityData);

				dividerVisibility = ViewDataBinding.safeUnbox(dividerVisibilityData != null ? dividerVisibilityData.getValue() : null);
			}

			// Example: only the queue count changes, giving dirty 0x8. This passes the 0x7f test,
			// but only this 0x68 group runs. Only ivFrame's visibility is written.
			if ((dirtyFlags & 0x68L) != 0) {
				LiveData<Integer> frameVisibilityData = null;
				if (interactionVM != null) {
					frameVisibilityData = interactionVM.getQueueCount();
				}
				updateLiveDataRegistration(3, frameVisibilityData);

				frameVisibility = ViewDataBinding.safeUnbox(frameVisibilityData != null ? frameVisibilityData.getValue() : null);
			}

			if ((dirtyFlags & 0x70L) != 0) {
				LiveData<Integer> backgroundVisibilityData = null;
				if (interactionVM != null) {
					backgroundVisibilityData = interactionVM.getUnreadVisible();
				}
				updateLiveDataRegistration(4, backgroundVisibilityData);

				backgroundVisibility = ViewDataBinding.safeUnbox(backgroundVisibilityData != null ? backgroundVisibilityData.getValue() : null);
			}

			if ((dirtyFlags & 0x60L) != 0) {
				RoomTwoActionViewModel actionVM = null;
				if (mViewModel != null) {
					// All listeners except closeClick come from getOverlayVM. A null overlay VM
					// leaves every one of them null, which sets null listeners on the views.
					actionVM = mViewModel.getOverlayVM();
				}
				if (actionVM != null) {
					backgroundClick = actionVM.getOnRequestMicClick();
					micClick = actionVM.getOnApplyClick();
					waveClick = actionVM.getOnGiftClick();
					giftClick = actionVM.getOnCloseMicClick();
					crownClick = actionVM.getOnToggleSwitchClick();
					titleClick = actionVM.getOnBroadcastClick();
					frameClick = actionVM.getOnUserProfileClick();
					lottieClickListener = actionVM.getOnAvatarClick();
				}
			}
		}

		// Listeners are written only on 0x20 or 0x40, so a field change alone never replaces them.
		if ((dirtyFlags & 0x60L) != 0) {
			ViewExtKt.setOnClickAction(this.ivBackground, backgroundClick);
			ViewExtKt.setOnClickAction(this.ivFrame, frameClick);
			ViewExtKt.setOnClickAction(this.ivCrown, crownClick);
			ViewExtKt.setOnClickAction(this.ivWave, waveClick);
			ViewExtKt.setOnClickAction(this.ivGift, giftClick);
			ViewExtKt.setOnClickAction(this.ivMic, micClick);
			// The Lottie view takes a plain View.OnClickListener directly, not through
			// setOnClickAction.
			this.lottieAnimation.setOnClickListener(lottieClickListener);
			ViewExtKt.setOnClickAction(this.ivClose, closeClick);
			ViewExtKt.setOnClickAction(this.titleTextView, titleClick);
		}
		if ((dirtyFlags & 0x70L) != 0) {
			// The unread visibility value drives both ivBackground and ivCrown.
			this.ivBackground.setVisibility(backgroundVisibility);
			this.ivCrown.setVisibility(backgroundVisibility);
		}
		if ((dirtyFlags & 0x68L) != 0) {
			this.ivFrame.setVisibility(frameVisibility);
		}
		if ((dirtyFlags & 0x62L) != 0) {
			ImageViewBindingAdapter.setImageDrawable(this.ivCrown, crownDrawable);
		}
		if ((dirtyFlags & 0x64L) != 0) {
			this.vDivider.setVisibility(dividerVisibility);
		}
		if ((dirtyFlags & 0x61L) != 0) {
			this.ivClose.setVisibility(closeVisibility);
		}
	}
}
