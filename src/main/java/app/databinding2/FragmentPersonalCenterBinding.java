/*
 * Wires the views of one layout into the fields of ProfileBaseBinding. The two-argument
 * constructor asks ViewDataBinding.mapBindings to fill an 81-slot array, using sViewsWithIds for
 * slots 2 to 80. The three-argument constructor then casts each slot to its view type and passes
 * the slots in the superclass constructor's parameter order, wrapping slot 2 into a nested
 * MediumGuestInfoBinding. After construction, a one-bit dirty flag read and written under
 * synchronized(this) is all the binding state. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class FragmentPersonalCenterBinding extends ProfileBaseBinding {

    /**
     * Null, so mapBindings gets no included-layout table; the constructor turns the view in slot 2
     * into a nested binding itself instead.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no id entry here, so they are filled from the views' binding tags,
        // not by id. Example: the view with id avatarDecorateView lands in slot 80 and becomes the
        // first superclass argument, cast to AvatarDecorateView.
        sViewsWithIds.put(R.ViewId.fragment_personal_center_ll_medium_guest_area, 2);
        sViewsWithIds.put(R.ViewId.constraintLayout, 3);
        sViewsWithIds.put(R.ViewId.statusBarHolderView, 4);
        sViewsWithIds.put(R.ViewId.llEditInfo, 5);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_avatar_layout, 6);
        sViewsWithIds.put(R.ViewId.ivAvatar, 7);
        sViewsWithIds.put(R.ViewId.persional_ll_info, 8);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_nickName, 9);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_gender, 10);
        sViewsWithIds.put(R.ViewId.item_luck_recommend_lin_userInfo, 11);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_personID, 12);
        sViewsWithIds.put(R.ViewId.persional_info_tv_copy, 13);
        sViewsWithIds.put(R.ViewId.vHeaderTop, 14);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_ll_common_area, 15);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_payfaith, 16);
        sViewsWithIds.put(R.ViewId.iv_payfaith, 17);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_tips, 18);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_payfaithValue, 19);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_income, 20);
        sViewsWithIds.put(R.ViewId.iv_income, 21);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_income_tips, 22);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_incomeValue, 23);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_vip, 24);
        sViewsWithIds.put(R.ViewId.iv_personal_center_vip, 25);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_vip_tips, 26);
        sViewsWithIds.put(R.ViewId.ivVipTip, 27);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_payfaith_medium_guest, 28);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_payfaith_medium_guest, 29);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_member, 30);
        sViewsWithIds.put(R.ViewId.ll_medium_guest_area, 31);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_vip, 32);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_cl_dynamic, 33);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_rel_dynamic, 34);
        sViewsWithIds.put(R.ViewId.iv_dynamic, 35);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_newLikesCount, 36);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_newLikesCount, 37);
        sViewsWithIds.put(R.ViewId.iv_dynamic_arrow, 38);
        sViewsWithIds.put(R.ViewId.constraintLayout3, 39);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_blind_date_condition, 40);
        sViewsWithIds.put(R.ViewId.imageView17, 41);
        sViewsWithIds.put(R.ViewId.imageView16, 42);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_blind_date_condition_content, 43);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_cl_authentication, 44);
        sViewsWithIds.put(R.ViewId.imageView19, 45);
        sViewsWithIds.put(R.ViewId.textView19, 46);
        sViewsWithIds.put(R.ViewId.textView14, 47);
        sViewsWithIds.put(R.ViewId.imageView18, 48);
        sViewsWithIds.put(R.ViewId.clBeautySetting, 49);
        sViewsWithIds.put(R.ViewId.ivLogoBeautySetting, 50);
        sViewsWithIds.put(R.ViewId.tvTitleBeautySetting, 51);
        sViewsWithIds.put(R.ViewId.ivArrowBeautySetting, 52);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_cl_my_rights, 53);
        sViewsWithIds.put(R.ViewId.ivTalmeTraIcon, 54);
        sViewsWithIds.put(R.ViewId.tvTalmeTra, 55);
        sViewsWithIds.put(R.ViewId.clUpMicRecord, 56);
        sViewsWithIds.put(R.ViewId.ivUpMicRecordIcon, 57);
        sViewsWithIds.put(R.ViewId.tvUpMicRecord, 58);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_cl_blind_date_information, 59);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_noname1, 60);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_noname2, 61);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_noname3, 62);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_infoProgress, 63);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_master, 64);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_master, 65);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_inviteCode, 66);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_inviteCode, 67);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_tobe_medium_guest, 68);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_tobe_medium_guest_title, 69);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_tobe_medium_guest, 70);
        sViewsWithIds.put(R.ViewId.clInviteFriend, 71);
        sViewsWithIds.put(R.ViewId.ivRedPacket, 72);
        // This key comes from io.rong.sight.R.id, not R.ViewId. Like every key here it must differ
        // from the others, because put with an existing key replaces that entry's slot.
        sViewsWithIds.put(io.rong.sight.R.id.ivArrow, 73);
        sViewsWithIds.put(R.ViewId.complaintTv, 74);
        sViewsWithIds.put(R.ViewId.fragmentPersonalCenterLinService, 75);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_service, 76);
        sViewsWithIds.put(R.ViewId.tvCustomerServiceTime, 77);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_lin_setting, 78);
        sViewsWithIds.put(R.ViewId.fragment_personal_center_tv_setting, 79);
        sViewsWithIds.put(R.ViewId.avatarDecorateView, 80);
    }

    /**
     * Starts at -1L, all bits set, but the constructor's invalidateAll replaces it with 0x1. Only
     * zero versus nonzero is ever tested.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Slot count 81 covers indexes 0 to 80, one more than the highest value in sViewsWithIds;
     * adding a view means raising it.
     */
    public FragmentPersonalCenterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real view type in its slot, or a ClassCastException is thrown
     * during construction. Arguments follow the superclass constructor's parameter order, not slot
     * order. A new view therefore needs an id entry, a larger slot count and a cast in the
     * matching parameter position.
     */
    public FragmentPersonalCenterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the count of observed local fields. Slot 2 is passed as
        // MediumGuestInfoBinding.bind of that view when present and as null otherwise. bind throws
        // NullPointerException if any child view it requires is missing.
        super(bindingComponent, root, 0
            , (com.app.user.view.AvatarDecorateView) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (android.widget.TextView) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[63]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , bindings[2] != null ? MediumGuestInfoBinding.bind((View) bindings[2]) : null
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[57]
            , (com.basic.view.SuperImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (com.basic.view.StatusBarHolderView) bindings[4]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[58]
            , (android.view.View) bindings[14]
            );
        // incomeRow is a superclass field assigned by the super call above; its tag is cleared
        // once mapping is done, as is rootLayout's below.
        this.incomeRow.setTag(null);
        // Slot 0 holds the root-level view, which is absent from sViewsWithIds; it is kept in this
        // class as a ConstraintLayout instead of being passed to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to root through ViewDataBinding.setRootTag, so lookups from the
        // view can return this instance.
        setRootTag(root);
        // Runs last so that the first rebind is requested only after every field above is
        // assigned.
        invalidateAll();
    }

    /**
     * The flag is written under the same lock that hasPendingBindings and executeBindings take.
     * requestRebind is called only after that lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the next executeBindings, and again after each invalidateAll.
     */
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
     * With no variables or expressions there is nothing to apply to views, so clearing the flag is
     * the whole pass; afterwards hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    /**
     * No observable fields are registered, since the local field count is 0, so no field change
     * can mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }
    /**
     * Reports every variableId as set, although nothing is stored and the dirty flag is left
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

}
