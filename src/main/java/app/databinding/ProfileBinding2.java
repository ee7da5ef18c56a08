/*
 * Binding for a profile screen of 30 views, among them a scroll view, lists, Lottie animations,
 * status bar holders and an avatar view, with slot 0 cast to BlurLayout. It declares no variables
 * and observes no fields. Its only work is to find the views once and hand them to
 * ProfileBindingBase, and executeBindings just clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.business.view.BlurLayout;
import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.view.AvatarDecorateView;
import com.basic.view.StatusBarHolderView;
import com.basic.view.SuperImageView;

import app.databinding.ViewIds;

public class ProfileBinding2
        extends ProfileBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each layout id to its slot in the mapBindings array, covering slots 1 to 29 and leaving
     * slot 0 out.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1 so every bit counts as pending before invalidateAll first sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        // Each put pairs an id with the index the three-argument constructor later reads. Changing
        // one without the other hands the wrong view to the base class.
        int id = ViewIds.profile_scroll;
        viewIdMap.put(id, 1);
        id = ViewIds.profile_layout_2;
        viewIdMap.put(id, 2);
        id = ViewIds.profile_layout_3;
        viewIdMap.put(id, 3);
        id = ViewIds.profile_status_bar_4;
        viewIdMap.put(id, 4);
        id = ViewIds.profile_linear_5;
        viewIdMap.put(id, 5);
        id = ViewIds.profile_rc_layout;
        viewIdMap.put(id, 6);
        id = ViewIds.profile_super_image_7;
        viewIdMap.put(id, 7);
        id = ViewIds.profile_text_8;
        viewIdMap.put(id, 8);
        id = ViewIds.profile_text_9;
        viewIdMap.put(id, 9);
        id = ViewIds.profile_avatar;
        viewIdMap.put(id, 10);
        id = ViewIds.profile_image_11;
        viewIdMap.put(id, 11);
        id = ViewIds.profile_lottie_12;
        viewIdMap.put(id, 12);
        id = ViewIds.profile_layout_13;
        viewIdMap.put(id, 13);
        id = ViewIds.profile_list_14;
        viewIdMap.put(id, 14);
        id = ViewIds.profile_text_15;
        viewIdMap.put(id, 15);
        id = ViewIds.profile_lottie_16;
        viewIdMap.put(id, 16);
        id = ViewIds.profile_layout_17;
        viewIdMap.put(id, 17);
        id = ViewIds.profile_image_18;
        viewIdMap.put(id, 18);
        id = ViewIds.profile_linear_19;
        viewIdMap.put(id, 19);
        id = ViewIds.profile_list_20;
        viewIdMap.put(id, 20);
        id = ViewIds.profile_image_21;
        viewIdMap.put(id, 21);
        id = ViewIds.profile_image_22;
        viewIdMap.put(id, 22);
        id = ViewIds.profile_text_23;
        viewIdMap.put(id, 23);
        id = ViewIds.profile_image_24;
        viewIdMap.put(id, 24);
        id = ViewIds.profile_layout_25;
        viewIdMap.put(id, 25);
        id = ViewIds.profile_status_bar_26;
        viewIdMap.put(id, 26);
        id = ViewIds.profile_super_image_27;
        viewIdMap.put(id, 27);
        id = ViewIds.profile_image_28;
        viewIdMap.put(id, 28);
        id = ViewIds.profile_text_29;
        viewIdMap.put(id, 29);
    }

    /**
     * Finds the views via mapBindings and passes the array to the three-argument constructor.
     */
    public ProfileBinding2(
            DataBindingComponent paramDataBindingComponent, View paramView) {
        // 30 slots, indices 0 to 29, one per view passed on.
        this(paramDataBindingComponent, paramView,
                mapBindings(paramDataBindingComponent, paramView, 30, includes,
                        viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because nothing is bound selectively.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Just marks the binding clean, and no view is changed here.
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    public ProfileBinding2(
            DataBindingComponent paramDataBindingComponent, View paramView,
            Object[] paramArrayOfObject) {
        // Passes 0 observed fields. Arguments follow the parent constructor's parameter order, not
        // slot order: slot 10 comes first and slot 0, the BlurLayout, second, so a reordering in
        // ProfileBindingBase must be matched here.
        super(paramDataBindingComponent, paramView, 0,
                (AvatarDecorateView) paramArrayOfObject[10], (BlurLayout) paramArrayOfObject[0],
                (ConstraintLayout) paramArrayOfObject[25], (ConstraintLayout) paramArrayOfObject[2],
                (ConstraintLayout) paramArrayOfObject[3], (ConstraintLayout) paramArrayOfObject[17],
                (SuperImageView) paramArrayOfObject[7], (ImageView) paramArrayOfObject[28],
                (ImageView) paramArrayOfObject[22], (ImageView) paramArrayOfObject[11],
                (LottieAnimationView) paramArrayOfObject[12], (ImageView) paramArrayOfObject[18],
                (ImageView) paramArrayOfObject[21], (ImageView) paramArrayOfObject[24],
                (LinearLayout) paramArrayOfObject[5], (LinearLayout) paramArrayOfObject[19],
                (ConstraintLayout) paramArrayOfObject[13], (LottieAnimationView) paramArrayOfObject[16],
                (RCRelativeLayout) paramArrayOfObject[6], (RecyclerView) paramArrayOfObject[20],
                (RecyclerView) paramArrayOfObject[14], (SuperImageView) paramArrayOfObject[27],
                (StatusBarHolderView) paramArrayOfObject[26], (StatusBarHolderView) paramArrayOfObject[4],
                (ScrollView) paramArrayOfObject[1], (TextView) paramArrayOfObject[8],
                (TextView) paramArrayOfObject[15], (TextView) paramArrayOfObject[29],
                (TextView) paramArrayOfObject[23], (TextView) paramArrayOfObject[9]);

        // Only rootContainer's tag is cleared here. setRootTag then ties the binding to the root
        // view, and invalidateAll schedules the first pass.
        this.rootContainer.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        return false;
    }

    @Override
    public boolean setVariable(int paramInt, Object paramObject) {
        boolean bool = true;
        return bool;
    }
}
