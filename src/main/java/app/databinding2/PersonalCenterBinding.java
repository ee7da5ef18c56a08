/*
 * Binds the personal-center screen by collecting 63 id-bearing views and the FrameLayout root into
 * typed fields, most of them passed to UserProfileBinding2. Construction runs in two steps:
 * mapBindings fills an Object array indexed by the numbers in sViewsWithIds, then the second
 * constructor casts each slot and forwards it. After that, the constructor marks the binding dirty
 * and calls invalidateAll. executeBindings just clears the dirty flags, so screen code must set
 * view contents itself. mDirtyFlags is guarded by synchronized (this) in every method that touches
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.blind.date.pan.xin.R;

public class PersonalCenterBinding extends UserProfileBinding2     {

    /**
     * A null value means the layout declares no included sub-layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, from 1 to 63. Slot 0 has no entry
     * because it holds the root view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must be unique and below 64, the size passed to mapBindings. To add a view,
        // give it the next number, raise that size and add a matching cast to the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewId.fragment_profile_lin_setting, 1);
        sViewsWithIds.put(R.ViewId.fragment_profile_iv_setting, 2);
        sViewsWithIds.put(R.ViewId.constraintLayout, 3);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_avatar_layout, 4);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_avatar, 5);
        sViewsWithIds.put(R.ViewId.headBorderImg, 6);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_personID, 7);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_imageWall, 8);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_imageWall_firstImage, 9);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_imageWall_iv_firstImage, 10);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_imageWall_secondImage, 11);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_imageWall_iv_secondImage, 12);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_imageWall_thirdImage, 13);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_imageWall_iv_thirdImage, 14);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_imageWall_iv_addImage, 15);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_imageWall_tv_thirdImage, 16);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_nickName, 17);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_gender, 18);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_member, 19);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_member_status, 20);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_member_expired, 21);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_member_view, 22);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_cl_wallet, 23);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_payfaith, 24);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_payfaithValue, 25);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_income, 26);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_incomeValue, 27);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_cl_dynamic, 28);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_rel_dynamic, 29);
        sViewsWithIds.put(R.ViewId.iv_dynamic, 30);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_newLikesCount, 31);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_newLikesCount, 32);
        sViewsWithIds.put(R.ViewId.iv_dynamic_arrow, 33);
        sViewsWithIds.put(R.ViewId.constraintLayout3, 34);
        sViewsWithIds.put(R.ViewId.constraintLayout4, 35);
        sViewsWithIds.put(R.ViewId.imageView15, 36);
        sViewsWithIds.put(R.ViewId.imageView13, 37);
        sViewsWithIds.put(R.ViewId.textView20, 38);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_information_fill_progress, 39);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_blind_date_condition, 40);
        sViewsWithIds.put(R.ViewId.imageView17, 41);
        sViewsWithIds.put(R.ViewId.imageView16, 42);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_blind_date_condition_content, 43);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_cl_authentication, 44);
        sViewsWithIds.put(R.ViewId.imageView19, 45);
        sViewsWithIds.put(R.ViewId.textView19, 46);
        sViewsWithIds.put(R.ViewId.textView14, 47);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_phone_authentication, 48);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_wechat_authentication, 49);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_certication_authentication, 50);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_qrcode_authentication, 51);
        sViewsWithIds.put(R.ViewId.imageView18, 52);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_cl_blind_date_information, 53);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_noname1, 54);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_noname2, 55);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_noname3, 56);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_infoProgress, 57);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_master, 58);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_master, 59);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_cl_matchmaker, 60);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_matchmaker, 61);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_inviteCode, 62);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_inviteCode, 63);
    }

    /**
     * The root FrameLayout from slot 0 is kept here rather than in the superclass.
     */
    public final FrameLayout mboundView0;


    /**
     * Bit 1 is the only value set besides the initial -1. Zero means nothing is pending.
     */
    public long mDirtyFlags;

    public PersonalCenterBinding(DataBindingComponent bindingComponent, View rootView) {
        // mapBindings walks the view tree and returns 64 entries, with each found view placed at
        // the slot its id maps to.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 64, sIncludes, sViewsWithIds));
    }

    public PersonalCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list, not slot order. For example, the first
        // is slot 3 (constraintLayout), the fourth is slot 5 (the avatar image) and the last is
        // slot 38. Swapping two entries of the same type compiles but wires the wrong view to a
        // field.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[34]
                , (ConstraintLayout) bindings[35]
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[4]
                , (ConstraintLayout) bindings[40]
                , (TextView) bindings[43]
                , (ConstraintLayout) bindings[44]
                , (ConstraintLayout) bindings[53]
                , (ConstraintLayout) bindings[28]
                , (LinearLayout) bindings[60]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[8]
                , (RCRelativeLayout) bindings[9]
                , (ImageView) bindings[15]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[14]
                , (RCRelativeLayout) bindings[11]
                , (RCRelativeLayout) bindings[13]
                , (TextView) bindings[16]
                , (TextView) bindings[57]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[62]
                , (LinearLayout) bindings[58]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[22]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[24]
                , (ImageView) bindings[54]
                , (ImageView) bindings[55]
                , (TextView) bindings[56]
                , (RelativeLayout) bindings[29]
                , (TextView) bindings[50]
                , (TextView) bindings[18]
                , (TextView) bindings[27]
                , (TextView) bindings[39]
                , (TextView) bindings[63]
                , (TextView) bindings[59]
                , (TextView) bindings[61]
                , (TextView) bindings[32]
                , (TextView) bindings[17]
                , (TextView) bindings[25]
                , (TextView) bindings[7]
                , (TextView) bindings[48]
                , (TextView) bindings[51]
                , (TextView) bindings[49]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[37]
                , (ImageView) bindings[36]
                , (ImageView) bindings[42]
                , (ImageView) bindings[41]
                , (ImageView) bindings[52]
                , (ImageView) bindings[45]
                , (ImageView) bindings[30]
                , (ImageView) bindings[33]
                , (TextView) bindings[47]
                , (TextView) bindings[46]
                , (TextView) bindings[38]
        );
        // All bits are set before invalidateAll replaces them with 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        // This clears the tag that mapBindings read from the root. setRootTag then links the
        // binding to the root view passed in.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any flags with bit 1 and asks the framework to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings resets the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every variable id as accepted without storing anything, so callers cannot tell that
     * a variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * This writes no view. Its only effect is ending the pending state, so hasPendingBindings
     * turns false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * With zero local fields passed to the superclass, there are no observed fields, and every
     * change is reported as not handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
