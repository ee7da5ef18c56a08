/*
 * Maps this module's layout resource ids and root-view tags to data binding objects. A static
 * table turns each layout id into a dense index from 1 to 150. getDataBinder reads the view's tag
 * and picks one of three bind methods by 50-wide index block. The chosen case builds the binding
 * only when the tag is the exact string expected for that layout, and throws otherwise.
 * getLayoutId goes the other way, from a tag string back to a layout id, and convertBrIdToString
 * names binding variable ids. collectDependencies returns the mappers of other modules, and two
 * nested classes hold lookup tables filled once in static initializers.
 */
package com.app.user;

import app.databinding.GiftPanelBinding;
import app.databinding.PublishPostsBinding;
import app.databinding.HideListBinding;
import app.databinding.ContactItemBinding;
import app.databinding.ProfileBinding;
import app.databinding.VerificationCodeBinding;
import app.databinding.FeedItemBinding;
import app.databinding.RegisterBinding;
import app.databinding.PagerItemBinding;
import app.databinding.TitleBarBinding;
import app.databinding.CoinInfoBinding;
import app.databinding.ScrollBinding;
import app.databinding.DynamicDetailHeaderBinding;
import app.databinding.BaseLayoutBindingImpl;
import app.databinding.EvvaNixPostsBindingImpl;
import app.databinding.PostsDetailsBindingImpl;
import app.databinding.ViewModelBindingImpl;
import app.databinding.CommonLayoutBinding2Impl;
import app.databinding.ComplaintBaseBindingImpl;
import app.databinding.DialogFirstRechargeBindingImpl;
import app.databinding.EditInputBindingImpl;
import app.databinding.FragmentPostsSixthStepBindingImpl;
import app.databinding.ImageTitleBindingImpl;
import app.databinding.IncludedListBinding;
import app.databinding.PayPageBindingImpl;
import app.databinding.PhoneLoginBinding;
import app.databinding.ProfileDetailBindingImpl;
import app.databinding.ProfileHeaderBinding;
import app.databinding.ProfileTextBindingBaseImpl;
import app.databinding.PublishDynamicBindingImpl;
import app.databinding.PublishPostsBinding3;
import app.databinding.PublishPostsBinding5;
import app.databinding.PublishPostsBinding7;
import app.databinding.ReviewMinePostsBinding;
import app.databinding.TextPickerBinding;
import app.databinding.TextPickerBinding2;
import app.databinding.ThumbsUpListBindingBaseImpl;
import app.databinding.TwoTextBindingBaseImpl;
import app.databinding.Video1v1PostsBindingImpl;
import app.databinding.WalletPayBindingImpl;
import com.app.user.databinding.IntimacyDialogBindingImpl;
import com.app.user.databinding.ItemCommunityListBindingImpl;
import com.app.user.databinding.UserAdapterOrderRecordBindingImpl;
import com.app.user.databinding.UserPersonalInfoGuideOpenVipVhBindingImpl;
import app.databinding.CommunityListBinding;
import databinding.ActivityInJailBindingImpl;
import databinding.ActivityPasswordLoginBindingImpl;
import databinding.ActivityPersonalInfoMemberBindingImpl;
import databinding.DialogPersonalInfoSelectUserAvatarBindingImpl;
import databinding.DialogUserManageBindingImpl;
import app.databinding.DynamicRecommendBinding;
import databinding.FragmentGiftListBindingImpl;
import databinding.FragmentPostsFemaleFifthStepBindingImpl;
import databinding.PostsFourthStepBindingImpl;
import app.databinding.PublishPostsBinding6;
import databinding.FragmentRegisterAvatarBindingImpl;
import databinding.FragmentRegisterBasicinfoBindingImpl;
import databinding.IcIncludePrivateChatIntimacyBindingImpl;
import databinding.IcIntimacyVhBindingImpl;
import databinding.IcMessageIntimacyVhBindingImpl;
import databinding.ItemMembercenterViewpagerDescBindingImpl;
import databinding.ItemPostsUpPhotoImageBindingImpl;
import databinding.ItemUserPayVipVhBindingImpl;
import databinding.LayoutNewUserVipPriceBindingImpl;
import databinding.LayoutPostslMessageBindingImpl;
import databinding.PostsPhotoListVhBindingImpl;
import databinding.SendGiftBaseBindingImpl;
import databinding.SimenActivityPersonalInfoBindingImpl;
import databinding.SimenItemImageAlbumBindingImpl;
import databinding.SimenItemPayfaithConsumeRecordBindingImpl;
import databinding.UserAccountSearchActivityBindingImpl;
import databinding.UserActivityWithdrawBindingImpl;
import databinding.UserAdapterWithdrawRecordBindingImpl;
import databinding.UserGetUpMicCardDialogBindingImpl;
import databinding.UserImageAlbumAddVhBindingImpl;
import databinding.UserInfoTagVhBindingImpl;
import databinding.UserIntimacyEffectDialogBindingImpl;
import app.databinding.PageTitleBinding2Impl;
import databinding.UserIntimacyListVhBindingImpl;
import app.databinding.ImagePairBinding;
import app.databinding.BasePersonalInfoBindingImpl;
import databinding.UserPersonalInfoVhBindingImpl;
import databinding.UserRecommendUserVhBindingImpl;
import databinding.UserStatusVhBindingImpl;
import databinding.UserVideo1v1RowVhBindingImpl;
import databinding.UserWalletBindBankCardActivityBindingImpl;
import databinding.ViewDynamicDetailReceiveGiftListBindingImpl;
import databinding.ViewDynamicDetailReceiveGiftListEmptyBindingImpl;
import databinding.ViewDynamicEmptyBindingImpl;
import app.databinding.UserAccountSearchResultBinding;
import app.databinding.RightsItemBinding;
import app.databinding.PublishImageBinding;
import app.databinding.WithdrawBinding2;
import app.databinding.WalletBinding;
import app.databinding.TitleBarBinding2;
import app.databinding.HideListItemBinding;
import app.databinding.UserListTabBinding;
import app.databinding.DynamicListItemBinding;
import app.databinding.PageTitleBinding;
import app.databinding.PayFaithBindingImpl;
import app.databinding.DynamicCardBindingImpl;
import app.databinding.SimpleItemBindingImpl;
import app.databinding.ImageBinding;
import app.databinding.PersonalDynamicListBinding;
import app.databinding.DynamicDetailBinding;
import app.databinding.ItemBannerBinding;
import app.databinding.DynamicGiftBinding;
import app.databinding.ViewPagerCardBinding;
import app.databinding.WithdrawRecordBinding;
import app.databinding.MagicTabBinding;
import app.databinding.AccountSearchResultBinding;
import app.databinding.DynamicDetailBinding2;
import app.databinding.ComplaintBinding;
import app.databinding.CommunityRecommendItemBinding;
import app.databinding.DatePickerBinding;
import app.databinding.FrameSpaceItemBinding;
import app.databinding.ThumbsUpItemBinding;
import app.databinding.DynamicPhotoItemBinding;
import app.databinding.LoginBinding;
import app.databinding.IncomeDetailBinding;
import app.databinding.UserImageAlbumBinding;
import app.databinding.BlockListBinding;
import app.databinding.EvvaNixPostsNoBgBinding;
import app.databinding.IntimacyListBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.TextScrollBinding;
import app.databinding.SingleTextBinding;
import app.databinding.CommunityRecommendBinding;
import app.databinding.GuidelineBinding;
import app.databinding.ImageTextBinding2;
import app.databinding.OrderRecordBinding;
import app.databinding.ImagePairBinding2;
import app.databinding.PayFragmentBindingImpl;
import app.databinding.ItemImageBinding;
import app.databinding.UserDynamicEmptyBinding;
import app.databinding.GiftItemBinding;
import app.databinding.ItemDetailBinding;
import app.databinding.TalmeTraBinding2;
import app.basic.event.LayoutIds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx data binding mapper contract. The library calls these overrides with a
 * layout id and the inflated root view or views. A null result means this mapper builds no binding
 * for that request, and a non-null one is the binding object for the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are this mapper's own indices, 1 to 150, which the
   * bind methods switch on. SparseIntArray.get returns 0 for a missing key, so 0 stands for "not
   * one of these layouts" in both getDataBinder overloads. For that reason no index may be 0 or
   * negative. The constructor argument is only an initial capacity, and the array grows as the
   * puts below run.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(142);

  static {
    // The index put here must equal the case label that builds this layout's binding, and its
    // value also picks the bind method: 1 to 50 go to bindLayouts1To50. If an entry is renumbered
    // without moving its case, the view is sent to another layout's tag check, and that check
    // throws IllegalArgumentException.
    layoutIdMap.put(LayoutIds.ACTIVITY_COMMUNITY_CONDITION, 1);
    layoutIdMap.put(LayoutIds.ACTIVITY_COMMUNITY_LIST, 2);
    layoutIdMap.put(LayoutIds.ACTIVITY_COMMUNITY_RECOMMAND_LIST, 3);
    layoutIdMap.put(LayoutIds.ACTIVITY_COMMUNITY_REVIEW_MINE_POSTS, 4);
    layoutIdMap.put(LayoutIds.ACTIVITY_DYNAMIC_DETAIL, 5);
    layoutIdMap.put(LayoutIds.ACTIVITY_DYNAMIC_LIST, 6);
    layoutIdMap.put(LayoutIds.ACTIVITY_IN_JAIL, 7);
    layoutIdMap.put(LayoutIds.ACTIVITY_LOGIN_NORMAL, 8);
    layoutIdMap.put(LayoutIds.ACTIVITY_LOGIN_PHONE, 9);
    layoutIdMap.put(LayoutIds.ACTIVITY_MINE_POSTS, 10);
    layoutIdMap.put(LayoutIds.ACTIVITY_MINE_POSTS_DETAILS, 11);
    layoutIdMap.put(LayoutIds.ACTIVITY_PASSWORD_LOGIN, 12);
    layoutIdMap.put(LayoutIds.ACTIVITY_PAY_FAITH, 13);
    layoutIdMap.put(LayoutIds.ACTIVITY_PERSONAL_INFO_MEMBER, 14);
    layoutIdMap.put(LayoutIds.ACTIVITY_PUBLISH_DYNAMIC, 15);
    layoutIdMap.put(LayoutIds.ACTIVITY_PUBLISH_POSTS, 16);
    layoutIdMap.put(LayoutIds.ACTIVITY_REGISTER, 17);
    layoutIdMap.put(LayoutIds.ACTIVITY_TRANSPARENT, 18);
    layoutIdMap.put(LayoutIds.ACTIVITY_VERIFICATION, 19);
    layoutIdMap.put(LayoutIds.ADAPTER_PAY_FAITH, 20);
    layoutIdMap.put(LayoutIds.DIALOG_BLIND_VIP, 21);
    layoutIdMap.put(LayoutIds.DIALOG_DOUBLE_WHEEL, 22);
    layoutIdMap.put(LayoutIds.DIALOG_DYNAMIC_GIFT_PANEL, 23);
    layoutIdMap.put(LayoutIds.DIALOG_FIRST_RECHARGE, 24);
    layoutIdMap.put(LayoutIds.DIALOG_FRAGMENT_DYNAMIC_GIFT_PANEL, 25);
    layoutIdMap.put(LayoutIds.DIALOG_IM_COMMON_TOAST, 26);
    layoutIdMap.put(LayoutIds.DIALOG_IMAGE_ALBUM_PHOTO_CLICK_MENU, 27);
    layoutIdMap.put(LayoutIds.DIALOG_MEMBERCENTER_VIPDESC, 28);
    layoutIdMap.put(LayoutIds.DIALOG_PERSONAL_INFO_SELECT, 29);
    layoutIdMap.put(LayoutIds.DIALOG_PERSONAL_INFO_SELECT_USER_AVATAR, 30);
    layoutIdMap.put(LayoutIds.DIALOG_PERSONAL_INFO_SELECT_WITH_DOUBLE_WHEEL, 31);
    layoutIdMap.put(LayoutIds.DIALOG_UPLOAD_AVATAR, 32);
    layoutIdMap.put(LayoutIds.DIALOG_USER_MANAGE, 33);
    layoutIdMap.put(LayoutIds.DIALOG_USER_PAY_VIP, 34);
    layoutIdMap.put(LayoutIds.FRAGMENT_DYNAMIC, 35);
    layoutIdMap.put(LayoutIds.FRAGMENT_GIFT_LIST, 36);
    layoutIdMap.put(LayoutIds.FRAGMENT_POSTS_FEMALE_FIFTH_STEP, 37);
    layoutIdMap.put(LayoutIds.FRAGMENT_POSTS_FEMALE_SIXTH_STEP, 38);
    layoutIdMap.put(LayoutIds.FRAGMENT_POSTS_FIFTH_STEP, 39);
    layoutIdMap.put(LayoutIds.FRAGMENT_POSTS_FIRST_STEP, 40);
    layoutIdMap.put(LayoutIds.FRAGMENT_POSTS_FOURTH_STEP, 41);
    layoutIdMap.put(LayoutIds.FRAGMENT_POSTS_MALE_THIRD_STEP, 42);
    layoutIdMap.put(LayoutIds.FRAGMENT_POSTS_SECOND_STEP, 43);
    layoutIdMap.put(LayoutIds.FRAGMENT_POSTS_SIXTH_STEP, 44);
    layoutIdMap.put(LayoutIds.FRAGMENT_POSTS_THIRD_STEP, 45);
    layoutIdMap.put(LayoutIds.FRAGMENT_REGISTER_AVATAR, 46);
    layoutIdMap.put(LayoutIds.FRAGMENT_REGISTER_BASICINFO, 47);
    layoutIdMap.put(LayoutIds.FRAGMENT_REGISTER_RECOMMENDMEDIUM, 48);
    layoutIdMap.put(LayoutIds.IC_INCLUDE_PRIVATE_CHAT_INTIMACY, 49);
    layoutIdMap.put(LayoutIds.IC_INTIMACY_DIALOG, 50);
    layoutIdMap.put(LayoutIds.IC_INTIMACY_INTRODUCTION_POPUP, 51);
    layoutIdMap.put(LayoutIds.IC_INTIMACY_VH, 52);
    layoutIdMap.put(LayoutIds.IC_MESSAGE_INTIMACY_VH, 53);
    layoutIdMap.put(LayoutIds.ITEM_BLIND_VIP_VH, 54);
    layoutIdMap.put(LayoutIds.ITEM_COMMUNITY_LIST, 55);
    layoutIdMap.put(LayoutIds.ITEM_COMMUNITY_RECOMMEND, 56);
    layoutIdMap.put(LayoutIds.ITEM_DIALOG_DYNAMIC_GIFT_PANEL, 57);
    layoutIdMap.put(LayoutIds.ITEM_DYNAMIC, 58);
    layoutIdMap.put(LayoutIds.ITEM_DYNAMIC_GIFT, 59);
    layoutIdMap.put(LayoutIds.ITEM_DYNAMIC_LIKES_OWNER, 60);
    layoutIdMap.put(LayoutIds.ITEM_DYNAMIC_RECEIVE_GIFT_LIST, 61);
    layoutIdMap.put(LayoutIds.ITEM_MEMBERCENTER_VIEWPAGER_DESC, 62);
    layoutIdMap.put(LayoutIds.ITEM_MEMBERCENTER_VIPOPTION, 63);
    layoutIdMap.put(LayoutIds.ITEM_POSTS_UP_PHOTO_IMAGE, 64);
    layoutIdMap.put(LayoutIds.ITEM_USER_PAY_VIP_VH, 65);
    layoutIdMap.put(LayoutIds.LAYOUT_NEW_USER_VIP_PRICE, 66);
    layoutIdMap.put(LayoutIds.LAYOUT_WITHDRAW_BIG, 67);
    layoutIdMap.put(LayoutIds.MAIN_ACTIVITY_ABOUT, 68);
    layoutIdMap.put(LayoutIds.POSTS_DELETE_DIALOG, 69);
    layoutIdMap.put(LayoutIds.POSTS_PHOTO_LIST_VH, 70);
    layoutIdMap.put(LayoutIds.SIMEN_ACTIVITY_PAY_FAITH_CONSUME_RECORD, 71);
    layoutIdMap.put(LayoutIds.SIMEN_ACTIVITY_PERSONAL_INFO, 72);
    layoutIdMap.put(LayoutIds.SIMEN_ACTIVITY_PERSONAL_INFO_NICKEDIT, 73);
    layoutIdMap.put(LayoutIds.SIMEN_ITEM_IMAGE_ALBUM, 74);
    layoutIdMap.put(LayoutIds.SIMEN_ITEM_PAYFAITH_CONSUME_RECORD, 75);
    layoutIdMap.put(LayoutIds.USER_ACCOUNT_LOGOFF_ACTIVITY, 76);
    layoutIdMap.put(LayoutIds.USER_ACCOUNT_SEARCH_ACTIVITY, 77);
    layoutIdMap.put(LayoutIds.USER_ACCOUNT_SEARCH_RESULT_FRAGMENT, 78);
    layoutIdMap.put(LayoutIds.USER_ACCOUNT_SEARCH_RESULT_VH, 79);
    layoutIdMap.put(LayoutIds.USER_ACTIVITY_BLOCKLIST, 80);
    layoutIdMap.put(LayoutIds.USER_ACTIVITY_COMPLAINT, 81);
    layoutIdMap.put(LayoutIds.USER_ACTIVITY_COMPLAINT_DETAIL, 82);
    layoutIdMap.put(LayoutIds.USER_ACTIVITY_MY_RIGHTS, 83);
    layoutIdMap.put(LayoutIds.USER_ACTIVITY_WITHDRAW, 84);
    layoutIdMap.put(LayoutIds.USER_ACTIVITY_WITHDRAW_RECORD, 85);
    layoutIdMap.put(LayoutIds.USER_ADAPTER_COMPLAINT, 86);
    layoutIdMap.put(LayoutIds.USER_ADAPTER_COMPLAINT_ADD_IMAGE, 87);
    layoutIdMap.put(LayoutIds.USER_ADAPTER_COMPLAINT_SHOW_IMAGE, 88);
    layoutIdMap.put(LayoutIds.USER_ADAPTER_FIRST_RECHARGE, 89);
    layoutIdMap.put(LayoutIds.USER_ADAPTER_ORDER_RECORD, 90);
    layoutIdMap.put(LayoutIds.USER_ADAPTER_WITHDRAW, 91);
    layoutIdMap.put(LayoutIds.USER_ADAPTER_WITHDRAW_RECORD, 92);
    layoutIdMap.put(LayoutIds.USER_ADD_PUBLISH_IMAGE_VH, 93);
    layoutIdMap.put(LayoutIds.USER_BLIND_DATE_COMMUNITY_SPACE, 94);
    layoutIdMap.put(LayoutIds.USER_BLIND_DATE_POSTS_NO_BG_VH, 95);
    layoutIdMap.put(LayoutIds.USER_BLIND_DATE_POSTS_VH, 96);
    layoutIdMap.put(LayoutIds.USER_BLOCKLIST_VH, 97);
    layoutIdMap.put(LayoutIds.USER_DIALOG_ORDER_RECORD, 98);
    layoutIdMap.put(LayoutIds.USER_DIALOG_PERSON_REPORT, 99);
    layoutIdMap.put(LayoutIds.USER_DYNAMIC_EMPTY_VH, 100);
    layoutIdMap.put(LayoutIds.USER_DYNAMIC_PHOTO_VH, 101);
    layoutIdMap.put(LayoutIds.USER_DYNAMIC_TITLE_VH, 102);
    layoutIdMap.put(LayoutIds.USER_DYNAMIC_VH, 103);
    layoutIdMap.put(LayoutIds.USER_FRAGMENT_MY_RIGHTS, 104);
    layoutIdMap.put(LayoutIds.USER_GET_UP_MIC_CARD_DIALOG, 105);
    layoutIdMap.put(LayoutIds.USER_IMAGE_ALBUM_ACTIVITY, 106);
    layoutIdMap.put(LayoutIds.USER_IMAGE_ALBUM_ADD_VH, 107);
    layoutIdMap.put(LayoutIds.USER_IMAGE_ALBUM_VH, 108);
    layoutIdMap.put(LayoutIds.USER_INCOME_DETAIL, 109);
    layoutIdMap.put(LayoutIds.USER_INCOME_DETAIL_VH, 110);
    layoutIdMap.put(LayoutIds.USER_INFO_TAG_VH, 111);
    layoutIdMap.put(LayoutIds.USER_INTIMACY_EFFECT_DIALOG, 112);
    layoutIdMap.put(LayoutIds.USER_INTIMACY_LIST_ACTIVITY, 113);
    layoutIdMap.put(LayoutIds.USER_INTIMACY_LIST_FRAGMENT, 114);
    layoutIdMap.put(LayoutIds.USER_INTIMACY_LIST_VH, 115);
    layoutIdMap.put(LayoutIds.USER_LIST_TAB_FRAGMENT, 116);
    layoutIdMap.put(LayoutIds.USER_MEMBER_COIN_EXCHANGE_VIP_DIALOG, 117);
    layoutIdMap.put(LayoutIds.USER_MEMBER_HIDE_LIST_ACTIVITY, 118);
    layoutIdMap.put(LayoutIds.USER_MEMBER_HIDED_VH, 119);
    layoutIdMap.put(LayoutIds.USER_NEW_YEAR_ACTIVITY_DIALOG, 120);
    layoutIdMap.put(LayoutIds.USER_NEW_YEAR_ACTIVITY_ENTRANCE, 121);
    layoutIdMap.put(LayoutIds.USER_PAY_DIALOG, 122);
    layoutIdMap.put(LayoutIds.USER_PAY_VH, 123);
    layoutIdMap.put(LayoutIds.USER_PAYMENT_WAY_VH, 124);
    layoutIdMap.put(LayoutIds.USER_PERSONAL_INFO_ACTIVITY, 125);
    layoutIdMap.put(LayoutIds.USER_PERSONAL_INFO_GUIDE_OPEN_VIP_VH, 126);
    layoutIdMap.put(LayoutIds.USER_PERSONAL_INFO_VH, 127);
    layoutIdMap.put(LayoutIds.USER_PICTURE_SELECTED_VH, 128);
    layoutIdMap.put(LayoutIds.USER_RECOMMEND_USER_VH, 129);
    layoutIdMap.put(LayoutIds.USER_RIGHTS_EMPTY, 130);
    layoutIdMap.put(LayoutIds.USER_RIGHTS_VH, 131);
    layoutIdMap.put(LayoutIds.USER_STATUS_VH, 132);
    layoutIdMap.put(LayoutIds.USER_USE_UP_MIC_CARD_DIALOG, 133);
    layoutIdMap.put(LayoutIds.USER_VIDEO_1V1_AND_BLIND_DATE_POSTS_VH, 134);
    layoutIdMap.put(LayoutIds.USER_VIDEO_1V1_ROW_VH, 135);
    layoutIdMap.put(LayoutIds.USER_WALLET_BIND_BANK_CARD_ACTIVITY, 136);
    layoutIdMap.put(LayoutIds.VIEW_DYNAMIC_DETAIL_HEADER, 137);
    layoutIdMap.put(LayoutIds.VIEW_DYNAMIC_DETAIL_RECEIVE_GIFT_LIST, 138);
    layoutIdMap.put(LayoutIds.VIEW_DYNAMIC_DETAIL_RECEIVE_GIFT_LIST_EMPTY, 139);
    layoutIdMap.put(LayoutIds.VIEW_DYNAMIC_DETAIL_THUMBS_UP_LIST, 140);
    layoutIdMap.put(LayoutIds.VIEW_DYNAMIC_EMPTY, 141);
    // Index 142 is the last entry keyed by a LayoutIds constant. It falls in block 2, since (142 -
    // 1) / 50 = 2.
    layoutIdMap.put(LayoutIds.VIEW_IMAGE, 142);
    // Indices 143 to 150 are keyed by layout ids from a separate resource holder, not from
    // LayoutIds. They still land in block 2, since (143 - 1) / 50 = 2 and (150 - 1) / 50 = 2, so
    // their cases live in bindLayouts101To142, whose cases run on to 150.
    layoutIdMap.put(com.blind.date.pan.xin.R.layout.activity_personal_info_setting, 143);
    layoutIdMap.put(com.blind.date.pan.xin.R.layout.dialog_community_delete, 144);
    layoutIdMap.put(com.blind.date.pan.xin.R.layout.coin_item, 145);
    layoutIdMap.put(com.blind.date.pan.xin.R.layout.bind_bank_card, 146);
    layoutIdMap.put(com.blind.date.pan.xin.R.layout.item_membercenter_vipdesc_page, 147);
    layoutIdMap.put(com.blind.date.pan.xin.R.layout.toolbar, 148);
    layoutIdMap.put(com.blind.date.pan.xin.R.layout.withdraw, 149);
    // 150 is the highest index in the table. A new entry at 151 would give (151 - 1) / 50 = 3,
    // which none of the three block branches in getDataBinder accepts, so that layout would get
    // null until a fourth block method and branch exist.
    layoutIdMap.put(com.blind.date.pan.xin.R.layout.item_community_create_posts, 150);
  }

  /**
   * Overload for a binding that spans several root views. It returns null when the array is null
   * or empty, or when the layout id is not in layoutIdMap. It throws when the first view has no
   * tag. Once those checks pass it still returns null, so this overload builds no binding object
   * for any layout of this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // layoutIdMap.get gives 0 for an unmapped id, which the "<= 0" test catches. The null and
    // length tests run first, and || stops at the first true test, so views[0] below is never read
    // from a null or empty array.
    if (views == null || views.length == 0 || layoutIdMap.get(layoutId) <= 0 ) {
      return null;
    }
    // Only the first view's tag is read. The other views in the array are not examined.
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Reached for a tagged first view of a mapped layout. The caller gets the same null as for an
    // unmapped layout.
    return null;
  }

  /**
   * Main entry for a single root view. It turns the layout id into its index, requires a non-null
   * tag once the id is known, and hands index and tag to the bind method for that index's block.
   * An unknown layout id returns null before the view is touched, so a layout owned by another
   * module's mapper never reaches the tag read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 here means the layout id is not one of this mapper's layouts.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the chosen case compares this same object. Only
      // the exact String for that layout matches. Any other value, including a String with a
      // different suffix, makes the case throw.
      final Object tag = view.getTag();
      // A null tag is rejected here with "view must have a tag". Without this check, the case's
      // equals test would return false for null and throw the layout-specific
      // IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50, one method per block
      int block = (localizedLayoutId - 1) / 50;
      // Example: index 1 gives (1 - 1) / 50 = 0 and index 50 gives 49 / 50 = 0, so both come here.
      // Index 51 gives 50 / 50 = 1 and goes to the next branch. Subtracting 1 first is what keeps
      // 50 and 100 in the lower block.
      if (block == 0) {
        return bindLayouts1To50(component, view, localizedLayoutId, tag);
      }
      // Indices 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
      if (block == 1) {
        return bindLayouts51To100(component, view, localizedLayoutId, tag);
      }
      // Indices 101 to 150: (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2. This covers the whole tail
      // of layoutIdMap, including the eight entries keyed outside LayoutIds.
      if (block == 2) {
        return bindLayouts101To142(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unmapped layout id and for any index whose block is above 2. In both cases
    // the caller gets null rather than an exception.
    return null;
  }

  /**
   * Builds the binding for indices 1 to 50. Every case has the same shape: compare the expected
   * tag literal with the view's tag, construct the binding from component and view on a match, and
   * otherwise throw IllegalArgumentException naming the layout and echoing the tag received. The
   * method is public, so it can be called with any index; one outside 1 to 50 skips every case and
   * reaches the final null.
   */
  public final ViewDataBinding bindLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The switch works on the index, not the layout id. The tag comparison is the only check that
    // the view really came from the layout this index stands for.
    switch(localizedLayoutId) {
      case 1: {
        // The literal comes first in the equals call, so a null tag returns false and leads to the
        // throw instead of a NullPointerException. This matters when the method is called directly
        // with a null tag. A non-String tag also fails, and string concatenation puts it into the
        // message.
        if ("layout/activity_community_condition_0".equals(tag)) {
          return new ProfileDetailBindingImpl(component, view);
        }
        // The message names the layout by its file name, without the "layout/" prefix and "_0"
        // suffix, and appends the tag actually received. That pair shows which layout the index
        // expected and what the view carried.
        throw new IllegalArgumentException("The tag for activity_community_condition is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_community_list_0".equals(tag)) {
          return new CommunityListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_list is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_community_recommand_list_0".equals(tag)) {
          return new CommunityRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_recommand_list is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_community_review_mine_posts_0".equals(tag)) {
          return new ReviewMinePostsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_review_mine_posts is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_dynamic_detail_0".equals(tag)) {
          return new DynamicDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_dynamic_list_0".equals(tag)) {
          return new PersonalDynamicListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_list is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_in_jail_0".equals(tag)) {
          return new ActivityInJailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_in_jail is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_login_normal_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_normal is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_login_phone_0".equals(tag)) {
          return new PhoneLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_mine_posts_0".equals(tag)) {
          // This binding class is written with its full package rather than taken from the
          // imports. The same holds for cases 14, 28, 40, 44, 47, 62, 63, 67 and 77, and for every
          // case from 143 to 150.
          return new app.databinding.MinePostsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_posts is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_mine_posts_details_0".equals(tag)) {
          return new PostsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_posts_details is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_password_login_0".equals(tag)) {
          return new ActivityPasswordLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_login is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_pay_faith_0".equals(tag)) {
          return new PayFaithBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_faith is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_personal_info_member_0".equals(tag)) {
          return new app.databinding.MemberCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info_member is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_publish_dynamic_0".equals(tag)) {
          return new PublishDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_dynamic is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_publish_posts_0".equals(tag)) {
          return new PublishPostsBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_posts is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_register_0".equals(tag)) {
          return new RegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_transparent_0".equals(tag)) {
          return new ScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transparent is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_verification_0".equals(tag)) {
          return new VerificationCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verification is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/adapter_pay_faith_0".equals(tag)) {
          return new BaseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pay_faith is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/dialog_blind_vip_0".equals(tag)) {
          return new PayPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_blind_vip is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/dialog_double_wheel_0".equals(tag)) {
          return new DatePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_double_wheel is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/dialog_dynamic_gift_panel_0".equals(tag)) {
          return new ViewPagerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dynamic_gift_panel is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/dialog_first_recharge_0".equals(tag)) {
          return new DialogFirstRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_first_recharge is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/dialog_fragment_dynamic_gift_panel_0".equals(tag)) {
          return new GiftPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_dynamic_gift_panel is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/dialog_im_common_toast_0".equals(tag)) {
          return new ProfileTextBindingBaseImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_im_common_toast is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/dialog_image_album_photo_click_menu_0".equals(tag)) {
          return new TitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_image_album_photo_click_menu is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/dialog_membercenter_vipdesc_0".equals(tag)) {
          return new app.databinding.BlurListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_membercenter_vipdesc is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/dialog_personal_info_select_0".equals(tag)) {
          return new TextPickerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_personal_info_select is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/dialog_personal_info_select_user_avatar_0".equals(tag)) {
          return new DialogPersonalInfoSelectUserAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_personal_info_select_user_avatar is invalid. Received: " + tag);
      }
      // dialog_personal_info_select at 29 and dialog_personal_info_select_with_double_wheel at 31
      // build different classes. The longer tag never matches the shorter literal, because equals
      // compares whole strings, not prefixes.
      case 31: {
        if ("layout/dialog_personal_info_select_with_double_wheel_0".equals(tag)) {
          return new TextPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_personal_info_select_with_double_wheel is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/dialog_upload_avatar_0".equals(tag)) {
          return new CommonLayoutBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upload_avatar is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/dialog_user_manage_0".equals(tag)) {
          return new DialogUserManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_manage is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/dialog_user_pay_vip_0".equals(tag)) {
          return new PayFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_pay_vip is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_dynamic_0".equals(tag)) {
          return new DynamicRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_gift_list_0".equals(tag)) {
          return new FragmentGiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_list is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_posts_female_fifth_step_0".equals(tag)) {
          return new FragmentPostsFemaleFifthStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_posts_female_fifth_step is invalid. Received: " + tag);
      }
      // fragment_posts_female_sixth_step here and fragment_posts_sixth_step at index 44 build
      // different classes. Each tag is accepted only at its own index, so the two sixth-step
      // layouts are not interchangeable.
      case 38: {
        if ("layout/fragment_posts_female_sixth_step_0".equals(tag)) {
          return new FragmentPostsSixthStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_posts_female_sixth_step is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_posts_fifth_step_0".equals(tag)) {
          return new PublishPostsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_posts_fifth_step is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_posts_first_step_0".equals(tag)) {
          return new databinding.PostsFirstStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_posts_first_step is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_posts_fourth_step_0".equals(tag)) {
          return new PostsFourthStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_posts_fourth_step is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_posts_male_third_step_0".equals(tag)) {
          return new PublishPostsBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_posts_male_third_step is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_posts_second_step_0".equals(tag)) {
          return new SendGiftBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_posts_second_step is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_posts_sixth_step_0".equals(tag)) {
          return new app.databinding.WalletPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_posts_sixth_step is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_posts_third_step_0".equals(tag)) {
          return new PublishPostsBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_posts_third_step is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_register_avatar_0".equals(tag)) {
          return new FragmentRegisterAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_avatar is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_register_basicinfo_0".equals(tag)) {
          return new app.databinding.PostEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_basicinfo is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_register_recommendmedium_0".equals(tag)) {
          return new TextScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_recommendmedium is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/ic_include_private_chat_intimacy_0".equals(tag)) {
          return new IcIncludePrivateChatIntimacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ic_include_private_chat_intimacy is invalid. Received: " + tag);
      }
      // Last case of block 0. Index 50 reaches this method because (50 - 1) / 50 = 0.
      case 50: {
        if ("layout/ic_intimacy_dialog_0".equals(tag)) {
          return new IntimacyDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ic_intimacy_dialog is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Same pattern for indices 51 to 100. getDataBinder sends an index here only when (index - 1) /
   * 50 is 1. A direct call with any other index skips every case and returns the final null.
   */
  public final ViewDataBinding bindLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of block 1, since (51 - 1) / 50 = 1.
      case 51: {
        if ("layout/ic_intimacy_introduction_popup_0".equals(tag)) {
          return new ImageTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ic_intimacy_introduction_popup is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/ic_intimacy_vh_0".equals(tag)) {
          return new IcIntimacyVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ic_intimacy_vh is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/ic_message_intimacy_vh_0".equals(tag)) {
          return new IcMessageIntimacyVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ic_message_intimacy_vh is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/item_blind_vip_vh_0".equals(tag)) {
          return new ImageTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blind_vip_vh is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/item_community_list_0".equals(tag)) {
          return new ItemCommunityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_list is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/item_community_recommend_0".equals(tag)) {
          return new CommunityRecommendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_recommend is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/item_dialog_dynamic_gift_panel_0".equals(tag)) {
          return new DynamicGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_dynamic_gift_panel is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/item_dynamic_0".equals(tag)) {
          return new DynamicListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/item_dynamic_gift_0".equals(tag)) {
          return new ItemBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_gift is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/item_dynamic_likes_owner_0".equals(tag)) {
          return new ThumbsUpItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_likes_owner is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/item_dynamic_receive_gift_list_0".equals(tag)) {
          return new GiftItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_receive_gift_list is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/item_membercenter_viewpager_desc_0".equals(tag)) {
          return new app.databinding.ItemVipDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_membercenter_viewpager_desc is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/item_membercenter_vipoption_0".equals(tag)) {
          return new app.databinding.ItemBindingBaseImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_membercenter_vipoption is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/item_posts_up_photo_image_0".equals(tag)) {
          return new ItemPostsUpPhotoImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_up_photo_image is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/item_user_pay_vip_vh_0".equals(tag)) {
          return new ItemUserPayVipVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_pay_vip_vh is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/layout_new_user_vip_price_0".equals(tag)) {
          return new LayoutNewUserVipPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_user_vip_price is invalid. Received: " + tag);
      }
      // Example trace: a layout id mapped to 67 gives (67 - 1) / 50 = 1, so getDataBinder calls
      // this method. The view is accepted only if its tag is "layout/layout_withdraw_big_0".
      case 67: {
        if ("layout/layout_withdraw_big_0".equals(tag)) {
          return new app.databinding.WithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_withdraw_big is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/main_activity_about_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_about is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/posts_delete_dialog_0".equals(tag)) {
          return new RightsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for posts_delete_dialog is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/posts_photo_list_vh_0".equals(tag)) {
          return new PostsPhotoListVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for posts_photo_list_vh is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/simen_activity_pay_faith_consume_record_0".equals(tag)) {
          return new IncludedListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_activity_pay_faith_consume_record is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/simen_activity_personal_info_0".equals(tag)) {
          return new SimenActivityPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_activity_personal_info is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/simen_activity_personal_info_nickedit_0".equals(tag)) {
          return new EditInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_activity_personal_info_nickedit is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/simen_item_image_album_0".equals(tag)) {
          return new SimenItemImageAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_item_image_album is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/simen_item_payfaith_consume_record_0".equals(tag)) {
          return new SimenItemPayfaithConsumeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_item_payfaith_consume_record is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/user_account_logoff_activity_0".equals(tag)) {
          return new PageTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_account_logoff_activity is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/user_account_search_activity_0".equals(tag)) {
          return new app.databinding.PageFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_account_search_activity is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/user_account_search_result_fragment_0".equals(tag)) {
          return new AccountSearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_account_search_result_fragment is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/user_account_search_result_vh_0".equals(tag)) {
          return new UserAccountSearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_account_search_result_vh is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/user_activity_blocklist_0".equals(tag)) {
          return new BlockListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_blocklist is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/user_activity_complaint_0".equals(tag)) {
          return new ComplaintBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_complaint is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/user_activity_complaint_detail_0".equals(tag)) {
          return new ComplaintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_complaint_detail is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/user_activity_my_rights_0".equals(tag)) {
          return new MagicTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_my_rights is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/user_activity_withdraw_0".equals(tag)) {
          return new UserActivityWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_withdraw is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/user_activity_withdraw_record_0".equals(tag)) {
          return new WithdrawRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_withdraw_record is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/user_adapter_complaint_0".equals(tag)) {
          return new TitleBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for user_adapter_complaint is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/user_adapter_complaint_add_image_0".equals(tag)) {
          return new ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_adapter_complaint_add_image is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/user_adapter_complaint_show_image_0".equals(tag)) {
          return new ImagePairBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for user_adapter_complaint_show_image is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/user_adapter_first_recharge_0".equals(tag)) {
          return new CoinInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_adapter_first_recharge is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/user_adapter_order_record_0".equals(tag)) {
          return new UserAdapterOrderRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_adapter_order_record is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/user_adapter_withdraw_0".equals(tag)) {
          return new SimpleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_adapter_withdraw is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/user_adapter_withdraw_record_0".equals(tag)) {
          return new UserAdapterWithdrawRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_adapter_withdraw_record is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/user_add_publish_image_vh_0".equals(tag)) {
          return new WithdrawBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for user_add_publish_image_vh is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/user_blind_date_community_space_0".equals(tag)) {
          return new FrameSpaceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_blind_date_community_space is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/user_blind_date_posts_no_bg_vh_0".equals(tag)) {
          return new EvvaNixPostsNoBgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_blind_date_posts_no_bg_vh is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/user_blind_date_posts_vh_0".equals(tag)) {
          return new EvvaNixPostsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_blind_date_posts_vh is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/user_blocklist_vh_0".equals(tag)) {
          return new ViewModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_blocklist_vh is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/user_dialog_order_record_0".equals(tag)) {
          return new OrderRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_dialog_order_record is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/user_dialog_person_report_0".equals(tag)) {
          return new LayoutPostslMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_dialog_person_report is invalid. Received: " + tag);
      }
      // Index 100 stays in block 1 because (100 - 1) / 50 = 1. Without the "- 1" in getDataBinder,
      // 100 / 50 = 2 would send it to the block-2 method, which has no case 100, and the caller
      // would get null.
      case 100: {
        if ("layout/user_dynamic_empty_vh_0".equals(tag)) {
          return new UserDynamicEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_dynamic_empty_vh is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Covers indices 101 to 150, the rest of layoutIdMap. Cases 101 to 142 are the layouts keyed by
   * LayoutIds constants, and 143 to 150 are the layouts keyed by the separate resource ids. All of
   * them use the same tag check and throw.
   */
  public final ViewDataBinding bindLayouts101To142(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of block 2: (101 - 1) / 50 = 2.
      case 101: {
        if ("layout/user_dynamic_photo_vh_0".equals(tag)) {
          return new DynamicPhotoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_dynamic_photo_vh is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/user_dynamic_title_vh_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_dynamic_title_vh is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/user_dynamic_vh_0".equals(tag)) {
          return new DynamicCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_dynamic_vh is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/user_fragment_my_rights_0".equals(tag)) {
          return new TalmeTraBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for user_fragment_my_rights is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/user_get_up_mic_card_dialog_0".equals(tag)) {
          return new UserGetUpMicCardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_get_up_mic_card_dialog is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/user_image_album_activity_0".equals(tag)) {
          return new UserImageAlbumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_image_album_activity is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/user_image_album_add_vh_0".equals(tag)) {
          return new UserImageAlbumAddVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_image_album_add_vh is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/user_image_album_vh_0".equals(tag)) {
          return new PublishImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_image_album_vh is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/user_income_detail_0".equals(tag)) {
          return new IncomeDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_income_detail is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/user_income_detail_vh_0".equals(tag)) {
          return new HideListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_income_detail_vh is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/user_info_tag_vh_0".equals(tag)) {
          return new UserInfoTagVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_tag_vh is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/user_intimacy_effect_dialog_0".equals(tag)) {
          return new UserIntimacyEffectDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_intimacy_effect_dialog is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/user_intimacy_list_activity_0".equals(tag)) {
          return new PageTitleBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_intimacy_list_activity is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/user_intimacy_list_fragment_0".equals(tag)) {
          return new IntimacyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_intimacy_list_fragment is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/user_intimacy_list_vh_0".equals(tag)) {
          return new UserIntimacyListVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_intimacy_list_vh is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/user_list_tab_fragment_0".equals(tag)) {
          return new UserListTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_list_tab_fragment is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/user_member_coin_exchange_vip_dialog_0".equals(tag)) {
          return new DynamicDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_member_coin_exchange_vip_dialog is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/user_member_hide_list_activity_0".equals(tag)) {
          return new HideListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_member_hide_list_activity is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/user_member_hided_vh_0".equals(tag)) {
          return new ContactItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_member_hided_vh is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/user_new_year_activity_dialog_0".equals(tag)) {
          return new ImagePairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_new_year_activity_dialog is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/user_new_year_activity_entrance_0".equals(tag)) {
          return new GuidelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_new_year_activity_entrance is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/user_pay_dialog_0".equals(tag)) {
          return new WalletPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_pay_dialog is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/user_pay_vh_0".equals(tag)) {
          return new FeedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_pay_vh is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/user_payment_way_vh_0".equals(tag)) {
          return new WalletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_payment_way_vh is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/user_personal_info_activity_0".equals(tag)) {
          return new BasePersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_personal_info_activity is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/user_personal_info_guide_open_vip_vh_0".equals(tag)) {
          return new UserPersonalInfoGuideOpenVipVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_personal_info_guide_open_vip_vh is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/user_personal_info_vh_0".equals(tag)) {
          return new UserPersonalInfoVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_personal_info_vh is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/user_picture_selected_vh_0".equals(tag)) {
          return new ItemImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_picture_selected_vh is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/user_recommend_user_vh_0".equals(tag)) {
          return new UserRecommendUserVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_recommend_user_vh is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/user_rights_empty_0".equals(tag)) {
          return new PagerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_rights_empty is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/user_rights_vh_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_rights_vh is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/user_status_vh_0".equals(tag)) {
          return new UserStatusVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_status_vh is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/user_use_up_mic_card_dialog_0".equals(tag)) {
          return new TwoTextBindingBaseImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_use_up_mic_card_dialog is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/user_video_1v1_and_blind_date_posts_vh_0".equals(tag)) {
          return new Video1v1PostsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_video_1v1_and_blind_date_posts_vh is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/user_video_1v1_row_vh_0".equals(tag)) {
          return new UserVideo1v1RowVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_video_1v1_row_vh is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/user_wallet_bind_bank_card_activity_0".equals(tag)) {
          return new UserWalletBindBankCardActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_wallet_bind_bank_card_activity is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/view_dynamic_detail_header_0".equals(tag)) {
          return new DynamicDetailHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dynamic_detail_header is invalid. Received: " + tag);
      }
      // view_dynamic_detail_receive_gift_list here and its "_empty" variant at 139 are separate
      // layouts with separate tags. The whole-string comparison keeps each one at its own index.
      case 138: {
        if ("layout/view_dynamic_detail_receive_gift_list_0".equals(tag)) {
          return new ViewDynamicDetailReceiveGiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dynamic_detail_receive_gift_list is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/view_dynamic_detail_receive_gift_list_empty_0".equals(tag)) {
          return new ViewDynamicDetailReceiveGiftListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dynamic_detail_receive_gift_list_empty is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/view_dynamic_detail_thumbs_up_list_0".equals(tag)) {
          return new ThumbsUpListBindingBaseImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dynamic_detail_thumbs_up_list is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/view_dynamic_empty_0".equals(tag)) {
          return new ViewDynamicEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dynamic_empty is invalid. Received: " + tag);
      }
      // Last index keyed by a LayoutIds constant. The cases after it serve the layouts whose ids
      // come from the separate resource holder.
      case 142: {
        if ("layout/view_image_0".equals(tag)) {
          return new FrameContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_image is invalid. Received: " + tag);
      }
      // The tag is checked the same way as for the LayoutIds layouts. LayoutIdLookup maps this
      // same tag back to the layout id whose layoutIdMap entry is 143, so the two directions
      // agree.
      case 143: {
        if ("layout/activity_personal_info_setting_0".equals(tag)) {
          return new app.databinding.UserCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info_setting is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/dialog_community_delete_0".equals(tag)) {
          return new databinding.DialogPostsDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_community_delete is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/coin_item_0".equals(tag)) {
          return new app.databinding.CoinItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coin_item is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/bind_bank_card_0".equals(tag)) {
          return new app.databinding.TextInputBindingBaseImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bind_bank_card is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/item_membercenter_vipdesc_page_0".equals(tag)) {
          return new app.databinding.VipEnterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_membercenter_vipdesc_page is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/toolbar_0".equals(tag)) {
          return new app.databinding.ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/withdraw_0".equals(tag)) {
          return new app.databinding.BaseWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw is invalid. Received: " + tag);
      }
      // Highest index in layoutIdMap. (150 - 1) / 50 = 2 keeps it in this method.
      case 150: {
        if ("layout/item_community_create_posts_0".equals(tag)) {
          return new databinding.ItemCommunityCreatePostsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_create_posts is invalid. Received: " + tag);
      }
    }
    // Reached only for an index passed to this method directly: block 2's indices 101 to 150 all
    // have a case.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id. It returns 0 for a null tag
   * and for a tag absent from layoutTagToId, so 0 means the tag is not one of this mapper's
   * layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 without a map lookup.
    if (tag == null) {
      return 0;
    }
    // get gives a null Integer for an unknown tag. The ternary turns that into 0 before unboxing,
    // because unboxing null into the int return value would throw a NullPointerException. Example:
    // "layout/view_image_0" returns LayoutIds.VIEW_IMAGE, while "layout/view_image_1" returns 0.
    Integer tmpVal = LayoutIdLookup.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id from BindingVariableNames; for example, 9 gives
   * "viewModel". SparseArray.get returns null for a missing key, so ids outside 0 to 10 return
   * null with no fallback name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BindingVariableNames.variableNames.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the modules this one depends on, so the data binding library can also
   * resolve the layouts and variable ids those modules own. Each call builds a new list holding
   * eight new mapper instances, in the order of the adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 matches the eight adds, so the list does not need to grow while it
    // is filled.
    List<DataBinderMapper> jMappers = new ArrayList<DataBinderMapper>(8);
    // The base adapters mapper from the androidx data binding library comes first in the list.
    jMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    jMappers.add(new com.app.business.DataBinderMapperImpl());
    jMappers.add(new com.app.sdk.DataBinderMapperImpl());
    jMappers.add(new com.basic.DataBinderMapperImpl());
    jMappers.add(new com.chad.library.DataBinderMapperImpl());
    jMappers.add(new com.zenberix.DataBinderMapperImpl());
    jMappers.add(new com.zhouyou.http.DataBinderMapperImpl());
    jMappers.add(new person.alex.base.DataBinderMapperImpl());
    // Each caller gets its own freshly built ArrayList. Changing it has no effect on the lists
    // returned by later calls.
    return jMappers;
  }

  /**
   * Table from binding variable ids to their names, read by convertBrIdToString. The ids run from
   * 0 to 10 with no gaps.
   */
  public static class BindingVariableNames {
    /**
     * The capacity of 11 matches the eleven puts below.
     */
    public static final SparseArray<String> variableNames = new SparseArray<String>(11);

    static {
      // Id 0 is "_all". The names at ids 1 to 10 are in alphabetical order: for instance,
      // "passwordLoginVM" (5) comes before "payFaithConsumeRecordAdapterBean" (6) because "s"
      // sorts before "y". Each id must agree with the variable id the binding classes use, or
      // convertBrIdToString reports the wrong name.
      variableNames.put(0, "_all");
      variableNames.put(1, "commonWheelVM");
      variableNames.put(2, "doubleWheelVM");
      variableNames.put(3, "info");
      variableNames.put(4, "normalLoginVM");
      variableNames.put(5, "passwordLoginVM");
      variableNames.put(6, "payFaithConsumeRecordAdapterBean");
      variableNames.put(7, "phoneLoginVM");
      variableNames.put(8, "verificationVM");
      variableNames.put(9, "viewModel");
      variableNames.put(10, "viewModelDynamicList");
    }
  }

  /**
   * Tag-to-layout-id table read by getLayoutId. It runs in the opposite direction to the bind
   * methods' tag checks, so each tag here must equal the literal the case for that layout compares
   * against. If they differ, getLayoutId and getDataBinder disagree about the layout.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(142);

    static {
      // Example: the tag "layout/activity_community_condition_0" maps to
      // LayoutIds.ACTIVITY_COMMUNITY_CONDITION. layoutIdMap turns that id into index 1, and case 1
      // accepts the same tag, so the lookup and the binding path match.
      layoutTagToId.put("layout/activity_community_condition_0", LayoutIds.ACTIVITY_COMMUNITY_CONDITION);
      layoutTagToId.put("layout/activity_community_list_0", LayoutIds.ACTIVITY_COMMUNITY_LIST);
      layoutTagToId.put("layout/activity_community_recommand_list_0", LayoutIds.ACTIVITY_COMMUNITY_RECOMMAND_LIST);
      layoutTagToId.put("layout/activity_community_review_mine_posts_0", LayoutIds.ACTIVITY_COMMUNITY_REVIEW_MINE_POSTS);
      layoutTagToId.put("layout/activity_dynamic_detail_0", LayoutIds.ACTIVITY_DYNAMIC_DETAIL);
      layoutTagToId.put("layout/activity_dynamic_list_0", LayoutIds.ACTIVITY_DYNAMIC_LIST);
      layoutTagToId.put("layout/activity_in_jail_0", LayoutIds.ACTIVITY_IN_JAIL);
      layoutTagToId.put("layout/activity_login_normal_0", LayoutIds.ACTIVITY_LOGIN_NORMAL);
      layoutTagToId.put("layout/activity_login_phone_0", LayoutIds.ACTIVITY_LOGIN_PHONE);
      layoutTagToId.put("layout/activity_mine_posts_0", LayoutIds.ACTIVITY_MINE_POSTS);
      layoutTagToId.put("layout/activity_mine_posts_details_0", LayoutIds.ACTIVITY_MINE_POSTS_DETAILS);
      layoutTagToId.put("layout/activity_password_login_0", LayoutIds.ACTIVITY_PASSWORD_LOGIN);
      layoutTagToId.put("layout/activity_pay_faith_0", LayoutIds.ACTIVITY_PAY_FAITH);
      layoutTagToId.put("layout/activity_personal_info_member_0", LayoutIds.ACTIVITY_PERSONAL_INFO_MEMBER);
      layoutTagToId.put("layout/activity_publish_dynamic_0", LayoutIds.ACTIVITY_PUBLISH_DYNAMIC);
      layoutTagToId.put("layout/activity_publish_posts_0", LayoutIds.ACTIVITY_PUBLISH_POSTS);
      layoutTagToId.put("layout/activity_register_0", LayoutIds.ACTIVITY_REGISTER);
      layoutTagToId.put("layout/activity_transparent_0", LayoutIds.ACTIVITY_TRANSPARENT);
      layoutTagToId.put("layout/activity_verification_0", LayoutIds.ACTIVITY_VERIFICATION);
      layoutTagToId.put("layout/adapter_pay_faith_0", LayoutIds.ADAPTER_PAY_FAITH);
      layoutTagToId.put("layout/dialog_blind_vip_0", LayoutIds.DIALOG_BLIND_VIP);
      layoutTagToId.put("layout/dialog_double_wheel_0", LayoutIds.DIALOG_DOUBLE_WHEEL);
      layoutTagToId.put("layout/dialog_dynamic_gift_panel_0", LayoutIds.DIALOG_DYNAMIC_GIFT_PANEL);
      layoutTagToId.put("layout/dialog_first_recharge_0", LayoutIds.DIALOG_FIRST_RECHARGE);
      layoutTagToId.put("layout/dialog_fragment_dynamic_gift_panel_0", LayoutIds.DIALOG_FRAGMENT_DYNAMIC_GIFT_PANEL);
      layoutTagToId.put("layout/dialog_im_common_toast_0", LayoutIds.DIALOG_IM_COMMON_TOAST);
      layoutTagToId.put("layout/dialog_image_album_photo_click_menu_0", LayoutIds.DIALOG_IMAGE_ALBUM_PHOTO_CLICK_MENU);
      layoutTagToId.put("layout/dialog_membercenter_vipdesc_0", LayoutIds.DIALOG_MEMBERCENTER_VIPDESC);
      layoutTagToId.put("layout/dialog_personal_info_select_0", LayoutIds.DIALOG_PERSONAL_INFO_SELECT);
      layoutTagToId.put("layout/dialog_personal_info_select_user_avatar_0", LayoutIds.DIALOG_PERSONAL_INFO_SELECT_USER_AVATAR);
      layoutTagToId.put("layout/dialog_personal_info_select_with_double_wheel_0", LayoutIds.DIALOG_PERSONAL_INFO_SELECT_WITH_DOUBLE_WHEEL);
      layoutTagToId.put("layout/dialog_upload_avatar_0", LayoutIds.DIALOG_UPLOAD_AVATAR);
      layoutTagToId.put("layout/dialog_user_manage_0", LayoutIds.DIALOG_USER_MANAGE);
      layoutTagToId.put("layout/dialog_user_pay_vip_0", LayoutIds.DIALOG_USER_PAY_VIP);
      layoutTagToId.put("layout/fragment_dynamic_0", LayoutIds.FRAGMENT_DYNAMIC);
      layoutTagToId.put("layout/fragment_gift_list_0", LayoutIds.FRAGMENT_GIFT_LIST);
      layoutTagToId.put("layout/fragment_posts_female_fifth_step_0", LayoutIds.FRAGMENT_POSTS_FEMALE_FIFTH_STEP);
      layoutTagToId.put("layout/fragment_posts_female_sixth_step_0", LayoutIds.FRAGMENT_POSTS_FEMALE_SIXTH_STEP);
      layoutTagToId.put("layout/fragment_posts_fifth_step_0", LayoutIds.FRAGMENT_POSTS_FIFTH_STEP);
      layoutTagToId.put("layout/fragment_posts_first_step_0", LayoutIds.FRAGMENT_POSTS_FIRST_STEP);
      layoutTagToId.put("layout/fragment_posts_fourth_step_0", LayoutIds.FRAGMENT_POSTS_FOURTH_STEP);
      layoutTagToId.put("layout/fragment_posts_male_third_step_0", LayoutIds.FRAGMENT_POSTS_MALE_THIRD_STEP);
      layoutTagToId.put("layout/fragment_posts_second_step_0", LayoutIds.FRAGMENT_POSTS_SECOND_STEP);
      layoutTagToId.put("layout/fragment_posts_sixth_step_0", LayoutIds.FRAGMENT_POSTS_SIXTH_STEP);
      layoutTagToId.put("layout/fragment_posts_third_step_0", LayoutIds.FRAGMENT_POSTS_THIRD_STEP);
      layoutTagToId.put("layout/fragment_register_avatar_0", LayoutIds.FRAGMENT_REGISTER_AVATAR);
      layoutTagToId.put("layout/fragment_register_basicinfo_0", LayoutIds.FRAGMENT_REGISTER_BASICINFO);
      layoutTagToId.put("layout/fragment_register_recommendmedium_0", LayoutIds.FRAGMENT_REGISTER_RECOMMENDMEDIUM);
      layoutTagToId.put("layout/ic_include_private_chat_intimacy_0", LayoutIds.IC_INCLUDE_PRIVATE_CHAT_INTIMACY);
      layoutTagToId.put("layout/ic_intimacy_dialog_0", LayoutIds.IC_INTIMACY_DIALOG);
      layoutTagToId.put("layout/ic_intimacy_introduction_popup_0", LayoutIds.IC_INTIMACY_INTRODUCTION_POPUP);
      layoutTagToId.put("layout/ic_intimacy_vh_0", LayoutIds.IC_INTIMACY_VH);
      layoutTagToId.put("layout/ic_message_intimacy_vh_0", LayoutIds.IC_MESSAGE_INTIMACY_VH);
      layoutTagToId.put("layout/item_blind_vip_vh_0", LayoutIds.ITEM_BLIND_VIP_VH);
      layoutTagToId.put("layout/item_community_list_0", LayoutIds.ITEM_COMMUNITY_LIST);
      layoutTagToId.put("layout/item_community_recommend_0", LayoutIds.ITEM_COMMUNITY_RECOMMEND);
      layoutTagToId.put("layout/item_dialog_dynamic_gift_panel_0", LayoutIds.ITEM_DIALOG_DYNAMIC_GIFT_PANEL);
      layoutTagToId.put("layout/item_dynamic_0", LayoutIds.ITEM_DYNAMIC);
      layoutTagToId.put("layout/item_dynamic_gift_0", LayoutIds.ITEM_DYNAMIC_GIFT);
      layoutTagToId.put("layout/item_dynamic_likes_owner_0", LayoutIds.ITEM_DYNAMIC_LIKES_OWNER);
      layoutTagToId.put("layout/item_dynamic_receive_gift_list_0", LayoutIds.ITEM_DYNAMIC_RECEIVE_GIFT_LIST);
      layoutTagToId.put("layout/item_membercenter_viewpager_desc_0", LayoutIds.ITEM_MEMBERCENTER_VIEWPAGER_DESC);
      layoutTagToId.put("layout/item_membercenter_vipoption_0", LayoutIds.ITEM_MEMBERCENTER_VIPOPTION);
      layoutTagToId.put("layout/item_posts_up_photo_image_0", LayoutIds.ITEM_POSTS_UP_PHOTO_IMAGE);
      layoutTagToId.put("layout/item_user_pay_vip_vh_0", LayoutIds.ITEM_USER_PAY_VIP_VH);
      layoutTagToId.put("layout/layout_new_user_vip_price_0", LayoutIds.LAYOUT_NEW_USER_VIP_PRICE);
      layoutTagToId.put("layout/layout_withdraw_big_0", LayoutIds.LAYOUT_WITHDRAW_BIG);
      // These three entries, keyed by the separate resource ids, sit among the LayoutIds entries
      // instead of at the end. HashMap keeps no order, so their position has no effect on lookups.
      layoutTagToId.put("layout/activity_personal_info_setting_0", com.blind.date.pan.xin.R.layout.activity_personal_info_setting);
      layoutTagToId.put("layout/dialog_community_delete_0", com.blind.date.pan.xin.R.layout.dialog_community_delete);
      layoutTagToId.put("layout/item_community_create_posts_0", com.blind.date.pan.xin.R.layout.item_community_create_posts);
      layoutTagToId.put("layout/main_activity_about_0", LayoutIds.MAIN_ACTIVITY_ABOUT);
      layoutTagToId.put("layout/posts_delete_dialog_0", LayoutIds.POSTS_DELETE_DIALOG);
      layoutTagToId.put("layout/posts_photo_list_vh_0", LayoutIds.POSTS_PHOTO_LIST_VH);
      layoutTagToId.put("layout/simen_activity_pay_faith_consume_record_0", LayoutIds.SIMEN_ACTIVITY_PAY_FAITH_CONSUME_RECORD);
      layoutTagToId.put("layout/simen_activity_personal_info_0", LayoutIds.SIMEN_ACTIVITY_PERSONAL_INFO);
      layoutTagToId.put("layout/simen_activity_personal_info_nickedit_0", LayoutIds.SIMEN_ACTIVITY_PERSONAL_INFO_NICKEDIT);
      layoutTagToId.put("layout/simen_item_image_album_0", LayoutIds.SIMEN_ITEM_IMAGE_ALBUM);
      layoutTagToId.put("layout/simen_item_payfaith_consume_record_0", LayoutIds.SIMEN_ITEM_PAYFAITH_CONSUME_RECORD);
      layoutTagToId.put("layout/user_account_logoff_activity_0", LayoutIds.USER_ACCOUNT_LOGOFF_ACTIVITY);
      layoutTagToId.put("layout/user_account_search_activity_0", LayoutIds.USER_ACCOUNT_SEARCH_ACTIVITY);
      layoutTagToId.put("layout/user_account_search_result_fragment_0", LayoutIds.USER_ACCOUNT_SEARCH_RESULT_FRAGMENT);
      layoutTagToId.put("layout/user_account_search_result_vh_0", LayoutIds.USER_ACCOUNT_SEARCH_RESULT_VH);
      layoutTagToId.put("layout/user_activity_blocklist_0", LayoutIds.USER_ACTIVITY_BLOCKLIST);
      layoutTagToId.put("layout/user_activity_complaint_0", LayoutIds.USER_ACTIVITY_COMPLAINT);
      layoutTagToId.put("layout/user_activity_complaint_detail_0", LayoutIds.USER_ACTIVITY_COMPLAINT_DETAIL);
      layoutTagToId.put("layout/user_activity_my_rights_0", LayoutIds.USER_ACTIVITY_MY_RIGHTS);
      layoutTagToId.put("layout/user_activity_withdraw_0", LayoutIds.USER_ACTIVITY_WITHDRAW);
      layoutTagToId.put("layout/user_activity_withdraw_record_0", LayoutIds.USER_ACTIVITY_WITHDRAW_RECORD);
      layoutTagToId.put("layout/user_adapter_complaint_0", LayoutIds.USER_ADAPTER_COMPLAINT);
      layoutTagToId.put("layout/user_adapter_complaint_add_image_0", LayoutIds.USER_ADAPTER_COMPLAINT_ADD_IMAGE);
      layoutTagToId.put("layout/user_adapter_complaint_show_image_0", LayoutIds.USER_ADAPTER_COMPLAINT_SHOW_IMAGE);
      layoutTagToId.put("layout/user_adapter_first_recharge_0", LayoutIds.USER_ADAPTER_FIRST_RECHARGE);
      layoutTagToId.put("layout/user_adapter_order_record_0", LayoutIds.USER_ADAPTER_ORDER_RECORD);
      layoutTagToId.put("layout/user_adapter_withdraw_0", LayoutIds.USER_ADAPTER_WITHDRAW);
      layoutTagToId.put("layout/user_adapter_withdraw_record_0", LayoutIds.USER_ADAPTER_WITHDRAW_RECORD);
      layoutTagToId.put("layout/user_add_publish_image_vh_0", LayoutIds.USER_ADD_PUBLISH_IMAGE_VH);
      layoutTagToId.put("layout/user_blind_date_community_space_0", LayoutIds.USER_BLIND_DATE_COMMUNITY_SPACE);
      layoutTagToId.put("layout/user_blind_date_posts_no_bg_vh_0", LayoutIds.USER_BLIND_DATE_POSTS_NO_BG_VH);
      layoutTagToId.put("layout/user_blind_date_posts_vh_0", LayoutIds.USER_BLIND_DATE_POSTS_VH);
      layoutTagToId.put("layout/user_blocklist_vh_0", LayoutIds.USER_BLOCKLIST_VH);
      layoutTagToId.put("layout/user_dialog_order_record_0", LayoutIds.USER_DIALOG_ORDER_RECORD);
      layoutTagToId.put("layout/user_dialog_person_report_0", LayoutIds.USER_DIALOG_PERSON_REPORT);
      layoutTagToId.put("layout/user_dynamic_empty_vh_0", LayoutIds.USER_DYNAMIC_EMPTY_VH);
      layoutTagToId.put("layout/user_dynamic_photo_vh_0", LayoutIds.USER_DYNAMIC_PHOTO_VH);
      layoutTagToId.put("layout/user_dynamic_title_vh_0", LayoutIds.USER_DYNAMIC_TITLE_VH);
      layoutTagToId.put("layout/user_dynamic_vh_0", LayoutIds.USER_DYNAMIC_VH);
      layoutTagToId.put("layout/user_fragment_my_rights_0", LayoutIds.USER_FRAGMENT_MY_RIGHTS);
      layoutTagToId.put("layout/user_get_up_mic_card_dialog_0", LayoutIds.USER_GET_UP_MIC_CARD_DIALOG);
      layoutTagToId.put("layout/user_image_album_activity_0", LayoutIds.USER_IMAGE_ALBUM_ACTIVITY);
      layoutTagToId.put("layout/user_image_album_add_vh_0", LayoutIds.USER_IMAGE_ALBUM_ADD_VH);
      layoutTagToId.put("layout/user_image_album_vh_0", LayoutIds.USER_IMAGE_ALBUM_VH);
      layoutTagToId.put("layout/user_income_detail_0", LayoutIds.USER_INCOME_DETAIL);
      layoutTagToId.put("layout/user_income_detail_vh_0", LayoutIds.USER_INCOME_DETAIL_VH);
      layoutTagToId.put("layout/user_info_tag_vh_0", LayoutIds.USER_INFO_TAG_VH);
      layoutTagToId.put("layout/user_intimacy_effect_dialog_0", LayoutIds.USER_INTIMACY_EFFECT_DIALOG);
      layoutTagToId.put("layout/user_intimacy_list_activity_0", LayoutIds.USER_INTIMACY_LIST_ACTIVITY);
      layoutTagToId.put("layout/user_intimacy_list_fragment_0", LayoutIds.USER_INTIMACY_LIST_FRAGMENT);
      layoutTagToId.put("layout/user_intimacy_list_vh_0", LayoutIds.USER_INTIMACY_LIST_VH);
      layoutTagToId.put("layout/user_list_tab_fragment_0", LayoutIds.USER_LIST_TAB_FRAGMENT);
      layoutTagToId.put("layout/user_member_coin_exchange_vip_dialog_0", LayoutIds.USER_MEMBER_COIN_EXCHANGE_VIP_DIALOG);
      layoutTagToId.put("layout/user_member_hide_list_activity_0", LayoutIds.USER_MEMBER_HIDE_LIST_ACTIVITY);
      layoutTagToId.put("layout/user_member_hided_vh_0", LayoutIds.USER_MEMBER_HIDED_VH);
      layoutTagToId.put("layout/user_new_year_activity_dialog_0", LayoutIds.USER_NEW_YEAR_ACTIVITY_DIALOG);
      layoutTagToId.put("layout/user_new_year_activity_entrance_0", LayoutIds.USER_NEW_YEAR_ACTIVITY_ENTRANCE);
      layoutTagToId.put("layout/user_pay_dialog_0", LayoutIds.USER_PAY_DIALOG);
      layoutTagToId.put("layout/user_pay_vh_0", LayoutIds.USER_PAY_VH);
      layoutTagToId.put("layout/user_payment_way_vh_0", LayoutIds.USER_PAYMENT_WAY_VH);
      layoutTagToId.put("layout/user_personal_info_activity_0", LayoutIds.USER_PERSONAL_INFO_ACTIVITY);
      layoutTagToId.put("layout/user_personal_info_guide_open_vip_vh_0", LayoutIds.USER_PERSONAL_INFO_GUIDE_OPEN_VIP_VH);
      layoutTagToId.put("layout/user_personal_info_vh_0", LayoutIds.USER_PERSONAL_INFO_VH);
      layoutTagToId.put("layout/user_picture_selected_vh_0", LayoutIds.USER_PICTURE_SELECTED_VH);
      layoutTagToId.put("layout/user_recommend_user_vh_0", LayoutIds.USER_RECOMMEND_USER_VH);
      layoutTagToId.put("layout/user_rights_empty_0", LayoutIds.USER_RIGHTS_EMPTY);
      layoutTagToId.put("layout/user_rights_vh_0", LayoutIds.USER_RIGHTS_VH);
      layoutTagToId.put("layout/user_status_vh_0", LayoutIds.USER_STATUS_VH);
      layoutTagToId.put("layout/user_use_up_mic_card_dialog_0", LayoutIds.USER_USE_UP_MIC_CARD_DIALOG);
      layoutTagToId.put("layout/user_video_1v1_and_blind_date_posts_vh_0", LayoutIds.USER_VIDEO_1V1_AND_BLIND_DATE_POSTS_VH);
      layoutTagToId.put("layout/user_video_1v1_row_vh_0", LayoutIds.USER_VIDEO_1V1_ROW_VH);
      layoutTagToId.put("layout/user_wallet_bind_bank_card_activity_0", LayoutIds.USER_WALLET_BIND_BANK_CARD_ACTIVITY);
      layoutTagToId.put("layout/view_dynamic_detail_header_0", LayoutIds.VIEW_DYNAMIC_DETAIL_HEADER);
      layoutTagToId.put("layout/view_dynamic_detail_receive_gift_list_0", LayoutIds.VIEW_DYNAMIC_DETAIL_RECEIVE_GIFT_LIST);
      layoutTagToId.put("layout/view_dynamic_detail_receive_gift_list_empty_0", LayoutIds.VIEW_DYNAMIC_DETAIL_RECEIVE_GIFT_LIST_EMPTY);
      layoutTagToId.put("layout/view_dynamic_detail_thumbs_up_list_0", LayoutIds.VIEW_DYNAMIC_DETAIL_THUMBS_UP_LIST);
      layoutTagToId.put("layout/view_dynamic_empty_0", LayoutIds.VIEW_DYNAMIC_EMPTY);
      layoutTagToId.put("layout/view_image_0", LayoutIds.VIEW_IMAGE);
      // The other five entries keyed by the separate resource ids follow here. Together with the
      // three added earlier, they are the same eight layouts that take indices 143 to 150 in
      // layoutIdMap.
      layoutTagToId.put("layout/coin_item_0", com.blind.date.pan.xin.R.layout.coin_item);
      layoutTagToId.put("layout/bind_bank_card_0", com.blind.date.pan.xin.R.layout.bind_bank_card);
      layoutTagToId.put("layout/item_membercenter_vipdesc_page_0", com.blind.date.pan.xin.R.layout.item_membercenter_vipdesc_page);
      layoutTagToId.put("layout/toolbar_0", com.blind.date.pan.xin.R.layout.toolbar);
      layoutTagToId.put("layout/withdraw_0", com.blind.date.pan.xin.R.layout.withdraw);
    }
  }
}
