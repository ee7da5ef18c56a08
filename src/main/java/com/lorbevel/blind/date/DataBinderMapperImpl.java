/*
 * Turns this module's Android layout resource ids into data-binding objects for 153 layouts, and
 * answers the reverse and name lookups that a DataBinderMapper must provide. getDataBinder(View)
 * first looks up a layout id in layoutIdCodes to get a dense local code from 1 to 153. It then
 * checks the root view's tag and uses (code - 1) / 50 to choose one of four bindLayoutGroup
 * methods. That method compares the tag with the one string it expects and builds the binding
 * class chosen for that layout. InnerLayoutIdLookup turns the same tag strings back into layout
 * ids, InnerIdNameLookup turns small integers into names, and collectDependencies lists fourteen
 * further mappers. All tables are static and are filled once, when their class initializes.
 */
package com.lorbevel.blind.date;

import app.databinding.OrderRecordBinding;
import app.databinding2.ActivityImSystemNotificationBindingImpl;
import app.databinding2.AvatarDecorateBindingImpl;
import app.databinding2.BaseIncomeBindingImpl;
import app.databinding2.BaseRegisterBindingImpl;
import app.databinding2.ConversationItemBindingImpl;
import app.databinding2.EditInputBindingImpl;
import app.databinding2.EvvaNixFinishBinding2;
import app.databinding2.ItemImFriendListBindingImpl;
import app.databinding2.ItemLottieGiftBindingImpl;
import app.databinding2.ItemUserInfoBindingImpl;
import app.databinding2.ProfileHeaderBindingImpl;
import app.databinding2.RcImageMessageItemBindingImpl;
import app.databinding2.RecyclerListBinding2Impl;
import app.databinding2.RefreshListBindingImpl;
import app.databinding2.RoomVhBindingImpl;
import app.databinding2.VideoCallLuckPrivacyActivityBindingImpl;
import app.databinding2.VideoCallMessageBindingImpl;
import app.databinding2.VideoCallPriceBindingImpl;
import app.databinding2.WeChatCodeBindingImpl;
import com.lorbevel.blind.date.databinding.AdapterRoomTwoRankBindingImpl;
import com.lorbevel.blind.date.databinding.AdapterRoomTwoRankDialogBindingImpl;
import databinding.ActivityMainBindingImpl;
import databinding.ActivityQuickLoginBindingImpl;
import databinding.ActivityRoomIncomeBindingImpl;
import databinding.ActivityRoomThreeBindingImpl;
import databinding.ActivityRoomTwoInputBindingImpl;
import databinding.AdapterRoomTwoUpMicWaitBindingImpl;
import databinding.BaseHeaderBindingImpl;
import databinding.DialogAddFriendBindingImpl;
import databinding.DialogChooseRoomTypeBindingImpl;
import databinding.DialogGuestDetalisBindingImpl;
import databinding.DialogRoomInviteFriendBindingImpl;
import databinding.DialogUserDetailBindingImpl;
import databinding.DialogUserProtocolBindingImpl;
import databinding.ActivityWebBindingImpl;
import databinding.IncludeGuestDetailsBottomBindingImpl;
import databinding.IncludeGuestDetailsTopBindingImpl;
import databinding.ItemBlindDateBindingImpl;
import databinding.ItemDialogComplaintBindingImpl;
import databinding.ItemDialogGiftPanelNewBindingImpl;
import databinding.ItemDialogMatchMakerUtilBindingImpl;
import databinding.ItemGiftReceiveRankBindingImpl;
import databinding.ItemImSearchUserBindingImpl;
import databinding.ItemRegisterHometownBindingImpl;
import databinding.ItemRoomMessageTypeGiftBindingImpl;
import databinding.ItemRoomMessageTypeNoticeBindingImpl;
import databinding.ItemRoomMessageTypeNoticeNewBindingImpl;
import databinding.ItemThreeRoomGiftReceiverBindingImpl;
import databinding.ItemThreeRoomPresentationGiftBindingImpl;
import app.databinding2.ChatHeaderBinding;
import databinding.FullScreenGiftBindingImpl;
import databinding.LayoutGiftNormalBindingImpl;
import databinding.LayoutGiftVipEnterBindingImpl;
import databinding.LayoutGuestInfoBindingImpl;
import databinding.LayoutRoomRightMenuBindingImpl;
import databinding.MainUpdateDialogBindingImpl;
import databinding.MainUpdateProgressDialogBindingImpl;
import databinding.MemberCenterBindingImpl;
import databinding.RoomFemaleOnMicTimeHintBindingImpl;
import databinding.RoomGiftBackpackPageFragmentBindingImpl;
import databinding.RoomGiftMessageVhBindingImpl;
import databinding.RoomGiftNormalFragmentBindingImpl;
import databinding.RoomGiftNormalVhBindingImpl;
import databinding.RoomTwoActivityBindingImpl;
import databinding.RoomTwoInMicLayoutBindingImpl;
import databinding.RoomTwoListVhBindingImpl;
import databinding.RoomTwoQuickReplyLayoutBindingImpl;
import databinding.RoomTwoRecommendBannerBindingImpl;
import databinding.RoomTwoTopLayoutBindingImpl;
import databinding.RoomTwoVhBindingImpl;
import databinding.RoomVideoCallAnswerSettingVhBindingImpl;
import databinding.RoomVideoCallSettingActivityBindingImpl;
import databinding.SimenActivityImConversationBindingImpl;
import databinding.ActivityRecentVisitorsBindingImpl;
import databinding.SimenActivityTipsIncomeBindingImpl;
import app.databinding2.ImFragmentBindingImpl;
import databinding.SimenItemTipsCrashoutDetailListBindingImpl;
import databinding.VideoCallLuckRecommendVhBindingImpl;
import databinding.ViewBlindDateFinishHeaderBindingImpl;
import app.databinding2.ActiveUsersBinding;
import app.databinding2.PersonalCenterBinding;
import app.databinding2.RecyclerListBinding;
import app.databinding2.VideoChatBindingImpl;
import app.databinding2.ContrastItemBinding;
import app.databinding2.BannerItemBinding;
import app.databinding2.DynamicBannerBinding;
import app.databinding2.BaseRankDialogBinding;
import app.databinding2.CoinViewBinding;
import app.databinding2.SettingsBinding;
import app.databinding2.PersonalInfoFilterBinding;
import app.databinding2.UpMicWaitBinding;
import app.databinding2.RoomRecommendItemBinding;
import databinding.IncludeGuestDetailsBottomBinding;
import app.databinding2.RvTypeBinding;
import app.databinding2.MyAuthenticationBinding;
import app.databinding2.ConversationBinding;
import app.databinding2.FriendListBinding;
import app.databinding2.RankDialogBinding;
import app.databinding2.WxInfoDialogBinding;
import app.databinding2.RoomTwoListBinding2;
import app.databinding2.IncomeCancelBinding;
import app.databinding2.SendGiftBinding;
import app.databinding2.InviteFriendItemBinding;
import app.databinding2.PageScrollBinding;
import app.databinding2.ItemIncomeRecordBinding;
import app.databinding2.PerfectInfoBindingImpl;
import app.databinding2.ChatInputBindingImpl;
import app.databinding2.InviteFriendBindingImpl;
import app.databinding2.GiftBannerBindingImpl;
import app.databinding2.RoomEnterMessageBinding;
import app.databinding2.InviteDialogBinding;
import app.databinding2.GiftListBinding;
import app.databinding2.ObservableImageBinding;
import app.databinding2.ConversationBinding2;
import app.databinding2.ImageDialogBinding;
import app.databinding2.RoomMessageOtherEnterBinding;
import app.databinding2.RoomMessageOtherEnterViewBinding;
import app.databinding2.ExposeImageBinding2;
import app.databinding2.ChatIconBinding;
import app.databinding2.VoiceTitleBinding;
import app.databinding2.RechargeDialogBinding;
import app.databinding2.GiftReceiverItemBinding;
import app.databinding2.PrivacyAgreementBinding;
import app.databinding2.SaveContentBinding;
import app.databinding2.RoomIncomeBinding;
import app.databinding2.PushSettingsBinding;
import app.databinding2.DialogGiftReceiverBinding;
import app.databinding2.WechatCodeAuthBinding;
import app.databinding2.RoomTwoBinding4;
import app.databinding2.FragmentPersonalCenterBinding;
import app.databinding2.FaceUnityBinding2;
import app.databinding2.WebPageBinding;
import app.databinding2.ShareDialogBinding;
import app.databinding2.WxInfoDialogBinding2;
import app.databinding2.BannerFrameBinding;
import app.databinding2.VideoCardBinding;
import app.databinding2.ItemInviteBinding;
import app.databinding2.AddFriendSuccessDialogBinding;
import app.databinding2.ItemUserInfoBinding2;
import app.databinding2.RoomTwoBeautyBinding;
import app.databinding2.ExposeActivityBinding;
import app.databinding2.FaceUnityBinding3;
import app.databinding2.GiftTitleBarBinding;
import app.databinding2.UserInfoAdminDialogBinding;
import app.databinding2.AddWechatDialogBinding;
import app.databinding2.GiftReceiveRankBinding;
import app.databinding2.FrameLayoutBinding;
import app.databinding2.DialogEvaluationBinding2;
import app.databinding2.DialogPayMenuBinding;
import app.databinding2.TabPagerBinding3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.blind.date.pan.xin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance answers the same way from the shared static tables.
 * The local codes below start at 1 and have no gaps. This matters because layoutIdCodes.get
 * returns 0 for a layout id it does not hold, and getDataBinder uses 0 to tell a foreign layout
 * from one of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each local code does two jobs: it labels one case in a bindLayoutGroup switch, and through
   * (code - 1) / 50 it picks which of the four group methods holds that case. Code 1 gives (1 - 1)
   * / 50 = 0, so this layout is handled by bindLayoutGroupOne.
   */
  private static final int LAYOUT_ACTIVITYBLINDDATEFINISH = 1;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 2;

  private static final int LAYOUT_ACTIVITYEXPOSE = 3;

  private static final int LAYOUT_ACTIVITYGIFTRECEIVERANK = 4;

  private static final int LAYOUT_ACTIVITYINPUT = 5;

  /**
   * Code 6 is used as a worked example further down: layoutIdCodes maps R.layout.activity_main to
   * 6, getDataBinder computes (6 - 1) / 50 = 0, and bindLayoutGroupOne then requires the tag
   * layout/activity_main_0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMYAUTHENTICATION = 7;

  private static final int LAYOUT_ACTIVITYQUICKLOGIN = 8;

  private static final int LAYOUT_ACTIVITYROOMINCOME = 9;

  private static final int LAYOUT_ACTIVITYROOMTHREE = 10;

  private static final int LAYOUT_ACTIVITYROOMTWOINPUT = 11;

  private static final int LAYOUT_ACTIVITYROOMTWOLIST = 12;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYVIDEOCHAT = 15;

  private static final int LAYOUT_ACTIVITYWEB = 16;

  private static final int LAYOUT_ADAPTERROOMTWOQUICKREPLY = 17;

  private static final int LAYOUT_ADAPTERROOMTWORANK = 18;

  private static final int LAYOUT_ADAPTERROOMTWORANKDIALOG = 19;

  private static final int LAYOUT_ADAPTERROOMTWOUPMICWAIT = 20;

  private static final int LAYOUT_ADAPTERVIDEOBANNER = 21;

  private static final int LAYOUT_BLINDDATELISTTITLEVH = 22;

  private static final int LAYOUT_DIALOGADDFRIEND = 23;

  private static final int LAYOUT_DIALOGADDFRIENDSUCCESS = 24;

  private static final int LAYOUT_DIALOGADDWX = 25;

  private static final int LAYOUT_DIALOGCHOOSEROOMTYPE = 26;

  private static final int LAYOUT_DIALOGCOMPLAINT = 27;

  private static final int LAYOUT_DIALOGCREATEROOM = 28;

  private static final int LAYOUT_DIALOGEVALUATION = 29;

  private static final int LAYOUT_DIALOGFRIEND = 30;

  private static final int LAYOUT_DIALOGGIFTRECEIVERLIST = 31;

  private static final int LAYOUT_DIALOGGUESTDETALIS = 32;

  private static final int LAYOUT_DIALOGGUESTWXINFO = 33;

  private static final int LAYOUT_DIALOGIMADDWX = 34;

  private static final int LAYOUT_DIALOGIMSYSTEMNOTIFICATIONPAYMEMBER = 35;

  private static final int LAYOUT_DIALOGMATCHMAKERUTIL = 36;

  private static final int LAYOUT_DIALOGPERFECTINFO = 37;

  private static final int LAYOUT_DIALOGPERSONALINFOMEMBERPAYMENU = 38;

  private static final int LAYOUT_DIALOGPRIVACYAGREEMENT = 39;

  private static final int LAYOUT_DIALOGROOMACTIVEUSERNEW = 40;

  private static final int LAYOUT_DIALOGROOMINCOME = 41;

  private static final int LAYOUT_DIALOGROOMINVITEFRIEND = 42;

  private static final int LAYOUT_DIALOGROOMTHREEGIFTPANEL = 43;

  private static final int LAYOUT_DIALOGROOMTWOANCHORMENU = 44;

  private static final int LAYOUT_DIALOGROOMTWOAPPLYINGMIC = 45;

  private static final int LAYOUT_DIALOGROOMTWORANK = 46;

  private static final int LAYOUT_DIALOGROOMTWOUPMICWAIT = 47;

  private static final int LAYOUT_DIALOGSHARE = 48;

  private static final int LAYOUT_DIALOGUSERDETAIL = 49;

  /**
   * Code 50 is the last code in the first group, since (50 - 1) / 50 = 0. Renumbering must keep
   * this boundary in step with the case lists. A code that crosses a multiple of fifty has to move
   * its case to the neighbouring group method; otherwise getDataBinder sends it to a switch
   * without that case, and the call ends in null.
   */
  private static final int LAYOUT_DIALOGUSERINFO = 50;

  /**
   * (51 - 1) / 50 = 1, so code 51 is the first case of bindLayoutGroupTwo.
   */
  private static final int LAYOUT_DIALOGUSERINFOADMIN = 51;

  private static final int LAYOUT_DIALOGUSERPROTOCOL = 52;

  private static final int LAYOUT_DIALOGVIDEOCALL = 53;

  private static final int LAYOUT_DIALOGWECHATCODE = 54;

  private static final int LAYOUT_DIALOGWXINFO = 55;

  private static final int LAYOUT_FRAGMENTOWN = 56;

  private static final int LAYOUT_FRAGMENTROOMACTIVEUSER = 57;

  private static final int LAYOUT_FRAGMENTROOMINVITEFRIEND = 58;

  private static final int LAYOUT_FRAGMENTROOMTHREEGIFTLIST = 59;

  private static final int LAYOUT_FRAGMENTWEB = 60;

  private static final int LAYOUT_IMRISKWARNINGDIALOG = 61;

  private static final int LAYOUT_INCLUDEGUESTDETAILSBOTTOM = 62;

  private static final int LAYOUT_INCLUDEGUESTDETAILSTOP = 63;

  private static final int LAYOUT_ITEMBLINDDATE = 64;

  private static final int LAYOUT_ITEMDIALOGCOMPLAINT = 65;

  private static final int LAYOUT_ITEMDIALOGCREATEROOM = 66;

  private static final int LAYOUT_ITEMDIALOGGIFTPANELNEW = 67;

  private static final int LAYOUT_ITEMDIALOGGIFTRECEIVER = 68;

  private static final int LAYOUT_ITEMDIALOGMATCHMAKERCONTRASTUTIL = 69;

  private static final int LAYOUT_ITEMDIALOGMATCHMAKERUTIL = 70;

  private static final int LAYOUT_ITEMDIALOGRECHARGE = 71;

  private static final int LAYOUT_ITEMDIALOGROOMACTIVEUSERNEW = 72;

  private static final int LAYOUT_ITEMDIALOGROOMINVITEFRIEND = 73;

  private static final int LAYOUT_ITEMDIALOGROOMTYPE = 74;

  private static final int LAYOUT_ITEMEXPOSEIMAGE = 75;

  private static final int LAYOUT_ITEMGIFTRECEIVERANK = 76;

  private static final int LAYOUT_ITEMIMCUSTOMCONVERSATION = 77;

  private static final int LAYOUT_ITEMIMFRIENDLIST = 78;

  private static final int LAYOUT_ITEMIMSEARCHUSER = 79;

  private static final int LAYOUT_ITEMREGISTERHOMETOWN = 80;

  private static final int LAYOUT_ITEMROOMINCOME = 81;

  private static final int LAYOUT_ITEMROOMMESSAGETYPECOMMON = 82;

  private static final int LAYOUT_ITEMROOMMESSAGETYPEGIFT = 83;

  private static final int LAYOUT_ITEMROOMMESSAGETYPEMESSAGE = 84;

  private static final int LAYOUT_ITEMROOMMESSAGETYPENOTICE = 85;

  private static final int LAYOUT_ITEMROOMMESSAGETYPENOTICENEW = 86;

  private static final int LAYOUT_ITEMROOMMESSAGETYPEOTHERENTER = 87;

  private static final int LAYOUT_ITEMROOMMESSAGETYPESELFENTER = 88;

  private static final int LAYOUT_ITEMTHREEROOMGIFTRECEIVER = 89;

  private static final int LAYOUT_ITEMTHREEROOMPRESENTATIONGIFT = 90;

  private static final int LAYOUT_LAYOUTADDFRIENDSUCCESSMESSAGE = 91;

  private static final int LAYOUT_LAYOUTCENTERALERTMESSAGE = 92;

  private static final int LAYOUT_LAYOUTGIFTCAR = 93;

  private static final int LAYOUT_LAYOUTGIFTNORMAL = 94;

  private static final int LAYOUT_LAYOUTGIFTVIPENTER = 95;

  private static final int LAYOUT_LAYOUTGUESTINFO = 96;

  private static final int LAYOUT_LAYOUTMEDIUMINFO = 97;

  private static final int LAYOUT_LAYOUTPOSTSLMESSAGE = 98;

  private static final int LAYOUT_LAYOUTROOMBOTTOMMENU = 99;

  /**
   * (100 - 1) / 50 = 1, which keeps code 100 in group two as the last case of bindLayoutGroupTwo.
   * Code 101, just below, moves to group three.
   */
  private static final int LAYOUT_LAYOUTROOMRIGHTMENU = 100;

  /**
   * (101 - 1) / 50 = 2, so code 101 goes to bindLayoutGroupThree and is its first case.
   */
  private static final int LAYOUT_LAYOUTSMALLROOM = 101;

  private static final int LAYOUT_LAYOUTVIDEOCALLLMESSAGE = 102;

  private static final int LAYOUT_LAYOUTWECHATCODEMESSAGE = 103;

  private static final int LAYOUT_MAINUPDATEDIALOG = 104;

  private static final int LAYOUT_MAINUPDATEPROGRESSDIALOG = 105;

  private static final int LAYOUT_RCIMAGEMESSAGEITEMCUSTOM = 106;

  private static final int LAYOUT_ROOMBANNER = 107;

  private static final int LAYOUT_ROOMBEAUTYSETTING = 108;

  private static final int LAYOUT_ROOMBLINDDATEFRAGMENT = 109;

  private static final int LAYOUT_ROOMFEMALEONMICTIMEHINT = 110;

  private static final int LAYOUT_ROOMFULLSCREENGIFTDIALOG = 111;

  private static final int LAYOUT_ROOMGIFTBACKPACKFRAGMENT = 112;

  private static final int LAYOUT_ROOMGIFTBACKPACKPAGEFRAGMENT = 113;

  private static final int LAYOUT_ROOMGIFTBACKPACKVH = 114;

  private static final int LAYOUT_ROOMGIFTMESSAGEVH = 115;

  private static final int LAYOUT_ROOMGIFTNORMALFRAGMENT = 116;

  private static final int LAYOUT_ROOMGIFTNORMALPAGEFRAGMENT = 117;

  private static final int LAYOUT_ROOMGIFTNORMALVH = 118;

  private static final int LAYOUT_ROOMTWOACTIVITY = 119;

  private static final int LAYOUT_ROOMTWOBEAUTYLAYOUT = 120;

  private static final int LAYOUT_ROOMTWOBOTTOMLAYOUT = 121;

  private static final int LAYOUT_ROOMTWOINMICLAYOUT = 122;

  private static final int LAYOUT_ROOMTWOLISTVH = 123;

  private static final int LAYOUT_ROOMTWOQUICKREPLYLAYOUT = 124;

  private static final int LAYOUT_ROOMTWORECOMMENDBANNER = 125;

  private static final int LAYOUT_ROOMTWORECOMMENDVH = 126;

  private static final int LAYOUT_ROOMTWOTOPLAYOUT = 127;

  private static final int LAYOUT_ROOMTWOVH = 128;

  private static final int LAYOUT_ROOMVH = 129;

  private static final int LAYOUT_ROOMVIDEOCALLANSWERSETTINGVH = 130;

  private static final int LAYOUT_ROOMVIDEOCALLPRICESETTINGVH = 131;

  private static final int LAYOUT_ROOMVIDEOCALLSETTINGACTIVITY = 132;

  private static final int LAYOUT_SIMENACTIVITYIMCONVERSATION = 133;

  private static final int LAYOUT_SIMENACTIVITYIMSUBCONVERSATIONLIST = 134;

  private static final int LAYOUT_SIMENACTIVITYIMSYSTEMNOTIFICATION = 135;

  private static final int LAYOUT_SIMENACTIVITYPERSONALINFOCERTIFICATION = 136;

  private static final int LAYOUT_SIMENACTIVITYPERSONALINFOFILTERCONDITION = 137;

  private static final int LAYOUT_SIMENACTIVITYPERSONALINFOPHONEAUTHENTICATION = 138;

  private static final int LAYOUT_SIMENACTIVITYPERSONALINFOSETTING = 139;

  private static final int LAYOUT_SIMENACTIVITYPERSONALINFOWECHATCODEAUTHENTICATION = 140;

  private static final int LAYOUT_SIMENACTIVITYRECENTVISITORS = 141;

  private static final int LAYOUT_SIMENACTIVITYTIPSINCOME = 142;

  private static final int LAYOUT_SIMENFRAGMENTIM = 143;

  private static final int LAYOUT_SIMENFRAGMENTIMFRIENDLIST = 144;

  private static final int LAYOUT_SIMENFRAGMENTPERSONALCENTER = 145;

  private static final int LAYOUT_SIMENFRAGMENTPERSONALINFOCENTER = 146;

  private static final int LAYOUT_SIMENITEMBLINDDATEBANNER = 147;

  private static final int LAYOUT_SIMENITEMTIPSCRASHOUTDETAILLIST = 148;

  private static final int LAYOUT_USERPRIVACYSETTINGACTIVITY = 149;

  /**
   * (150 - 1) / 50 = 2, so code 150 is the last case handled by bindLayoutGroupThree.
   */
  private static final int LAYOUT_VIDEOCALLLUCKPRIVACYACTIVITY = 150;

  /**
   * (151 - 1) / 50 = 3 sends code 151 to bindLayoutGroupFour, the smallest group, which holds only
   * 151, 152 and 153.
   */
  private static final int LAYOUT_VIDEOCALLLUCKRECOMMENDVH = 151;

  private static final int LAYOUT_VIEWBLINDDATEFINISHHEADER = 152;

  /**
   * The highest code, 153, gives (153 - 1) / 50 = 3. New codes up to 200 would still fall in group
   * four. Code 201 would give 4, and the dispatch switch in getDataBinder has no case 4, so such a
   * layout would quietly yield null.
   */
  private static final int LAYOUT_WEBDIALOG = 153;

  /**
   * Maps each R.layout id of this module to its local code. The capacity of 153 equals the number
   * of put calls below, so the backing arrays are sized once. A key that is absent reads as 0,
   * which getDataBinder treats as a layout this mapper does not own. The field is public and
   * mutable, so any later put changes which layouts this mapper claims.
   */
  public static final SparseIntArray layoutIdCodes = new SparseIntArray(153);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. The order of the puts does not change lookups, because SparseIntArray keeps its
    // keys sorted. What matters is that each layout id appears once and is paired with the code
    // whose case builds its binding; a repeated id would be overwritten by the later put.
    layoutIdCodes.put(R.layout.activity_blind_date_finish, LAYOUT_ACTIVITYBLINDDATEFINISH);
    layoutIdCodes.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    layoutIdCodes.put(R.layout.activity_expose, LAYOUT_ACTIVITYEXPOSE);
    layoutIdCodes.put(R.layout.activity_gift_receive_rank, LAYOUT_ACTIVITYGIFTRECEIVERANK);
    layoutIdCodes.put(R.layout.activity_input, LAYOUT_ACTIVITYINPUT);
    // Worked example: this stores code 6 for activity_main, which routes to case 0 of the dispatch
    // switch and then to the LAYOUT_ACTIVITYMAIN case in bindLayoutGroupOne.
    layoutIdCodes.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdCodes.put(R.layout.activity_my_authentication, LAYOUT_ACTIVITYMYAUTHENTICATION);
    layoutIdCodes.put(R.layout.activity_quick_login, LAYOUT_ACTIVITYQUICKLOGIN);
    layoutIdCodes.put(R.layout.activity_room_income, LAYOUT_ACTIVITYROOMINCOME);
    layoutIdCodes.put(R.layout.activity_room_three, LAYOUT_ACTIVITYROOMTHREE);
    layoutIdCodes.put(R.layout.activity_room_two_input, LAYOUT_ACTIVITYROOMTWOINPUT);
    layoutIdCodes.put(R.layout.activity_room_two_list, LAYOUT_ACTIVITYROOMTWOLIST);
    layoutIdCodes.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    layoutIdCodes.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIdCodes.put(R.layout.activity_video_chat, LAYOUT_ACTIVITYVIDEOCHAT);
    layoutIdCodes.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutIdCodes.put(R.layout.adapter_room_two_quick_reply, LAYOUT_ADAPTERROOMTWOQUICKREPLY);
    layoutIdCodes.put(R.layout.adapter_room_two_rank, LAYOUT_ADAPTERROOMTWORANK);
    layoutIdCodes.put(R.layout.adapter_room_two_rank_dialog, LAYOUT_ADAPTERROOMTWORANKDIALOG);
    layoutIdCodes.put(R.layout.adapter_room_two_up_mic_wait, LAYOUT_ADAPTERROOMTWOUPMICWAIT);
    layoutIdCodes.put(R.layout.adapter_video_banner, LAYOUT_ADAPTERVIDEOBANNER);
    layoutIdCodes.put(R.layout.blind_date_list_title_vh, LAYOUT_BLINDDATELISTTITLEVH);
    layoutIdCodes.put(R.layout.dialog_add_friend, LAYOUT_DIALOGADDFRIEND);
    layoutIdCodes.put(R.layout.dialog_add_friend_success, LAYOUT_DIALOGADDFRIENDSUCCESS);
    layoutIdCodes.put(R.layout.dialog_add_wx, LAYOUT_DIALOGADDWX);
    layoutIdCodes.put(R.layout.dialog_choose_room_type, LAYOUT_DIALOGCHOOSEROOMTYPE);
    layoutIdCodes.put(R.layout.dialog_complaint, LAYOUT_DIALOGCOMPLAINT);
    layoutIdCodes.put(R.layout.dialog_create_room, LAYOUT_DIALOGCREATEROOM);
    layoutIdCodes.put(R.layout.dialog_evaluation, LAYOUT_DIALOGEVALUATION);
    layoutIdCodes.put(R.layout.dialog_friend, LAYOUT_DIALOGFRIEND);
    layoutIdCodes.put(R.layout.dialog_gift_receiver_list, LAYOUT_DIALOGGIFTRECEIVERLIST);
    layoutIdCodes.put(R.layout.dialog_guest_detalis, LAYOUT_DIALOGGUESTDETALIS);
    layoutIdCodes.put(R.layout.dialog_guest_wx_info, LAYOUT_DIALOGGUESTWXINFO);
    layoutIdCodes.put(R.layout.dialog_im_add_wx, LAYOUT_DIALOGIMADDWX);
    layoutIdCodes.put(R.layout.dialog_im_system_notification_pay_member, LAYOUT_DIALOGIMSYSTEMNOTIFICATIONPAYMEMBER);
    layoutIdCodes.put(R.layout.dialog_matchmaker_util, LAYOUT_DIALOGMATCHMAKERUTIL);
    layoutIdCodes.put(R.layout.dialog_perfect_info, LAYOUT_DIALOGPERFECTINFO);
    layoutIdCodes.put(R.layout.dialog_personal_info_member_pay_menu, LAYOUT_DIALOGPERSONALINFOMEMBERPAYMENU);
    layoutIdCodes.put(R.layout.dialog_privacy_agreement, LAYOUT_DIALOGPRIVACYAGREEMENT);
    layoutIdCodes.put(R.layout.dialog_room_active_user_new, LAYOUT_DIALOGROOMACTIVEUSERNEW);
    layoutIdCodes.put(R.layout.dialog_room_income, LAYOUT_DIALOGROOMINCOME);
    layoutIdCodes.put(R.layout.dialog_room_invite_friend, LAYOUT_DIALOGROOMINVITEFRIEND);
    layoutIdCodes.put(R.layout.dialog_room_three_gift_panel, LAYOUT_DIALOGROOMTHREEGIFTPANEL);
    layoutIdCodes.put(R.layout.dialog_room_two_anchor_menu, LAYOUT_DIALOGROOMTWOANCHORMENU);
    layoutIdCodes.put(R.layout.dialog_room_two_applying_mic, LAYOUT_DIALOGROOMTWOAPPLYINGMIC);
    layoutIdCodes.put(R.layout.dialog_room_two_rank, LAYOUT_DIALOGROOMTWORANK);
    layoutIdCodes.put(R.layout.dialog_room_two_up_mic_wait, LAYOUT_DIALOGROOMTWOUPMICWAIT);
    layoutIdCodes.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    layoutIdCodes.put(R.layout.dialog_user_detail, LAYOUT_DIALOGUSERDETAIL);
    layoutIdCodes.put(R.layout.dialog_user_info, LAYOUT_DIALOGUSERINFO);
    layoutIdCodes.put(R.layout.dialog_user_info_admin, LAYOUT_DIALOGUSERINFOADMIN);
    layoutIdCodes.put(R.layout.dialog_user_protocol, LAYOUT_DIALOGUSERPROTOCOL);
    layoutIdCodes.put(R.layout.dialog_video_call, LAYOUT_DIALOGVIDEOCALL);
    layoutIdCodes.put(R.layout.dialog_we_chat_code, LAYOUT_DIALOGWECHATCODE);
    layoutIdCodes.put(R.layout.dialog_wx_info, LAYOUT_DIALOGWXINFO);
    // Code 56 for fragment_own gives (56 - 1) / 50 = 1, so this layout is bound in
    // bindLayoutGroupTwo, not in group one where the dialog_ layouts before it live.
    layoutIdCodes.put(R.layout.fragment_own, LAYOUT_FRAGMENTOWN);
    layoutIdCodes.put(R.layout.fragment_room_active_user, LAYOUT_FRAGMENTROOMACTIVEUSER);
    layoutIdCodes.put(R.layout.fragment_room_invite_friend, LAYOUT_FRAGMENTROOMINVITEFRIEND);
    layoutIdCodes.put(R.layout.fragment_room_three_gift_list, LAYOUT_FRAGMENTROOMTHREEGIFTLIST);
    layoutIdCodes.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    layoutIdCodes.put(R.layout.im_risk_warning_dialog, LAYOUT_IMRISKWARNINGDIALOG);
    layoutIdCodes.put(R.layout.include_guest_details_bottom, LAYOUT_INCLUDEGUESTDETAILSBOTTOM);
    layoutIdCodes.put(R.layout.include_guest_details_top, LAYOUT_INCLUDEGUESTDETAILSTOP);
    layoutIdCodes.put(R.layout.item_blind_date, LAYOUT_ITEMBLINDDATE);
    layoutIdCodes.put(R.layout.item_dialog_complaint, LAYOUT_ITEMDIALOGCOMPLAINT);
    layoutIdCodes.put(R.layout.item_dialog_create_room, LAYOUT_ITEMDIALOGCREATEROOM);
    layoutIdCodes.put(R.layout.item_dialog_gift_panel_new, LAYOUT_ITEMDIALOGGIFTPANELNEW);
    layoutIdCodes.put(R.layout.item_dialog_gift_receiver, LAYOUT_ITEMDIALOGGIFTRECEIVER);
    layoutIdCodes.put(R.layout.item_dialog_match_maker_contrast_util, LAYOUT_ITEMDIALOGMATCHMAKERCONTRASTUTIL);
    layoutIdCodes.put(R.layout.item_dialog_match_maker_util, LAYOUT_ITEMDIALOGMATCHMAKERUTIL);
    layoutIdCodes.put(R.layout.item_dialog_recharge, LAYOUT_ITEMDIALOGRECHARGE);
    layoutIdCodes.put(R.layout.item_dialog_room_active_user_new, LAYOUT_ITEMDIALOGROOMACTIVEUSERNEW);
    layoutIdCodes.put(R.layout.item_dialog_room_invite_friend, LAYOUT_ITEMDIALOGROOMINVITEFRIEND);
    layoutIdCodes.put(R.layout.item_dialog_room_type, LAYOUT_ITEMDIALOGROOMTYPE);
    layoutIdCodes.put(R.layout.item_expose_image, LAYOUT_ITEMEXPOSEIMAGE);
    layoutIdCodes.put(R.layout.item_gift_receive_rank, LAYOUT_ITEMGIFTRECEIVERANK);
    layoutIdCodes.put(R.layout.item_im_custom_conversation, LAYOUT_ITEMIMCUSTOMCONVERSATION);
    layoutIdCodes.put(R.layout.item_im_friend_list, LAYOUT_ITEMIMFRIENDLIST);
    layoutIdCodes.put(R.layout.item_im_search_user, LAYOUT_ITEMIMSEARCHUSER);
    layoutIdCodes.put(R.layout.item_register_hometown, LAYOUT_ITEMREGISTERHOMETOWN);
    layoutIdCodes.put(R.layout.item_room_income, LAYOUT_ITEMROOMINCOME);
    layoutIdCodes.put(R.layout.item_room_message_type_common, LAYOUT_ITEMROOMMESSAGETYPECOMMON);
    layoutIdCodes.put(R.layout.item_room_message_type_gift, LAYOUT_ITEMROOMMESSAGETYPEGIFT);
    layoutIdCodes.put(R.layout.item_room_message_type_message, LAYOUT_ITEMROOMMESSAGETYPEMESSAGE);
    layoutIdCodes.put(R.layout.item_room_message_type_notice, LAYOUT_ITEMROOMMESSAGETYPENOTICE);
    layoutIdCodes.put(R.layout.item_room_message_type_notice_new, LAYOUT_ITEMROOMMESSAGETYPENOTICENEW);
    layoutIdCodes.put(R.layout.item_room_message_type_other_enter, LAYOUT_ITEMROOMMESSAGETYPEOTHERENTER);
    layoutIdCodes.put(R.layout.item_room_message_type_self_enter, LAYOUT_ITEMROOMMESSAGETYPESELFENTER);
    layoutIdCodes.put(R.layout.item_three_room_gift_receiver, LAYOUT_ITEMTHREEROOMGIFTRECEIVER);
    layoutIdCodes.put(R.layout.item_three_room_presentation_gift, LAYOUT_ITEMTHREEROOMPRESENTATIONGIFT);
    layoutIdCodes.put(R.layout.layout_add_friend_success_message, LAYOUT_LAYOUTADDFRIENDSUCCESSMESSAGE);
    layoutIdCodes.put(R.layout.layout_center_alert_message, LAYOUT_LAYOUTCENTERALERTMESSAGE);
    layoutIdCodes.put(R.layout.layout_gift_car, LAYOUT_LAYOUTGIFTCAR);
    layoutIdCodes.put(R.layout.layout_gift_normal, LAYOUT_LAYOUTGIFTNORMAL);
    layoutIdCodes.put(R.layout.layout_gift_vip_enter, LAYOUT_LAYOUTGIFTVIPENTER);
    layoutIdCodes.put(R.layout.layout_guest_info, LAYOUT_LAYOUTGUESTINFO);
    layoutIdCodes.put(R.layout.layout_medium_info, LAYOUT_LAYOUTMEDIUMINFO);
    layoutIdCodes.put(R.layout.layout_postsl_message, LAYOUT_LAYOUTPOSTSLMESSAGE);
    layoutIdCodes.put(R.layout.layout_room_bottom_menu, LAYOUT_LAYOUTROOMBOTTOMMENU);
    layoutIdCodes.put(R.layout.layout_room_right_menu, LAYOUT_LAYOUTROOMRIGHTMENU);
    layoutIdCodes.put(R.layout.layout_small_room, LAYOUT_LAYOUTSMALLROOM);
    layoutIdCodes.put(R.layout.layout_video_calll_message, LAYOUT_LAYOUTVIDEOCALLLMESSAGE);
    layoutIdCodes.put(R.layout.layout_we_chat_code_message, LAYOUT_LAYOUTWECHATCODEMESSAGE);
    layoutIdCodes.put(R.layout.main_update_dialog, LAYOUT_MAINUPDATEDIALOG);
    layoutIdCodes.put(R.layout.main_update_progress_dialog, LAYOUT_MAINUPDATEPROGRESSDIALOG);
    layoutIdCodes.put(R.layout.rc_image_message_item_custom, LAYOUT_RCIMAGEMESSAGEITEMCUSTOM);
    layoutIdCodes.put(R.layout.room_banner, LAYOUT_ROOMBANNER);
    layoutIdCodes.put(R.layout.room_beauty_setting, LAYOUT_ROOMBEAUTYSETTING);
    layoutIdCodes.put(R.layout.room_blind_date_fragment, LAYOUT_ROOMBLINDDATEFRAGMENT);
    layoutIdCodes.put(R.layout.room_female_on_mic_time_hint, LAYOUT_ROOMFEMALEONMICTIMEHINT);
    layoutIdCodes.put(R.layout.room_full_screen_gift_dialog, LAYOUT_ROOMFULLSCREENGIFTDIALOG);
    layoutIdCodes.put(R.layout.room_gift_backpack_fragment, LAYOUT_ROOMGIFTBACKPACKFRAGMENT);
    layoutIdCodes.put(R.layout.room_gift_backpack_page_fragment, LAYOUT_ROOMGIFTBACKPACKPAGEFRAGMENT);
    layoutIdCodes.put(R.layout.room_gift_backpack_vh, LAYOUT_ROOMGIFTBACKPACKVH);
    layoutIdCodes.put(R.layout.room_gift_message_vh, LAYOUT_ROOMGIFTMESSAGEVH);
    layoutIdCodes.put(R.layout.room_gift_normal_fragment, LAYOUT_ROOMGIFTNORMALFRAGMENT);
    layoutIdCodes.put(R.layout.room_gift_normal_page_fragment, LAYOUT_ROOMGIFTNORMALPAGEFRAGMENT);
    layoutIdCodes.put(R.layout.room_gift_normal_vh, LAYOUT_ROOMGIFTNORMALVH);
    layoutIdCodes.put(R.layout.room_two_activity, LAYOUT_ROOMTWOACTIVITY);
    layoutIdCodes.put(R.layout.room_two_beauty_layout, LAYOUT_ROOMTWOBEAUTYLAYOUT);
    layoutIdCodes.put(R.layout.room_two_bottom_layout, LAYOUT_ROOMTWOBOTTOMLAYOUT);
    layoutIdCodes.put(R.layout.room_two_in_mic_layout, LAYOUT_ROOMTWOINMICLAYOUT);
    layoutIdCodes.put(R.layout.room_two_list_vh, LAYOUT_ROOMTWOLISTVH);
    layoutIdCodes.put(R.layout.room_two_quick_reply_layout, LAYOUT_ROOMTWOQUICKREPLYLAYOUT);
    layoutIdCodes.put(R.layout.room_two_recommend_banner, LAYOUT_ROOMTWORECOMMENDBANNER);
    layoutIdCodes.put(R.layout.room_two_recommend_vh, LAYOUT_ROOMTWORECOMMENDVH);
    layoutIdCodes.put(R.layout.room_two_top_layout, LAYOUT_ROOMTWOTOPLAYOUT);
    layoutIdCodes.put(R.layout.room_two_vh, LAYOUT_ROOMTWOVH);
    // Code 129 for room_vh gives (129 - 1) / 50 = 2, so a view inflated from this layout is bound
    // by bindLayoutGroupThree.
    layoutIdCodes.put(R.layout.room_vh, LAYOUT_ROOMVH);
    layoutIdCodes.put(R.layout.room_video_call_answer_setting_vh, LAYOUT_ROOMVIDEOCALLANSWERSETTINGVH);
    layoutIdCodes.put(R.layout.room_video_call_price_setting_vh, LAYOUT_ROOMVIDEOCALLPRICESETTINGVH);
    layoutIdCodes.put(R.layout.room_video_call_setting_activity, LAYOUT_ROOMVIDEOCALLSETTINGACTIVITY);
    layoutIdCodes.put(R.layout.simen_activity_im_conversation, LAYOUT_SIMENACTIVITYIMCONVERSATION);
    layoutIdCodes.put(R.layout.simen_activity_im_subconversation_list, LAYOUT_SIMENACTIVITYIMSUBCONVERSATIONLIST);
    layoutIdCodes.put(R.layout.simen_activity_im_system_notification, LAYOUT_SIMENACTIVITYIMSYSTEMNOTIFICATION);
    layoutIdCodes.put(R.layout.simen_activity_personal_info_certification, LAYOUT_SIMENACTIVITYPERSONALINFOCERTIFICATION);
    layoutIdCodes.put(R.layout.simen_activity_personal_info_filter_condition, LAYOUT_SIMENACTIVITYPERSONALINFOFILTERCONDITION);
    layoutIdCodes.put(R.layout.simen_activity_personal_info_phone_authentication, LAYOUT_SIMENACTIVITYPERSONALINFOPHONEAUTHENTICATION);
    layoutIdCodes.put(R.layout.simen_activity_personal_info_setting, LAYOUT_SIMENACTIVITYPERSONALINFOSETTING);
    layoutIdCodes.put(R.layout.simen_activity_personal_info_wechat_code_authentication, LAYOUT_SIMENACTIVITYPERSONALINFOWECHATCODEAUTHENTICATION);
    layoutIdCodes.put(R.layout.simen_activity_recent_visitors, LAYOUT_SIMENACTIVITYRECENTVISITORS);
    layoutIdCodes.put(R.layout.simen_activity_tips_income, LAYOUT_SIMENACTIVITYTIPSINCOME);
    layoutIdCodes.put(R.layout.simen_fragment_im, LAYOUT_SIMENFRAGMENTIM);
    layoutIdCodes.put(R.layout.simen_fragment_im_friendlist, LAYOUT_SIMENFRAGMENTIMFRIENDLIST);
    layoutIdCodes.put(R.layout.simen_fragment_personal_center, LAYOUT_SIMENFRAGMENTPERSONALCENTER);
    layoutIdCodes.put(R.layout.simen_fragment_personal_info_center, LAYOUT_SIMENFRAGMENTPERSONALINFOCENTER);
    layoutIdCodes.put(R.layout.simen_item_blind_date_banner, LAYOUT_SIMENITEMBLINDDATEBANNER);
    layoutIdCodes.put(R.layout.simen_item_tips_crashout_detail_list, LAYOUT_SIMENITEMTIPSCRASHOUTDETAILLIST);
    layoutIdCodes.put(R.layout.user_privacy_setting_activity, LAYOUT_USERPRIVACYSETTINGACTIVITY);
    layoutIdCodes.put(R.layout.video_call_luck_privacy_activity, LAYOUT_VIDEOCALLLUCKPRIVACYACTIVITY);
    layoutIdCodes.put(R.layout.video_call_luck_recommend_vh, LAYOUT_VIDEOCALLLUCKRECOMMENDVH);
    layoutIdCodes.put(R.layout.view_blind_date_finish_header, LAYOUT_VIEWBLINDDATEFINISHHEADER);
    // The last put stores the highest code, 153. It is one of only three layouts whose code sends
    // them to bindLayoutGroupFour.
    layoutIdCodes.put(R.layout.web_dialog, LAYOUT_WEBDIALOG);
  }

  /**
   * Variant used for a layout inflated with several root views. A null or empty array returns null
   * before any lookup. For a layout this mapper knows, only views[0] is inspected, and a null tag
   * there throws RuntimeException. In every other path, whether the layout is known or not, the
   * method returns null, because none of the cases here builds a binding from an array of roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] access below, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Any layout id from outside this module reads as 0 here, so the tag is only read for layouts
    // this class registered.
    if(layoutIdCodes.get(layoutId) > 0) {
      // Only the first root's tag is read; other entries in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root has no tag is rejected, in the same way and with the
        // same message as the single-view path.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for both known and unknown layouts once the tag test passes, so a known layout with
    // a tagged first root still yields null, never a binding.
    return null;
  }

  /**
   * Main entry for a single root view. Precondition: the view must be non-null whenever layoutId
   * is one of the 153 registered ids, because its tag is read before anything else. Returns null
   * for an unregistered id. Throws RuntimeException when the tag is missing, and
   * IllegalArgumentException, raised in the group method, when the tag differs from the expected
   * layout/<name>_0 string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the resource id into the dense code. For example, R.layout.room_vh gives 129, while an
    // id belonging to another module gives 0.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    // Because codes start at 1, the test > 0 matches exactly the layouts put into layoutIdCodes in
    // the static block.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down as an argument, so each group method compares the
      // very object this null check has already cleared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are bound in groups of 50 to keep each method small
      switch((localizedLayoutId-1)/50) {
        // Codes 1 to 50 land here. The minus one is what keeps code 50 in this group: 49 / 50 = 0,
        // whereas 50 / 50 would be 1 and would send it to bindLayoutGroupTwo, which has no case
        // for it.
        case 0: {
          return bindLayoutGroupOne(component, view, localizedLayoutId, tag);
        }
        // Codes 51 to 100; for example, code 56 for fragment_own gives 55 / 50 = 1.
        case 1: {
          return bindLayoutGroupTwo(component, view, localizedLayoutId, tag);
        }
        // Codes 101 to 150; for example, code 129 for room_vh gives 128 / 50 = 2.
        case 2: {
          return bindLayoutGroupThree(component, view, localizedLayoutId, tag);
        }
        // Codes 151 to 153 only, since 150 / 50 through 152 / 50 all equal 3.
        case 3: {
          return bindLayoutGroupFour(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the code is 0. Every code from 1 to 153 matches one of the four cases
    // above, and each of those either returns a binding or throws.
    return null;
  }

  /**
   * Handles codes 1 to 50, and every case has the same shape. If the tag equals the single string
   * expected for that layout, the binding is built on the same view. Otherwise an
   * IllegalArgumentException carrying the received tag is thrown, so a view tagged for some other
   * layout is never bound to this layout's class. The method is public, and a direct call with a
   * code outside 1 to 50 falls through every case and returns null.
   */
  public final ViewDataBinding bindLayoutGroupOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case label is one of the LAYOUT_ constants from 1 to 50. Adding a layout to this group
    // means adding its constant, its put in layoutIdCodes, its key in InnerLayoutIdLookup and a
    // case here.
    switch(localizedLayoutId) {
      // Code 1. The only accepted tag is layout/activity_blind_date_finish_0, and the binding
      // built is EvvaNixFinishBinding2. The class name differs from the layout name, so find this
      // case rather than searching by layout name when tracing that binding.
      case LAYOUT_ACTIVITYBLINDDATEFINISH: {
        // The string literal is on the left of equals, so a tag that is not a String simply fails
        // the match and reaches the throw, with no ClassCastException. A null tag cannot get this
        // far, because getDataBinder has already rejected it.
        if ("layout/activity_blind_date_finish_0".equals(tag)) {
          return new EvvaNixFinishBinding2(component, view);
        }
        // The message names both the layout and whatever tag arrived, which is what tells apart a
        // view inflated from a different layout from one with a stale tag. Nothing is built before
        // the throw.
        throw new IllegalArgumentException("The tag for activity_blind_date_finish is invalid. Received: " + tag);
      }
      // Builds ConversationBinding2 for activity_conversation. The class ConversationBinding
      // without a suffix belongs to simen_activity_im_subconversation_list at code 134, so the two
      // names are bound to different layouts.
      case LAYOUT_ACTIVITYCONVERSATION: {
        if ("layout/activity_conversation_0".equals(tag)) {
          return new ConversationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEXPOSE: {
        if ("layout/activity_expose_0".equals(tag)) {
          return new ExposeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expose is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGIFTRECEIVERANK: {
        if ("layout/activity_gift_receive_rank_0".equals(tag)) {
          return new GiftReceiveRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_receive_rank is invalid. Received: " + tag);
      }
      // activity_input is bound to ChatInputBindingImpl. This is one of many cases where the
      // binding class name does not follow the layout name.
      case LAYOUT_ACTIVITYINPUT: {
        if ("layout/activity_input_0".equals(tag)) {
          return new ChatInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input is invalid. Received: " + tag);
      }
      // Code 6, the worked example: only layout/activity_main_0 is accepted, and the result is
      // ActivityMainBindingImpl from the databinding package.
      case LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYAUTHENTICATION: {
        if ("layout/activity_my_authentication_0".equals(tag)) {
          return new MyAuthenticationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_authentication is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYQUICKLOGIN: {
        if ("layout/activity_quick_login_0".equals(tag)) {
          return new ActivityQuickLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_login is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYROOMINCOME: {
        if ("layout/activity_room_income_0".equals(tag)) {
          return new ActivityRoomIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_income is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYROOMTHREE: {
        if ("layout/activity_room_three_0".equals(tag)) {
          return new ActivityRoomThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_three is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYROOMTWOINPUT: {
        if ("layout/activity_room_two_input_0".equals(tag)) {
          return new ActivityRoomTwoInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_two_input is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYROOMTWOLIST: {
        if ("layout/activity_room_two_list_0".equals(tag)) {
          return new RoomTwoListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_two_list is invalid. Received: " + tag);
      }
      // activity_set_password is bound to EditInputBindingImpl, and activity_splash, the next
      // case, to MemberCenterBindingImpl. Neither class name follows its layout.
      case LAYOUT_ACTIVITYSETPASSWORD: {
        if ("layout/activity_set_password_0".equals(tag)) {
          return new EditInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new MemberCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYVIDEOCHAT: {
        if ("layout/activity_video_chat_0".equals(tag)) {
          return new VideoChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_chat is invalid. Received: " + tag);
      }
      // activity_web builds WebPageBinding, while fragment_web at code 60 builds
      // ActivityWebBindingImpl. Check both cases before changing either web layout's binding.
      case LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // adapter_room_two_quick_reply is bound to BaseRegisterBindingImpl. The similarly named
      // room_two_quick_reply_layout, code 124 in group three, has its own
      // RoomTwoQuickReplyLayoutBindingImpl.
      case LAYOUT_ADAPTERROOMTWOQUICKREPLY: {
        if ("layout/adapter_room_two_quick_reply_0".equals(tag)) {
          return new BaseRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_room_two_quick_reply is invalid. Received: " + tag);
      }
      // AdapterRoomTwoRankBindingImpl and the dialog variant in the next case are imported from
      // com.lorbevel.blind.date.databinding. Most other bindings here come from the
      // app.databinding2 or databinding packages.
      case LAYOUT_ADAPTERROOMTWORANK: {
        if ("layout/adapter_room_two_rank_0".equals(tag)) {
          return new AdapterRoomTwoRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_room_two_rank is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERROOMTWORANKDIALOG: {
        if ("layout/adapter_room_two_rank_dialog_0".equals(tag)) {
          return new AdapterRoomTwoRankDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_room_two_rank_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERROOMTWOUPMICWAIT: {
        if ("layout/adapter_room_two_up_mic_wait_0".equals(tag)) {
          return new AdapterRoomTwoUpMicWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_room_two_up_mic_wait is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERVIDEOBANNER: {
        if ("layout/adapter_video_banner_0".equals(tag)) {
          return new DynamicBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_video_banner is invalid. Received: " + tag);
      }
      case LAYOUT_BLINDDATELISTTITLEVH: {
        if ("layout/blind_date_list_title_vh_0".equals(tag)) {
          return new VoiceTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for blind_date_list_title_vh is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGADDFRIEND: {
        if ("layout/dialog_add_friend_0".equals(tag)) {
          return new DialogAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_friend is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGADDFRIENDSUCCESS: {
        if ("layout/dialog_add_friend_success_0".equals(tag)) {
          return new AddFriendSuccessDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_friend_success is invalid. Received: " + tag);
      }
      // DialogAddWxBinding is written with its full app.databinding2 path instead of an import.
      // The neighbouring dialog_im_add_wx, code 34, builds AddWechatDialogBinding.
      case LAYOUT_DIALOGADDWX: {
        if ("layout/dialog_add_wx_0".equals(tag)) {
          return new app.databinding2.DialogAddWxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_wx is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHOOSEROOMTYPE: {
        if ("layout/dialog_choose_room_type_0".equals(tag)) {
          return new DialogChooseRoomTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_room_type is invalid. Received: " + tag);
      }
      // dialog_complaint is bound to RecyclerListBinding2Impl. room_gift_normal_page_fragment,
      // code 117, uses RecyclerListBinding, which is a separate class.
      case LAYOUT_DIALOGCOMPLAINT: {
        if ("layout/dialog_complaint_0".equals(tag)) {
          return new RecyclerListBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_complaint is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCREATEROOM: {
        if ("layout/dialog_create_room_0".equals(tag)) {
          return new RvTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_room is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGEVALUATION: {
        if ("layout/dialog_evaluation_0".equals(tag)) {
          return new DialogEvaluationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_evaluation is invalid. Received: " + tag);
      }
      // dialog_friend is bound to ItemUserInfoBindingImpl. layout_postsl_message, code 98, builds
      // the separate ItemUserInfoBinding2.
      case LAYOUT_DIALOGFRIEND: {
        if ("layout/dialog_friend_0".equals(tag)) {
          return new ItemUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_friend is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGGIFTRECEIVERLIST: {
        if ("layout/dialog_gift_receiver_list_0".equals(tag)) {
          return new DialogGiftReceiverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_receiver_list is invalid. Received: " + tag);
      }
      // The tag has to match the layout file name exactly, spelling included. Renaming
      // dialog_guest_detalis means changing the literal here, the message text, the key in
      // InnerLayoutIdLookup and both R.layout references together; otherwise lookups by id and by
      // tag stop agreeing.
      case LAYOUT_DIALOGGUESTDETALIS: {
        if ("layout/dialog_guest_detalis_0".equals(tag)) {
          return new DialogGuestDetalisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guest_detalis is invalid. Received: " + tag);
      }
      // dialog_guest_wx_info builds WxInfoDialogBinding, while dialog_wx_info at code 55 builds
      // WxInfoDialogBinding2. These are two classes for two layouts.
      case LAYOUT_DIALOGGUESTWXINFO: {
        if ("layout/dialog_guest_wx_info_0".equals(tag)) {
          return new WxInfoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guest_wx_info is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGIMADDWX: {
        if ("layout/dialog_im_add_wx_0".equals(tag)) {
          return new AddWechatDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_im_add_wx is invalid. Received: " + tag);
      }
      // dialog_im_system_notification_pay_member is bound to FrameLayoutBinding, and
      // dialog_matchmaker_util in the next case to IncomeCancelBinding.
      case LAYOUT_DIALOGIMSYSTEMNOTIFICATIONPAYMEMBER: {
        if ("layout/dialog_im_system_notification_pay_member_0".equals(tag)) {
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_im_system_notification_pay_member is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGMATCHMAKERUTIL: {
        if ("layout/dialog_matchmaker_util_0".equals(tag)) {
          return new IncomeCancelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_matchmaker_util is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGPERFECTINFO: {
        if ("layout/dialog_perfect_info_0".equals(tag)) {
          return new PerfectInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_perfect_info is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGPERSONALINFOMEMBERPAYMENU: {
        if ("layout/dialog_personal_info_member_pay_menu_0".equals(tag)) {
          return new DialogPayMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_personal_info_member_pay_menu is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGPRIVACYAGREEMENT: {
        if ("layout/dialog_privacy_agreement_0".equals(tag)) {
          return new PrivacyAgreementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_agreement is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMACTIVEUSERNEW: {
        if ("layout/dialog_room_active_user_new_0".equals(tag)) {
          return new ActiveUsersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_active_user_new is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMINCOME: {
        if ("layout/dialog_room_income_0".equals(tag)) {
          return new RoomIncomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_income is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMINVITEFRIEND: {
        if ("layout/dialog_room_invite_friend_0".equals(tag)) {
          return new DialogRoomInviteFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_invite_friend is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMTHREEGIFTPANEL: {
        if ("layout/dialog_room_three_gift_panel_0".equals(tag)) {
          return new SendGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_three_gift_panel is invalid. Received: " + tag);
      }
      // dialog_room_two_anchor_menu builds RoomTwoBeautyBinding. The beauty-named layouts
      // room_beauty_setting, code 108, and room_two_beauty_layout, code 120, build
      // FaceUnityBinding2 and FaceUnityBinding3 instead.
      case LAYOUT_DIALOGROOMTWOANCHORMENU: {
        if ("layout/dialog_room_two_anchor_menu_0".equals(tag)) {
          return new RoomTwoBeautyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_two_anchor_menu is invalid. Received: " + tag);
      }
      // dialog_room_two_applying_mic is bound to ItemLottieGiftBindingImpl.
      case LAYOUT_DIALOGROOMTWOAPPLYINGMIC: {
        if ("layout/dialog_room_two_applying_mic_0".equals(tag)) {
          return new ItemLottieGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_two_applying_mic is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMTWORANK: {
        if ("layout/dialog_room_two_rank_0".equals(tag)) {
          return new RankDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_two_rank is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMTWOUPMICWAIT: {
        if ("layout/dialog_room_two_up_mic_wait_0".equals(tag)) {
          return new UpMicWaitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_two_up_mic_wait is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new ShareDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGUSERDETAIL: {
        if ("layout/dialog_user_detail_0".equals(tag)) {
          return new DialogUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_detail is invalid. Received: " + tag);
      }
      // Code 50, the last case this method handles: (50 - 1) / 50 = 0. dialog_user_info builds
      // ProfileHeaderBindingImpl.
      case LAYOUT_DIALOGUSERINFO: {
        if ("layout/dialog_user_info_0".equals(tag)) {
          return new ProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_info is invalid. Received: " + tag);
      }
    }
    // Reached only by a direct call with a code from 51 upward or below 1, because getDataBinder
    // only sends codes 1 to 50 here.
    return null;
  }

  /**
   * Reached from getDataBinder when (code - 1) / 50 equals 1, which covers codes 51 to 100. It
   * keeps the same contract as bindLayoutGroupOne: an exact tag builds the binding, any other tag
   * throws, and a code outside the range falls through to null.
   */
  public final ViewDataBinding bindLayoutGroupTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Code 51, the first case of this group; dialog_user_info_admin builds
      // UserInfoAdminDialogBinding.
      case LAYOUT_DIALOGUSERINFOADMIN: {
        if ("layout/dialog_user_info_admin_0".equals(tag)) {
          return new UserInfoAdminDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_info_admin is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGUSERPROTOCOL: {
        if ("layout/dialog_user_protocol_0".equals(tag)) {
          return new DialogUserProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_protocol is invalid. Received: " + tag);
      }
      // dialog_video_call is bound to InviteDialogBinding, and dialog_we_chat_code, next, to
      // WeChatCodeBindingImpl.
      case LAYOUT_DIALOGVIDEOCALL: {
        if ("layout/dialog_video_call_0".equals(tag)) {
          return new InviteDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_call is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGWECHATCODE: {
        if ("layout/dialog_we_chat_code_0".equals(tag)) {
          return new WeChatCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_we_chat_code is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGWXINFO: {
        if ("layout/dialog_wx_info_0".equals(tag)) {
          return new WxInfoDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wx_info is invalid. Received: " + tag);
      }
      // Code 56, the worked example for this group; fragment_own builds PageScrollBinding.
      case LAYOUT_FRAGMENTOWN: {
        if ("layout/fragment_own_0".equals(tag)) {
          return new PageScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_own is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTROOMACTIVEUSER: {
        if ("layout/fragment_room_active_user_0".equals(tag)) {
          return new RefreshListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_active_user is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTROOMINVITEFRIEND: {
        if ("layout/fragment_room_invite_friend_0".equals(tag)) {
          return new InviteFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_invite_friend is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTROOMTHREEGIFTLIST: {
        if ("layout/fragment_room_three_gift_list_0".equals(tag)) {
          return new GiftListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_three_gift_list is invalid. Received: " + tag);
      }
      // fragment_web builds ActivityWebBindingImpl from the databinding package; the activity_web
      // layout builds WebPageBinding in bindLayoutGroupOne.
      case LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      // im_risk_warning_dialog is bound to ImageDialogBinding.
      case LAYOUT_IMRISKWARNINGDIALOG: {
        if ("layout/im_risk_warning_dialog_0".equals(tag)) {
          return new ImageDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_risk_warning_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_INCLUDEGUESTDETAILSBOTTOM: {
        if ("layout/include_guest_details_bottom_0".equals(tag)) {
          return new IncludeGuestDetailsBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_guest_details_bottom is invalid. Received: " + tag);
      }
      case LAYOUT_INCLUDEGUESTDETAILSTOP: {
        if ("layout/include_guest_details_top_0".equals(tag)) {
          return new IncludeGuestDetailsTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_guest_details_top is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBLINDDATE: {
        if ("layout/item_blind_date_0".equals(tag)) {
          return new ItemBlindDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blind_date is invalid. Received: " + tag);
      }
      // The class built here is binding.ComplaintItemBindingImpl, named by its full path in the
      // binding package.
      case LAYOUT_ITEMDIALOGCOMPLAINT: {
        if ("layout/item_dialog_complaint_0".equals(tag)) {
          return new binding.ComplaintItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_complaint is invalid. Received: " + tag);
      }
      // item_dialog_create_room builds CoinViewBinding, while dialog_create_room, code 28, builds
      // RvTypeBinding.
      case LAYOUT_ITEMDIALOGCREATEROOM: {
        if ("layout/item_dialog_create_room_0".equals(tag)) {
          return new CoinViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_create_room is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDIALOGGIFTPANELNEW: {
        if ("layout/item_dialog_gift_panel_new_0".equals(tag)) {
          return new ItemDialogGiftPanelNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_gift_panel_new is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDIALOGGIFTRECEIVER: {
        if ("layout/item_dialog_gift_receiver_0".equals(tag)) {
          return new GiftReceiverItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_gift_receiver is invalid. Received: " + tag);
      }
      // Code 69 comes before code 70 (item_dialog_match_maker_util), so the contrast variant and
      // the plain one are two separate cases with separate tags and separate classes,
      // ContrastItemBinding and ItemDialogMatchMakerUtilBindingImpl.
      case LAYOUT_ITEMDIALOGMATCHMAKERCONTRASTUTIL: {
        if ("layout/item_dialog_match_maker_contrast_util_0".equals(tag)) {
          return new ContrastItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_match_maker_contrast_util is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDIALOGMATCHMAKERUTIL: {
        if ("layout/item_dialog_match_maker_util_0".equals(tag)) {
          return new ItemDialogMatchMakerUtilBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_match_maker_util is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDIALOGRECHARGE: {
        if ("layout/item_dialog_recharge_0".equals(tag)) {
          return new RechargeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_recharge is invalid. Received: " + tag);
      }
      // item_dialog_room_active_user_new is bound to ItemInviteBinding, and
      // item_dialog_room_invite_friend, next, to InviteFriendItemBinding.
      case LAYOUT_ITEMDIALOGROOMACTIVEUSERNEW: {
        if ("layout/item_dialog_room_active_user_new_0".equals(tag)) {
          return new ItemInviteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_room_active_user_new is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDIALOGROOMINVITEFRIEND: {
        if ("layout/item_dialog_room_invite_friend_0".equals(tag)) {
          return new InviteFriendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_room_invite_friend is invalid. Received: " + tag);
      }
      // item_dialog_room_type builds ObservableImageBinding, while item_expose_image, next, builds
      // ExposeImageBinding2.
      case LAYOUT_ITEMDIALOGROOMTYPE: {
        if ("layout/item_dialog_room_type_0".equals(tag)) {
          return new ObservableImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_room_type is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMEXPOSEIMAGE: {
        if ("layout/item_expose_image_0".equals(tag)) {
          return new ExposeImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expose_image is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGIFTRECEIVERANK: {
        if ("layout/item_gift_receive_rank_0".equals(tag)) {
          return new ItemGiftReceiveRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_receive_rank is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMIMCUSTOMCONVERSATION: {
        if ("layout/item_im_custom_conversation_0".equals(tag)) {
          return new ConversationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_custom_conversation is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMIMFRIENDLIST: {
        if ("layout/item_im_friend_list_0".equals(tag)) {
          return new ItemImFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_friend_list is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMIMSEARCHUSER: {
        if ("layout/item_im_search_user_0".equals(tag)) {
          return new ItemImSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_search_user is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREGISTERHOMETOWN: {
        if ("layout/item_register_hometown_0".equals(tag)) {
          return new ItemRegisterHometownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_register_hometown is invalid. Received: " + tag);
      }
      // item_room_income builds ItemIncomeRecordBinding. The other income layouts,
      // activity_room_income (code 9) and dialog_room_income (code 41), each build a different
      // class.
      case LAYOUT_ITEMROOMINCOME: {
        if ("layout/item_room_income_0".equals(tag)) {
          return new ItemIncomeRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_income is invalid. Received: " + tag);
      }
      // item_room_message_type_common builds AvatarDecorateBindingImpl.
      case LAYOUT_ITEMROOMMESSAGETYPECOMMON: {
        if ("layout/item_room_message_type_common_0".equals(tag)) {
          return new AvatarDecorateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_message_type_common is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMROOMMESSAGETYPEGIFT: {
        if ("layout/item_room_message_type_gift_0".equals(tag)) {
          return new ItemRoomMessageTypeGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_message_type_gift is invalid. Received: " + tag);
      }
      // The room message layouts do not follow their class names. item_room_message_type_message
      // builds RoomMessageOtherEnterBinding, other_enter builds RoomEnterMessageBinding, and
      // self_enter builds RoomMessageOtherEnterViewBinding. Rely on these cases, not on the names.
      case LAYOUT_ITEMROOMMESSAGETYPEMESSAGE: {
        if ("layout/item_room_message_type_message_0".equals(tag)) {
          return new RoomMessageOtherEnterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_message_type_message is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMROOMMESSAGETYPENOTICE: {
        if ("layout/item_room_message_type_notice_0".equals(tag)) {
          return new ItemRoomMessageTypeNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_message_type_notice is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMROOMMESSAGETYPENOTICENEW: {
        if ("layout/item_room_message_type_notice_new_0".equals(tag)) {
          return new ItemRoomMessageTypeNoticeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_message_type_notice_new is invalid. Received: " + tag);
      }
      // Code 87, other_enter, builds RoomEnterMessageBinding. Code 88, next, builds
      // RoomMessageOtherEnterViewBinding for the self_enter layout.
      case LAYOUT_ITEMROOMMESSAGETYPEOTHERENTER: {
        if ("layout/item_room_message_type_other_enter_0".equals(tag)) {
          return new RoomEnterMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_message_type_other_enter is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMROOMMESSAGETYPESELFENTER: {
        if ("layout/item_room_message_type_self_enter_0".equals(tag)) {
          return new RoomMessageOtherEnterViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_message_type_self_enter is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTHREEROOMGIFTRECEIVER: {
        if ("layout/item_three_room_gift_receiver_0".equals(tag)) {
          return new ItemThreeRoomGiftReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_three_room_gift_receiver is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTHREEROOMPRESENTATIONGIFT: {
        if ("layout/item_three_room_presentation_gift_0".equals(tag)) {
          return new ItemThreeRoomPresentationGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_three_room_presentation_gift is invalid. Received: " + tag);
      }
      // layout_add_friend_success_message is bound to ChatHeaderBinding.
      case LAYOUT_LAYOUTADDFRIENDSUCCESSMESSAGE: {
        if ("layout/layout_add_friend_success_message_0".equals(tag)) {
          return new ChatHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_friend_success_message is invalid. Received: " + tag);
      }
      // This case and the next two write the app.databinding2 classes
      // LayoutCenterAlertMessageBinding, SenderInfoBinding and GiftMessageItemBinding with their
      // full package path inside the case.
      case LAYOUT_LAYOUTCENTERALERTMESSAGE: {
        if ("layout/layout_center_alert_message_0".equals(tag)) {
          return new app.databinding2.LayoutCenterAlertMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_center_alert_message is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTGIFTCAR: {
        if ("layout/layout_gift_car_0".equals(tag)) {
          return new app.databinding2.SenderInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gift_car is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTGIFTNORMAL: {
        if ("layout/layout_gift_normal_0".equals(tag)) {
          return new app.databinding2.GiftMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gift_normal is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTGIFTVIPENTER: {
        if ("layout/layout_gift_vip_enter_0".equals(tag)) {
          return new LayoutGiftVipEnterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gift_vip_enter is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTGUESTINFO: {
        if ("layout/layout_guest_info_0".equals(tag)) {
          return new LayoutGuestInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guest_info is invalid. Received: " + tag);
      }
      // layout_medium_info builds OrderRecordBinding. That class comes from the app.databinding
      // package, not app.databinding2.
      case LAYOUT_LAYOUTMEDIUMINFO: {
        if ("layout/layout_medium_info_0".equals(tag)) {
          return new OrderRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_medium_info is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTPOSTSLMESSAGE: {
        if ("layout/layout_postsl_message_0".equals(tag)) {
          return new ItemUserInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_postsl_message is invalid. Received: " + tag);
      }
      // layout_room_bottom_menu builds ChatIconBinding.
      case LAYOUT_LAYOUTROOMBOTTOMMENU: {
        if ("layout/layout_room_bottom_menu_0".equals(tag)) {
          return new ChatIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_bottom_menu is invalid. Received: " + tag);
      }
      // Code 100, the last case here: (100 - 1) / 50 = 1.
      case LAYOUT_LAYOUTROOMRIGHTMENU: {
        if ("layout/layout_room_right_menu_0".equals(tag)) {
          return new LayoutRoomRightMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_right_menu is invalid. Received: " + tag);
      }
    }
    // Reached only by a direct call with a code outside 51 to 100.
    return null;
  }

  /**
   * Reached when (code - 1) / 50 equals 2, which covers codes 101 to 150. Same contract as the
   * other group methods: a matching tag builds the binding, a non-matching one throws, and an
   * out-of-range code gives null.
   */
  public final ViewDataBinding bindLayoutGroupThree(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Code 101, the first case of this group; layout_small_room builds VideoCardBinding.
      case LAYOUT_LAYOUTSMALLROOM: {
        if ("layout/layout_small_room_0".equals(tag)) {
          return new VideoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_small_room is invalid. Received: " + tag);
      }
      // The layout name has three l's in calll, and the tag, the message, the constant and the
      // InnerLayoutIdLookup key all use that same spelling, so they must stay identical.
      case LAYOUT_LAYOUTVIDEOCALLLMESSAGE: {
        if ("layout/layout_video_calll_message_0".equals(tag)) {
          return new VideoCallMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_calll_message is invalid. Received: " + tag);
      }
      // layout_we_chat_code_message is bound to SaveContentBinding.
      case LAYOUT_LAYOUTWECHATCODEMESSAGE: {
        if ("layout/layout_we_chat_code_message_0".equals(tag)) {
          return new SaveContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_we_chat_code_message is invalid. Received: " + tag);
      }
      case LAYOUT_MAINUPDATEDIALOG: {
        if ("layout/main_update_dialog_0".equals(tag)) {
          return new MainUpdateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_update_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_MAINUPDATEPROGRESSDIALOG: {
        if ("layout/main_update_progress_dialog_0".equals(tag)) {
          return new MainUpdateProgressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_update_progress_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_RCIMAGEMESSAGEITEMCUSTOM: {
        if ("layout/rc_image_message_item_custom_0".equals(tag)) {
          return new RcImageMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rc_image_message_item_custom is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMBANNER: {
        if ("layout/room_banner_0".equals(tag)) {
          return new BannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for room_banner is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMBEAUTYSETTING: {
        if ("layout/room_beauty_setting_0".equals(tag)) {
          return new FaceUnityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for room_beauty_setting is invalid. Received: " + tag);
      }
      // room_blind_date_fragment builds app.databinding2.RoomListFragmentBindingImpl, named here
      // by its full path.
      case LAYOUT_ROOMBLINDDATEFRAGMENT: {
        if ("layout/room_blind_date_fragment_0".equals(tag)) {
          return new app.databinding2.RoomListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_blind_date_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMFEMALEONMICTIMEHINT: {
        if ("layout/room_female_on_mic_time_hint_0".equals(tag)) {
          return new RoomFemaleOnMicTimeHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_female_on_mic_time_hint is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMFULLSCREENGIFTDIALOG: {
        if ("layout/room_full_screen_gift_dialog_0".equals(tag)) {
          return new FullScreenGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_full_screen_gift_dialog is invalid. Received: " + tag);
      }
      // room_gift_backpack_fragment builds TabPagerBinding3. Its page fragment, code 113, and its
      // view holder, code 114, build RoomGiftBackpackPageFragmentBindingImpl and
      // GiftBannerBindingImpl.
      case LAYOUT_ROOMGIFTBACKPACKFRAGMENT: {
        if ("layout/room_gift_backpack_fragment_0".equals(tag)) {
          return new TabPagerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for room_gift_backpack_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMGIFTBACKPACKPAGEFRAGMENT: {
        if ("layout/room_gift_backpack_page_fragment_0".equals(tag)) {
          return new RoomGiftBackpackPageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_gift_backpack_page_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMGIFTBACKPACKVH: {
        if ("layout/room_gift_backpack_vh_0".equals(tag)) {
          return new GiftBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_gift_backpack_vh is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMGIFTMESSAGEVH: {
        if ("layout/room_gift_message_vh_0".equals(tag)) {
          return new RoomGiftMessageVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_gift_message_vh is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMGIFTNORMALFRAGMENT: {
        if ("layout/room_gift_normal_fragment_0".equals(tag)) {
          return new RoomGiftNormalFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_gift_normal_fragment is invalid. Received: " + tag);
      }
      // Code 117 builds RecyclerListBinding, which is separate from the RecyclerListBinding2Impl
      // built for dialog_complaint in group one.
      case LAYOUT_ROOMGIFTNORMALPAGEFRAGMENT: {
        if ("layout/room_gift_normal_page_fragment_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for room_gift_normal_page_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMGIFTNORMALVH: {
        if ("layout/room_gift_normal_vh_0".equals(tag)) {
          return new RoomGiftNormalVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_gift_normal_vh is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMTWOACTIVITY: {
        if ("layout/room_two_activity_0".equals(tag)) {
          return new RoomTwoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_two_activity is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMTWOBEAUTYLAYOUT: {
        if ("layout/room_two_beauty_layout_0".equals(tag)) {
          return new FaceUnityBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for room_two_beauty_layout is invalid. Received: " + tag);
      }
      // room_two_bottom_layout is bound to RoomTwoBinding4.
      case LAYOUT_ROOMTWOBOTTOMLAYOUT: {
        if ("layout/room_two_bottom_layout_0".equals(tag)) {
          return new RoomTwoBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for room_two_bottom_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMTWOINMICLAYOUT: {
        if ("layout/room_two_in_mic_layout_0".equals(tag)) {
          return new RoomTwoInMicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_two_in_mic_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMTWOLISTVH: {
        if ("layout/room_two_list_vh_0".equals(tag)) {
          return new RoomTwoListVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_two_list_vh is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMTWOQUICKREPLYLAYOUT: {
        if ("layout/room_two_quick_reply_layout_0".equals(tag)) {
          return new RoomTwoQuickReplyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_two_quick_reply_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMTWORECOMMENDBANNER: {
        if ("layout/room_two_recommend_banner_0".equals(tag)) {
          return new RoomTwoRecommendBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_two_recommend_banner is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMTWORECOMMENDVH: {
        if ("layout/room_two_recommend_vh_0".equals(tag)) {
          return new RoomRecommendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for room_two_recommend_vh is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMTWOTOPLAYOUT: {
        if ("layout/room_two_top_layout_0".equals(tag)) {
          return new RoomTwoTopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_two_top_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMTWOVH: {
        if ("layout/room_two_vh_0".equals(tag)) {
          return new RoomTwoVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_two_vh is invalid. Received: " + tag);
      }
      // Code 129, the worked example traced through getDataBinder: R.layout.room_vh gives 129,
      // (129 - 1) / 50 = 2, and only layout/room_vh_0 builds RoomVhBindingImpl.
      case LAYOUT_ROOMVH: {
        if ("layout/room_vh_0".equals(tag)) {
          return new RoomVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_vh is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMVIDEOCALLANSWERSETTINGVH: {
        if ("layout/room_video_call_answer_setting_vh_0".equals(tag)) {
          return new RoomVideoCallAnswerSettingVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_video_call_answer_setting_vh is invalid. Received: " + tag);
      }
      // room_video_call_price_setting_vh builds VideoCallPriceBindingImpl, while the
      // answer-setting view holder just above keeps a class named after its layout.
      case LAYOUT_ROOMVIDEOCALLPRICESETTINGVH: {
        if ("layout/room_video_call_price_setting_vh_0".equals(tag)) {
          return new VideoCallPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_video_call_price_setting_vh is invalid. Received: " + tag);
      }
      case LAYOUT_ROOMVIDEOCALLSETTINGACTIVITY: {
        if ("layout/room_video_call_setting_activity_0".equals(tag)) {
          return new RoomVideoCallSettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_video_call_setting_activity is invalid. Received: " + tag);
      }
      case LAYOUT_SIMENACTIVITYIMCONVERSATION: {
        if ("layout/simen_activity_im_conversation_0".equals(tag)) {
          return new SimenActivityImConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_activity_im_conversation is invalid. Received: " + tag);
      }
      // simen_activity_im_subconversation_list builds ConversationBinding, which is not the
      // ConversationBinding2 built for activity_conversation at code 2.
      case LAYOUT_SIMENACTIVITYIMSUBCONVERSATIONLIST: {
        if ("layout/simen_activity_im_subconversation_list_0".equals(tag)) {
          return new ConversationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_activity_im_subconversation_list is invalid. Received: " + tag);
      }
      case LAYOUT_SIMENACTIVITYIMSYSTEMNOTIFICATION: {
        if ("layout/simen_activity_im_system_notification_0".equals(tag)) {
          return new ActivityImSystemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_activity_im_system_notification is invalid. Received: " + tag);
      }
      // simen_activity_personal_info_certification builds BaseHeaderBindingImpl, and the phone
      // authentication layout two cases down builds BaseIncomeBindingImpl.
      case LAYOUT_SIMENACTIVITYPERSONALINFOCERTIFICATION: {
        if ("layout/simen_activity_personal_info_certification_0".equals(tag)) {
          return new BaseHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_activity_personal_info_certification is invalid. Received: " + tag);
      }
      case LAYOUT_SIMENACTIVITYPERSONALINFOFILTERCONDITION: {
        if ("layout/simen_activity_personal_info_filter_condition_0".equals(tag)) {
          return new PersonalInfoFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_activity_personal_info_filter_condition is invalid. Received: " + tag);
      }
      case LAYOUT_SIMENACTIVITYPERSONALINFOPHONEAUTHENTICATION: {
        if ("layout/simen_activity_personal_info_phone_authentication_0".equals(tag)) {
          return new BaseIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_activity_personal_info_phone_authentication is invalid. Received: " + tag);
      }
      case LAYOUT_SIMENACTIVITYPERSONALINFOSETTING: {
        if ("layout/simen_activity_personal_info_setting_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_activity_personal_info_setting is invalid. Received: " + tag);
      }
      case LAYOUT_SIMENACTIVITYPERSONALINFOWECHATCODEAUTHENTICATION: {
        if ("layout/simen_activity_personal_info_wechat_code_authentication_0".equals(tag)) {
          return new WechatCodeAuthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_activity_personal_info_wechat_code_authentication is invalid. Received: " + tag);
      }
      case LAYOUT_SIMENACTIVITYRECENTVISITORS: {
        if ("layout/simen_activity_recent_visitors_0".equals(tag)) {
          return new ActivityRecentVisitorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_activity_recent_visitors is invalid. Received: " + tag);
      }
      case LAYOUT_SIMENACTIVITYTIPSINCOME: {
        if ("layout/simen_activity_tips_income_0".equals(tag)) {
          return new SimenActivityTipsIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_activity_tips_income is invalid. Received: " + tag);
      }
      case LAYOUT_SIMENFRAGMENTIM: {
        if ("layout/simen_fragment_im_0".equals(tag)) {
          return new ImFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_fragment_im is invalid. Received: " + tag);
      }
      case LAYOUT_SIMENFRAGMENTIMFRIENDLIST: {
        if ("layout/simen_fragment_im_friendlist_0".equals(tag)) {
          return new FriendListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_fragment_im_friendlist is invalid. Received: " + tag);
      }
      // The two personal center fragments cross over in name. simen_fragment_personal_center
      // builds PersonalCenterBinding, and simen_fragment_personal_info_center, next, builds
      // FragmentPersonalCenterBinding.
      case LAYOUT_SIMENFRAGMENTPERSONALCENTER: {
        if ("layout/simen_fragment_personal_center_0".equals(tag)) {
          return new PersonalCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_fragment_personal_center is invalid. Received: " + tag);
      }
      case LAYOUT_SIMENFRAGMENTPERSONALINFOCENTER: {
        if ("layout/simen_fragment_personal_info_center_0".equals(tag)) {
          return new FragmentPersonalCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_fragment_personal_info_center is invalid. Received: " + tag);
      }
      case LAYOUT_SIMENITEMBLINDDATEBANNER: {
        if ("layout/simen_item_blind_date_banner_0".equals(tag)) {
          return new BannerFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_item_blind_date_banner is invalid. Received: " + tag);
      }
      case LAYOUT_SIMENITEMTIPSCRASHOUTDETAILLIST: {
        if ("layout/simen_item_tips_crashout_detail_list_0".equals(tag)) {
          return new SimenItemTipsCrashoutDetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simen_item_tips_crashout_detail_list is invalid. Received: " + tag);
      }
      // user_privacy_setting_activity is bound to PushSettingsBinding.
      case LAYOUT_USERPRIVACYSETTINGACTIVITY: {
        if ("layout/user_privacy_setting_activity_0".equals(tag)) {
          return new PushSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_privacy_setting_activity is invalid. Received: " + tag);
      }
      // Code 150, the last case of this group: (150 - 1) / 50 = 2.
      case LAYOUT_VIDEOCALLLUCKPRIVACYACTIVITY: {
        if ("layout/video_call_luck_privacy_activity_0".equals(tag)) {
          return new VideoCallLuckPrivacyActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_call_luck_privacy_activity is invalid. Received: " + tag);
      }
    }
    // Reached only by a direct call with a code outside 101 to 150.
    return null;
  }

  /**
   * Handles codes 151 to 153 with the same tag rule. Codes up to 200 would still route here, since
   * (200 - 1) / 50 = 3.
   */
  public final ViewDataBinding bindLayoutGroupFour(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case LAYOUT_VIDEOCALLLUCKRECOMMENDVH: {
        if ("layout/video_call_luck_recommend_vh_0".equals(tag)) {
          return new VideoCallLuckRecommendVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_call_luck_recommend_vh is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWBLINDDATEFINISHHEADER: {
        if ("layout/view_blind_date_finish_header_0".equals(tag)) {
          return new ViewBlindDateFinishHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_blind_date_finish_header is invalid. Received: " + tag);
      }
      // Code 153, the highest code; web_dialog builds GiftTitleBarBinding.
      case LAYOUT_WEBDIALOG: {
        if ("layout/web_dialog_0".equals(tag)) {
          return new GiftTitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for web_dialog is invalid. Received: " + tag);
      }
    }
    // Reached for any code other than 151, 152 or 153 passed in directly.
    return null;
  }

  /**
   * Reverse of the tag check. A tag such as layout/room_vh_0 gives R.layout.room_vh through
   * InnerLayoutIdLookup. A null tag, or a string with no entry, gives 0, the same no-layout value
   * that layoutIdCodes uses for unknown ids. The first call also triggers the one-time fill of the
   * InnerLayoutIdLookup table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 before the map is touched, so a null tag never reaches the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary stops an absent key from unboxing null into a NullPointerException. For example,
    // layout/unknown_0 yields 0 rather than throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name InnerIdNameLookup stores for an integer from 0 to 23; convertBrIdToString(11)
   * gives info. Any other id gives null, which is what SparseArray.get returns for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerIdNameLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list of fourteen mappers on every call, and each entry is a fresh instance. This
   * class itself answers only for its own 153 layouts and 24 id names; the returned list names the
   * other mappers it depends on, in the order they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 14 equals the number of adds below, so filling the list does not grow it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The first entry is the androidx data-binding library's own baseAdapters mapper. Every entry
    // shares the simple name DataBinderMapperImpl, which is why each one is written with its full
    // package path.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teltarex.DataBinderMapperImpl());
    result.add(new com.app.business.DataBinderMapperImpl());
    result.add(new com.app.im.DataBinderMapperImpl());
    result.add(new com.app.mp4.DataBinderMapperImpl());
    result.add(new com.app.room.DataBinderMapperImpl());
    result.add(new com.app.sdk.DataBinderMapperImpl());
    result.add(new com.app.user.DataBinderMapperImpl());
    result.add(new com.basic.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.component.meiqia.DataBinderMapperImpl());
    result.add(new com.zenberix.DataBinderMapperImpl());
    result.add(new com.zhouyou.http.DataBinderMapperImpl());
    result.add(new person.alex.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the reverse table used by getLayoutId. Each key is the exact tag literal that the
   * matching bindLayoutGroup case compares against, so the two must change together. If a layout
   * is renamed in only one place, it will bind by id but fail getLayoutId, or the reverse. As a
   * nested static class, it fills its table on first use, not when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds 153 up to a table of 256 buckets, with a resize threshold of 192 at the
     * default 0.75 load factor, so the 153 entries go in without rehashing. A repeated key would
     * replace the earlier value and leave 152 entries.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(153);

    static {
      // Every key follows the pattern layout/<name>_0. Here layout/activity_blind_date_finish_0
      // maps to R.layout.activity_blind_date_finish, which layoutIdCodes turns into code 1,
      // closing the loop from tag to id to code.
      sKeys.put("layout/activity_blind_date_finish_0", R.layout.activity_blind_date_finish);
      sKeys.put("layout/activity_conversation_0", R.layout.activity_conversation);
      sKeys.put("layout/activity_expose_0", R.layout.activity_expose);
      sKeys.put("layout/activity_gift_receive_rank_0", R.layout.activity_gift_receive_rank);
      sKeys.put("layout/activity_input_0", R.layout.activity_input);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_authentication_0", R.layout.activity_my_authentication);
      sKeys.put("layout/activity_quick_login_0", R.layout.activity_quick_login);
      sKeys.put("layout/activity_room_income_0", R.layout.activity_room_income);
      sKeys.put("layout/activity_room_three_0", R.layout.activity_room_three);
      sKeys.put("layout/activity_room_two_input_0", R.layout.activity_room_two_input);
      sKeys.put("layout/activity_room_two_list_0", R.layout.activity_room_two_list);
      sKeys.put("layout/activity_set_password_0", R.layout.activity_set_password);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_video_chat_0", R.layout.activity_video_chat);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/adapter_room_two_quick_reply_0", R.layout.adapter_room_two_quick_reply);
      sKeys.put("layout/adapter_room_two_rank_0", R.layout.adapter_room_two_rank);
      sKeys.put("layout/adapter_room_two_rank_dialog_0", R.layout.adapter_room_two_rank_dialog);
      sKeys.put("layout/adapter_room_two_up_mic_wait_0", R.layout.adapter_room_two_up_mic_wait);
      sKeys.put("layout/adapter_video_banner_0", R.layout.adapter_video_banner);
      sKeys.put("layout/blind_date_list_title_vh_0", R.layout.blind_date_list_title_vh);
      sKeys.put("layout/dialog_add_friend_0", R.layout.dialog_add_friend);
      sKeys.put("layout/dialog_add_friend_success_0", R.layout.dialog_add_friend_success);
      sKeys.put("layout/dialog_add_wx_0", R.layout.dialog_add_wx);
      sKeys.put("layout/dialog_choose_room_type_0", R.layout.dialog_choose_room_type);
      sKeys.put("layout/dialog_complaint_0", R.layout.dialog_complaint);
      sKeys.put("layout/dialog_create_room_0", R.layout.dialog_create_room);
      sKeys.put("layout/dialog_evaluation_0", R.layout.dialog_evaluation);
      sKeys.put("layout/dialog_friend_0", R.layout.dialog_friend);
      sKeys.put("layout/dialog_gift_receiver_list_0", R.layout.dialog_gift_receiver_list);
      sKeys.put("layout/dialog_guest_detalis_0", R.layout.dialog_guest_detalis);
      sKeys.put("layout/dialog_guest_wx_info_0", R.layout.dialog_guest_wx_info);
      sKeys.put("layout/dialog_im_add_wx_0", R.layout.dialog_im_add_wx);
      sKeys.put("layout/dialog_im_system_notification_pay_member_0", R.layout.dialog_im_system_notification_pay_member);
      sKeys.put("layout/dialog_matchmaker_util_0", R.layout.dialog_matchmaker_util);
      sKeys.put("layout/dialog_perfect_info_0", R.layout.dialog_perfect_info);
      sKeys.put("layout/dialog_personal_info_member_pay_menu_0", R.layout.dialog_personal_info_member_pay_menu);
      sKeys.put("layout/dialog_privacy_agreement_0", R.layout.dialog_privacy_agreement);
      sKeys.put("layout/dialog_room_active_user_new_0", R.layout.dialog_room_active_user_new);
      sKeys.put("layout/dialog_room_income_0", R.layout.dialog_room_income);
      sKeys.put("layout/dialog_room_invite_friend_0", R.layout.dialog_room_invite_friend);
      sKeys.put("layout/dialog_room_three_gift_panel_0", R.layout.dialog_room_three_gift_panel);
      sKeys.put("layout/dialog_room_two_anchor_menu_0", R.layout.dialog_room_two_anchor_menu);
      sKeys.put("layout/dialog_room_two_applying_mic_0", R.layout.dialog_room_two_applying_mic);
      sKeys.put("layout/dialog_room_two_rank_0", R.layout.dialog_room_two_rank);
      sKeys.put("layout/dialog_room_two_up_mic_wait_0", R.layout.dialog_room_two_up_mic_wait);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_user_detail_0", R.layout.dialog_user_detail);
      sKeys.put("layout/dialog_user_info_0", R.layout.dialog_user_info);
      sKeys.put("layout/dialog_user_info_admin_0", R.layout.dialog_user_info_admin);
      sKeys.put("layout/dialog_user_protocol_0", R.layout.dialog_user_protocol);
      sKeys.put("layout/dialog_video_call_0", R.layout.dialog_video_call);
      sKeys.put("layout/dialog_we_chat_code_0", R.layout.dialog_we_chat_code);
      sKeys.put("layout/dialog_wx_info_0", R.layout.dialog_wx_info);
      sKeys.put("layout/fragment_own_0", R.layout.fragment_own);
      sKeys.put("layout/fragment_room_active_user_0", R.layout.fragment_room_active_user);
      sKeys.put("layout/fragment_room_invite_friend_0", R.layout.fragment_room_invite_friend);
      sKeys.put("layout/fragment_room_three_gift_list_0", R.layout.fragment_room_three_gift_list);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/im_risk_warning_dialog_0", R.layout.im_risk_warning_dialog);
      sKeys.put("layout/include_guest_details_bottom_0", R.layout.include_guest_details_bottom);
      sKeys.put("layout/include_guest_details_top_0", R.layout.include_guest_details_top);
      sKeys.put("layout/item_blind_date_0", R.layout.item_blind_date);
      sKeys.put("layout/item_dialog_complaint_0", R.layout.item_dialog_complaint);
      sKeys.put("layout/item_dialog_create_room_0", R.layout.item_dialog_create_room);
      sKeys.put("layout/item_dialog_gift_panel_new_0", R.layout.item_dialog_gift_panel_new);
      sKeys.put("layout/item_dialog_gift_receiver_0", R.layout.item_dialog_gift_receiver);
      sKeys.put("layout/item_dialog_match_maker_contrast_util_0", R.layout.item_dialog_match_maker_contrast_util);
      sKeys.put("layout/item_dialog_match_maker_util_0", R.layout.item_dialog_match_maker_util);
      sKeys.put("layout/item_dialog_recharge_0", R.layout.item_dialog_recharge);
      sKeys.put("layout/item_dialog_room_active_user_new_0", R.layout.item_dialog_room_active_user_new);
      sKeys.put("layout/item_dialog_room_invite_friend_0", R.layout.item_dialog_room_invite_friend);
      sKeys.put("layout/item_dialog_room_type_0", R.layout.item_dialog_room_type);
      sKeys.put("layout/item_expose_image_0", R.layout.item_expose_image);
      sKeys.put("layout/item_gift_receive_rank_0", R.layout.item_gift_receive_rank);
      sKeys.put("layout/item_im_custom_conversation_0", R.layout.item_im_custom_conversation);
      sKeys.put("layout/item_im_friend_list_0", R.layout.item_im_friend_list);
      sKeys.put("layout/item_im_search_user_0", R.layout.item_im_search_user);
      sKeys.put("layout/item_register_hometown_0", R.layout.item_register_hometown);
      sKeys.put("layout/item_room_income_0", R.layout.item_room_income);
      sKeys.put("layout/item_room_message_type_common_0", R.layout.item_room_message_type_common);
      sKeys.put("layout/item_room_message_type_gift_0", R.layout.item_room_message_type_gift);
      sKeys.put("layout/item_room_message_type_message_0", R.layout.item_room_message_type_message);
      sKeys.put("layout/item_room_message_type_notice_0", R.layout.item_room_message_type_notice);
      sKeys.put("layout/item_room_message_type_notice_new_0", R.layout.item_room_message_type_notice_new);
      sKeys.put("layout/item_room_message_type_other_enter_0", R.layout.item_room_message_type_other_enter);
      sKeys.put("layout/item_room_message_type_self_enter_0", R.layout.item_room_message_type_self_enter);
      sKeys.put("layout/item_three_room_gift_receiver_0", R.layout.item_three_room_gift_receiver);
      sKeys.put("layout/item_three_room_presentation_gift_0", R.layout.item_three_room_presentation_gift);
      sKeys.put("layout/layout_add_friend_success_message_0", R.layout.layout_add_friend_success_message);
      sKeys.put("layout/layout_center_alert_message_0", R.layout.layout_center_alert_message);
      sKeys.put("layout/layout_gift_car_0", R.layout.layout_gift_car);
      sKeys.put("layout/layout_gift_normal_0", R.layout.layout_gift_normal);
      sKeys.put("layout/layout_gift_vip_enter_0", R.layout.layout_gift_vip_enter);
      sKeys.put("layout/layout_guest_info_0", R.layout.layout_guest_info);
      sKeys.put("layout/layout_medium_info_0", R.layout.layout_medium_info);
      sKeys.put("layout/layout_postsl_message_0", R.layout.layout_postsl_message);
      sKeys.put("layout/layout_room_bottom_menu_0", R.layout.layout_room_bottom_menu);
      sKeys.put("layout/layout_room_right_menu_0", R.layout.layout_room_right_menu);
      sKeys.put("layout/layout_small_room_0", R.layout.layout_small_room);
      sKeys.put("layout/layout_video_calll_message_0", R.layout.layout_video_calll_message);
      sKeys.put("layout/layout_we_chat_code_message_0", R.layout.layout_we_chat_code_message);
      sKeys.put("layout/main_update_dialog_0", R.layout.main_update_dialog);
      sKeys.put("layout/main_update_progress_dialog_0", R.layout.main_update_progress_dialog);
      sKeys.put("layout/rc_image_message_item_custom_0", R.layout.rc_image_message_item_custom);
      sKeys.put("layout/room_banner_0", R.layout.room_banner);
      sKeys.put("layout/room_beauty_setting_0", R.layout.room_beauty_setting);
      sKeys.put("layout/room_blind_date_fragment_0", R.layout.room_blind_date_fragment);
      sKeys.put("layout/room_female_on_mic_time_hint_0", R.layout.room_female_on_mic_time_hint);
      sKeys.put("layout/room_full_screen_gift_dialog_0", R.layout.room_full_screen_gift_dialog);
      sKeys.put("layout/room_gift_backpack_fragment_0", R.layout.room_gift_backpack_fragment);
      sKeys.put("layout/room_gift_backpack_page_fragment_0", R.layout.room_gift_backpack_page_fragment);
      sKeys.put("layout/room_gift_backpack_vh_0", R.layout.room_gift_backpack_vh);
      sKeys.put("layout/room_gift_message_vh_0", R.layout.room_gift_message_vh);
      sKeys.put("layout/room_gift_normal_fragment_0", R.layout.room_gift_normal_fragment);
      sKeys.put("layout/room_gift_normal_page_fragment_0", R.layout.room_gift_normal_page_fragment);
      sKeys.put("layout/room_gift_normal_vh_0", R.layout.room_gift_normal_vh);
      sKeys.put("layout/room_two_activity_0", R.layout.room_two_activity);
      sKeys.put("layout/room_two_beauty_layout_0", R.layout.room_two_beauty_layout);
      sKeys.put("layout/room_two_bottom_layout_0", R.layout.room_two_bottom_layout);
      sKeys.put("layout/room_two_in_mic_layout_0", R.layout.room_two_in_mic_layout);
      sKeys.put("layout/room_two_list_vh_0", R.layout.room_two_list_vh);
      sKeys.put("layout/room_two_quick_reply_layout_0", R.layout.room_two_quick_reply_layout);
      sKeys.put("layout/room_two_recommend_banner_0", R.layout.room_two_recommend_banner);
      sKeys.put("layout/room_two_recommend_vh_0", R.layout.room_two_recommend_vh);
      sKeys.put("layout/room_two_top_layout_0", R.layout.room_two_top_layout);
      sKeys.put("layout/room_two_vh_0", R.layout.room_two_vh);
      sKeys.put("layout/room_vh_0", R.layout.room_vh);
      sKeys.put("layout/room_video_call_answer_setting_vh_0", R.layout.room_video_call_answer_setting_vh);
      sKeys.put("layout/room_video_call_price_setting_vh_0", R.layout.room_video_call_price_setting_vh);
      sKeys.put("layout/room_video_call_setting_activity_0", R.layout.room_video_call_setting_activity);
      sKeys.put("layout/simen_activity_im_conversation_0", R.layout.simen_activity_im_conversation);
      sKeys.put("layout/simen_activity_im_subconversation_list_0", R.layout.simen_activity_im_subconversation_list);
      sKeys.put("layout/simen_activity_im_system_notification_0", R.layout.simen_activity_im_system_notification);
      sKeys.put("layout/simen_activity_personal_info_certification_0", R.layout.simen_activity_personal_info_certification);
      sKeys.put("layout/simen_activity_personal_info_filter_condition_0", R.layout.simen_activity_personal_info_filter_condition);
      sKeys.put("layout/simen_activity_personal_info_phone_authentication_0", R.layout.simen_activity_personal_info_phone_authentication);
      sKeys.put("layout/simen_activity_personal_info_setting_0", R.layout.simen_activity_personal_info_setting);
      sKeys.put("layout/simen_activity_personal_info_wechat_code_authentication_0", R.layout.simen_activity_personal_info_wechat_code_authentication);
      sKeys.put("layout/simen_activity_recent_visitors_0", R.layout.simen_activity_recent_visitors);
      sKeys.put("layout/simen_activity_tips_income_0", R.layout.simen_activity_tips_income);
      sKeys.put("layout/simen_fragment_im_0", R.layout.simen_fragment_im);
      sKeys.put("layout/simen_fragment_im_friendlist_0", R.layout.simen_fragment_im_friendlist);
      sKeys.put("layout/simen_fragment_personal_center_0", R.layout.simen_fragment_personal_center);
      sKeys.put("layout/simen_fragment_personal_info_center_0", R.layout.simen_fragment_personal_info_center);
      sKeys.put("layout/simen_item_blind_date_banner_0", R.layout.simen_item_blind_date_banner);
      sKeys.put("layout/simen_item_tips_crashout_detail_list_0", R.layout.simen_item_tips_crashout_detail_list);
      sKeys.put("layout/user_privacy_setting_activity_0", R.layout.user_privacy_setting_activity);
      sKeys.put("layout/video_call_luck_privacy_activity_0", R.layout.video_call_luck_privacy_activity);
      sKeys.put("layout/video_call_luck_recommend_vh_0", R.layout.video_call_luck_recommend_vh);
      sKeys.put("layout/view_blind_date_finish_header_0", R.layout.view_blind_date_finish_header);
      // The last key is web_dialog, code 153. The 153 keys here match the 153 puts in
      // layoutIdCodes one for one.
      sKeys.put("layout/web_dialog_0", R.layout.web_dialog);
    }
  }

  /**
   * Maps consecutive integers from 0 to 23 to names for convertBrIdToString. Unlike the layout
   * tables, the keys here are plain small integers, not R ids. Like InnerLayoutIdLookup, it fills
   * on first use.
   */
  public static class InnerIdNameLookup {
    /**
     * A capacity of 24 equals the number of entries, ids 0 through 23.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Id 0 holds _all. The other names start at id 1 and are listed alphabetically, from
      // addFriendViewModel to viewModelDynamicList.
      sKeys.put(0, "_all");
      sKeys.put(1, "addFriendViewModel");
      sKeys.put(2, "codeUrl");
      sKeys.put(3, "commonWheelVM");
      sKeys.put(4, "conversationViewModel");
      sKeys.put(5, "dialogComplaintAdapterBean");
      sKeys.put(6, "dialogEvaluationAdapterBean");
      sKeys.put(7, "dialogGiftListAdapterBean");
      sKeys.put(8, "dialogGiftReceiverAdapterBean");
      sKeys.put(9, "doubleWheelVM");
      sKeys.put(10, "exposeImageAdapterBean");
      sKeys.put(11, "info");
      sKeys.put(12, "normalLoginVM");
      sKeys.put(13, "passwordLoginVM");
      sKeys.put(14, "payFaithConsumeRecordAdapterBean");
      sKeys.put(15, "perfectInfoVM");
      sKeys.put(16, "phoneLoginVM");
      sKeys.put(17, "receiveUrl");
      sKeys.put(18, "sendUrl");
      sKeys.put(19, "tipsIncomeDetailListAdapterBean");
      sKeys.put(20, "url");
      sKeys.put(21, "verificationVM");
      sKeys.put(22, "viewModel");
      // Id 23 is the highest; convertBrIdToString(24), or any larger or negative id, returns null.
      sKeys.put(23, "viewModelDynamicList");
    }
  }
}
