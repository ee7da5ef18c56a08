/*
 * Maps layout resource ids to generated data binding classes for this module and answers the
 * reverse lookups that the data binding runtime asks a mapper for. A static table turns each
 * resource id into a small local number. getDataBinder switches on that number, checks the root
 * view's tag against the expected "layout/<name>_0" string and constructs the matching binding.
 * getLayoutId and convertBrIdToString read two nested static tables: one maps tag strings to
 * resource ids, the other maps BR ids to variable names. collectDependencies returns the mappers
 * of other modules, so ids that are not listed here can be resolved by them.
 */
package com.app.room;

import app.chat.message2.LayoutIds;
import app.ui.databinding.CallLogBindingImpl;
import app.ui.databinding.EvvaNixRecordBinding2;
import app.ui.databinding.HeaderListBindingImpl;
import app.ui.databinding.RecyclerBindingImpl;
import app.ui.databinding.SpacerBindingImpl;
import app.ui.databinding.StoreHouseBinding2;
import app.ui.databinding.TurntableRecordBindingImpl;
import app.ui.databinding.TurntableSettingBinding;
import databinding.RoomGiftTurantableReceiveTicketBindingImpl;
import databinding.RoomGiftTurntableGoldGiftVhBindingImpl;
import app.ui.databinding.CallLogItemBinding2;
import databinding.RoomGiftTurntableResultDialogBindingImpl;
import app.ui.databinding.BlackGoldItemBinding;
import com.app.room.databinding.RoomItemBlindDateRecordBindingImpl;
import databinding.RoomItemCallLogBindingImpl;
import databinding.RoomItemDialogEvaluationBindingImpl;
import app.ui.databinding.BlackGoldBinding2;
import databinding.RoomTurntableDialogBindingImpl;
import app.ui.databinding.DetailInfoBinding;
import databinding.TurntableBlackGoldVhBindingImpl;
import databinding.TurntableItemBindingImpl;
import databinding.TurntableLevelBindingImpl;
import databinding.TurntablePopupBindingImpl;
import databinding.TurntableStoreHouseVhBindingImpl;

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
 * Each override is a hook that the runtime calls through the DataBinderMapper base type. The class
 * keeps no instance state, since every table is static, so separate instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 26 with no gaps, and they serve only as switch labels in
   * getDataBinder. None is 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not this module's layout".
   */
  private static final int LAYOUT_ROOMACTIVITYBLINDDATERECORD = 1;

  private static final int LAYOUT_ROOMACTIVITYCALLLOG = 2;

  private static final int LAYOUT_ROOMDIALOGUPDATEEVALUATION = 3;

  private static final int LAYOUT_ROOMGIFTTURANTABLERECEIVETICKET = 4;

  private static final int LAYOUT_ROOMGIFTTURNTABLEGOLDGIFTVH = 5;

  private static final int LAYOUT_ROOMGIFTTURNTABLEGUIDE = 6;

  private static final int LAYOUT_ROOMGIFTTURNTABLERECORDDIALOG = 7;

  private static final int LAYOUT_ROOMGIFTTURNTABLERECORDGIFTVH = 8;

  private static final int LAYOUT_ROOMGIFTTURNTABLERECORDVH = 9;

  private static final int LAYOUT_ROOMGIFTTURNTABLERESULTDIALOG = 10;

  private static final int LAYOUT_ROOMGIFTTURNTABLERESULTONEVH = 11;

  private static final int LAYOUT_ROOMGIFTTURNTABLERESULTVH = 12;

  private static final int LAYOUT_ROOMITEMBLINDDATERECORD = 13;

  private static final int LAYOUT_ROOMITEMCALLLOG = 14;

  private static final int LAYOUT_ROOMITEMDIALOGEVALUATION = 15;

  private static final int LAYOUT_ROOMTURNTABLEBLACKGOLDDIALOG = 16;

  private static final int LAYOUT_ROOMTURNTABLEDIALOG = 17;

  private static final int LAYOUT_TURNTABLEBLACKGOLDEXTRAGIFT = 18;

  private static final int LAYOUT_TURNTABLEBLACKGOLDVH = 19;

  private static final int LAYOUT_TURNTABLEITEM = 20;

  private static final int LAYOUT_TURNTABLELEVEL = 21;

  private static final int LAYOUT_TURNTABLEPOPUP = 22;

  private static final int LAYOUT_TURNTABLESETTINGDIALOG = 23;

  private static final int LAYOUT_TURNTABLESTOREHOUSEDIALOG = 24;

  private static final int LAYOUT_TURNTABLESTOREHOUSEVH = 25;

  /**
   * This is the highest local id, 26. It is the one constant whose key in the lookup table comes
   * from a different R class rather than from LayoutIds.
   */
  private static final int LAYOUT_TURNTABLE = 26;

  /**
   * Maps a layout resource id to a local id and is filled with 26 entries below. Looking up an id
   * that was never put here returns 0, which is how both getDataBinder overloads recognise a
   * foreign layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each put pairs a resource id with the local constant of the same layout. If two resource ids
    // were equal, the later put would overwrite the earlier one and that layout could no longer be
    // resolved here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_ACTIVITY_BLIND_DATE_RECORD, LAYOUT_ROOMACTIVITYBLINDDATERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_ACTIVITY_CALL_LOG, LAYOUT_ROOMACTIVITYCALLLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_DIALOG_UPDATE_EVALUATION, LAYOUT_ROOMDIALOGUPDATEEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_GIFT_TURANTABLE_RECEIVE_TICKET, LAYOUT_ROOMGIFTTURANTABLERECEIVETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_GIFT_TURNTABLE_GOLD_GIFT_VH, LAYOUT_ROOMGIFTTURNTABLEGOLDGIFTVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_GIFT_TURNTABLE_GUIDE, LAYOUT_ROOMGIFTTURNTABLEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_GIFT_TURNTABLE_RECORD_DIALOG, LAYOUT_ROOMGIFTTURNTABLERECORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_GIFT_TURNTABLE_RECORD_GIFT_VH, LAYOUT_ROOMGIFTTURNTABLERECORDGIFTVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_GIFT_TURNTABLE_RECORD_VH, LAYOUT_ROOMGIFTTURNTABLERECORDVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_GIFT_TURNTABLE_RESULT_DIALOG, LAYOUT_ROOMGIFTTURNTABLERESULTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_GIFT_TURNTABLE_RESULT_ONE_VH, LAYOUT_ROOMGIFTTURNTABLERESULTONEVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_GIFT_TURNTABLE_RESULT_VH, LAYOUT_ROOMGIFTTURNTABLERESULTVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_ITEM_BLIND_DATE_RECORD, LAYOUT_ROOMITEMBLINDDATERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_ITEM_CALL_LOG, LAYOUT_ROOMITEMCALLLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_ITEM_DIALOG_EVALUATION, LAYOUT_ROOMITEMDIALOGEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_TURNTABLE_BLACK_GOLD_DIALOG, LAYOUT_ROOMTURNTABLEBLACKGOLDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ROOM_TURNTABLE_DIALOG, LAYOUT_ROOMTURNTABLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.TURNTABLE_BLACK_GOLD_EXTRA_GIFT, LAYOUT_TURNTABLEBLACKGOLDEXTRAGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.TURNTABLE_BLACK_GOLD_VH, LAYOUT_TURNTABLEBLACKGOLDVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.TURNTABLE_ITEM, LAYOUT_TURNTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.TURNTABLE_LEVEL, LAYOUT_TURNTABLELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.TURNTABLE_POPUP, LAYOUT_TURNTABLEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.TURNTABLE_SETTING_DIALOG, LAYOUT_TURNTABLESETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.TURNTABLE_STORE_HOUSE_DIALOG, LAYOUT_TURNTABLESTOREHOUSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.TURNTABLE_STORE_HOUSE_VH, LAYOUT_TURNTABLESTOREHOUSEVH);
    // This key comes from R.layout of another package instead of LayoutIds, yet getDataBinder
    // treats it like the rest. Its tag string is mirrored at the end of InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.blind.date.pan.xin.R.layout.turntable, LAYOUT_TURNTABLE);
  }

  /**
   * Builds the binding for a layout with a single root view. For example, LayoutIds.TURNTABLE_ITEM
   * maps to 20, and case LAYOUT_TURNTABLEITEM returns a new TurntableItemBindingImpl when the tag
   * equals "layout/turntable_item_0". A tag of "layout/turntable_item_1" throws
   * IllegalArgumentException instead. An unknown layoutId returns null, so the caller can fall
   * back to another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id has no entry in the table, so the view's tag is never read and
    // the method falls through to return null.
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout file was inflated. A missing tag is a hard
      // error, unlike an unknown layoutId, which yields null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with String.equals on a literal. A tag of any other type, or a
      // String with a different suffix, fails that case's check and reaches its
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ROOMACTIVITYBLINDDATERECORD: {
          // Only the "_0" variant is accepted for each layout. Each literal must match, character
          // for character, the key used for the same layout in InnerLayoutIdLookup.
          if ("layout/room_activity_blind_date_record_0".equals(tag)) {
            return new EvvaNixRecordBinding2(component, view);
          }
          // The message names the layout the caller expected and echoes the received tag. A
          // mismatch between the requested layoutId and the view that was actually inflated
          // therefore shows both sides.
          throw new IllegalArgumentException("The tag for room_activity_blind_date_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMACTIVITYCALLLOG: {
          if ("layout/room_activity_call_log_0".equals(tag)) {
            return new CallLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_activity_call_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMDIALOGUPDATEEVALUATION: {
          if ("layout/room_dialog_update_evaluation_0".equals(tag)) {
            return new HeaderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_dialog_update_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMGIFTTURANTABLERECEIVETICKET: {
          if ("layout/room_gift_turantable_receive_ticket_0".equals(tag)) {
            return new RoomGiftTurantableReceiveTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_gift_turantable_receive_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMGIFTTURNTABLEGOLDGIFTVH: {
          if ("layout/room_gift_turntable_gold_gift_vh_0".equals(tag)) {
            return new RoomGiftTurntableGoldGiftVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_gift_turntable_gold_gift_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMGIFTTURNTABLEGUIDE: {
          if ("layout/room_gift_turntable_guide_0".equals(tag)) {
            return new SpacerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_gift_turntable_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMGIFTTURNTABLERECORDDIALOG: {
          if ("layout/room_gift_turntable_record_dialog_0".equals(tag)) {
            return new TurntableRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_gift_turntable_record_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMGIFTTURNTABLERECORDGIFTVH: {
          if ("layout/room_gift_turntable_record_gift_vh_0".equals(tag)) {
            return new CallLogItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for room_gift_turntable_record_gift_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMGIFTTURNTABLERECORDVH: {
          if ("layout/room_gift_turntable_record_vh_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_gift_turntable_record_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMGIFTTURNTABLERESULTDIALOG: {
          if ("layout/room_gift_turntable_result_dialog_0".equals(tag)) {
            return new RoomGiftTurntableResultDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_gift_turntable_result_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMGIFTTURNTABLERESULTONEVH: {
          if ("layout/room_gift_turntable_result_one_vh_0".equals(tag)) {
            return new BlackGoldItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_gift_turntable_result_one_vh is invalid. Received: " + tag);
        }
        // This case and the one above both construct BlackGoldItemBinding, but each still requires
        // its own layout's tag string.
        case  LAYOUT_ROOMGIFTTURNTABLERESULTVH: {
          if ("layout/room_gift_turntable_result_vh_0".equals(tag)) {
            return new BlackGoldItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_gift_turntable_result_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMITEMBLINDDATERECORD: {
          if ("layout/room_item_blind_date_record_0".equals(tag)) {
            return new RoomItemBlindDateRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_item_blind_date_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMITEMCALLLOG: {
          if ("layout/room_item_call_log_0".equals(tag)) {
            return new RoomItemCallLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_item_call_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMITEMDIALOGEVALUATION: {
          if ("layout/room_item_dialog_evaluation_0".equals(tag)) {
            // Named in full because no import covers this binding class.
            return new databinding.EvaluationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_item_dialog_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMTURNTABLEBLACKGOLDDIALOG: {
          if ("layout/room_turntable_black_gold_dialog_0".equals(tag)) {
            return new BlackGoldBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for room_turntable_black_gold_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMTURNTABLEDIALOG: {
          if ("layout/room_turntable_dialog_0".equals(tag)) {
            return new RoomTurntableDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_turntable_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TURNTABLEBLACKGOLDEXTRAGIFT: {
          if ("layout/turntable_black_gold_extra_gift_0".equals(tag)) {
            return new DetailInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for turntable_black_gold_extra_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_TURNTABLEBLACKGOLDVH: {
          if ("layout/turntable_black_gold_vh_0".equals(tag)) {
            return new TurntableBlackGoldVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for turntable_black_gold_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_TURNTABLEITEM: {
          if ("layout/turntable_item_0".equals(tag)) {
            return new TurntableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for turntable_item is invalid. Received: " + tag);
        }
        // Local id 26 is handled here, between cases 20 and 21. Case order in a switch does not
        // affect which case matches.
        case  LAYOUT_TURNTABLE: {
          if ("layout/turntable_0".equals(tag)) {
            // Named in full, as no import covers this binding class.
            return new app.ui.databinding.TurntableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for turntable is invalid. Received: " + tag);
        }
        case  LAYOUT_TURNTABLELEVEL: {
          if ("layout/turntable_level_0".equals(tag)) {
            return new TurntableLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for turntable_level is invalid. Received: " + tag);
        }
        case  LAYOUT_TURNTABLEPOPUP: {
          if ("layout/turntable_popup_0".equals(tag)) {
            return new TurntablePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for turntable_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_TURNTABLESETTINGDIALOG: {
          if ("layout/turntable_setting_dialog_0".equals(tag)) {
            return new TurntableSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for turntable_setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TURNTABLESTOREHOUSEDIALOG: {
          if ("layout/turntable_store_house_dialog_0".equals(tag)) {
            return new StoreHouseBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for turntable_store_house_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TURNTABLESTOREHOUSEVH: {
          if ("layout/turntable_store_house_vh_0".equals(tag)) {
            return new TurntableStoreHouseVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for turntable_store_house_vh is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP. Each of the 26 local
    // ids has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. For a known layoutId it checks the tag of
   * the first view and throws if that tag is missing. Every path then returns null, because no
   * case here constructs a binding from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any table lookup, so views[0] below cannot fail on
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder. For example, "layout/turntable_popup_0" gives
   * LayoutIds.TURNTABLE_POPUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag is handled above because HashMap.get would accept null and simply miss. An
    // unknown tag gives a null Integer, which the line below turns into 0 before any unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id from InnerBrLookup; for example, 4 gives "info". Any id
   * outside 0 to 11 yields null, because SparseArray.get returns null for a missing key and the
   * value is passed on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the nine modules and libraries this one depends on, creating new
   * instances on each call. The data binding runtime consults them for layouts and BR ids that
   * this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 equals the number of adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.business.DataBinderMapperImpl());
    result.add(new com.app.sdk.DataBinderMapperImpl());
    result.add(new com.app.user.DataBinderMapperImpl());
    result.add(new com.basic.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zenberix.DataBinderMapperImpl());
    result.add(new com.zhouyou.http.DataBinderMapperImpl());
    result.add(new person.alex.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps BR ids to variable names, keyed 0 to 11 with no gaps. Id 0 is "_all", the data binding id
   * that stands for every bindable property at once.
   */
  public static class InnerBrLookup {
    /**
     * Written only in the static block below. Its contents set exactly which ids
     * convertBrIdToString can resolve.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "commonWheelVM");
      sKeys.put(2, "dialogEvaluationAdapterBean");
      sKeys.put(3, "doubleWheelVM");
      sKeys.put(4, "info");
      sKeys.put(5, "normalLoginVM");
      sKeys.put(6, "passwordLoginVM");
      sKeys.put(7, "payFaithConsumeRecordAdapterBean");
      sKeys.put(8, "phoneLoginVM");
      sKeys.put(9, "verificationVM");
      sKeys.put(10, "viewModel");
      sKeys.put(11, "viewModelDynamicList");
    }
  }

  /**
   * Maps tag strings to layout resource ids, the inverse direction of the tag checks in
   * getDataBinder, and holds 26 entries. If a tag string is changed in only one of the two places,
   * getLayoutId and getDataBinder stop agreeing on that layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings, prefix and "_0" suffix included. A bare layout name such as
     * "turntable_item" finds nothing and makes getLayoutId return 0.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/room_activity_blind_date_record_0", LayoutIds.ROOM_ACTIVITY_BLIND_DATE_RECORD);
      sKeys.put("layout/room_activity_call_log_0", LayoutIds.ROOM_ACTIVITY_CALL_LOG);
      sKeys.put("layout/room_dialog_update_evaluation_0", LayoutIds.ROOM_DIALOG_UPDATE_EVALUATION);
      sKeys.put("layout/room_gift_turantable_receive_ticket_0", LayoutIds.ROOM_GIFT_TURANTABLE_RECEIVE_TICKET);
      sKeys.put("layout/room_gift_turntable_gold_gift_vh_0", LayoutIds.ROOM_GIFT_TURNTABLE_GOLD_GIFT_VH);
      sKeys.put("layout/room_gift_turntable_guide_0", LayoutIds.ROOM_GIFT_TURNTABLE_GUIDE);
      sKeys.put("layout/room_gift_turntable_record_dialog_0", LayoutIds.ROOM_GIFT_TURNTABLE_RECORD_DIALOG);
      sKeys.put("layout/room_gift_turntable_record_gift_vh_0", LayoutIds.ROOM_GIFT_TURNTABLE_RECORD_GIFT_VH);
      sKeys.put("layout/room_gift_turntable_record_vh_0", LayoutIds.ROOM_GIFT_TURNTABLE_RECORD_VH);
      sKeys.put("layout/room_gift_turntable_result_dialog_0", LayoutIds.ROOM_GIFT_TURNTABLE_RESULT_DIALOG);
      sKeys.put("layout/room_gift_turntable_result_one_vh_0", LayoutIds.ROOM_GIFT_TURNTABLE_RESULT_ONE_VH);
      sKeys.put("layout/room_gift_turntable_result_vh_0", LayoutIds.ROOM_GIFT_TURNTABLE_RESULT_VH);
      sKeys.put("layout/room_item_blind_date_record_0", LayoutIds.ROOM_ITEM_BLIND_DATE_RECORD);
      sKeys.put("layout/room_item_call_log_0", LayoutIds.ROOM_ITEM_CALL_LOG);
      sKeys.put("layout/room_item_dialog_evaluation_0", LayoutIds.ROOM_ITEM_DIALOG_EVALUATION);
      sKeys.put("layout/room_turntable_black_gold_dialog_0", LayoutIds.ROOM_TURNTABLE_BLACK_GOLD_DIALOG);
      sKeys.put("layout/room_turntable_dialog_0", LayoutIds.ROOM_TURNTABLE_DIALOG);
      sKeys.put("layout/turntable_black_gold_extra_gift_0", LayoutIds.TURNTABLE_BLACK_GOLD_EXTRA_GIFT);
      sKeys.put("layout/turntable_black_gold_vh_0", LayoutIds.TURNTABLE_BLACK_GOLD_VH);
      sKeys.put("layout/turntable_item_0", LayoutIds.TURNTABLE_ITEM);
      sKeys.put("layout/turntable_level_0", LayoutIds.TURNTABLE_LEVEL);
      sKeys.put("layout/turntable_popup_0", LayoutIds.TURNTABLE_POPUP);
      sKeys.put("layout/turntable_setting_dialog_0", LayoutIds.TURNTABLE_SETTING_DIALOG);
      sKeys.put("layout/turntable_store_house_dialog_0", LayoutIds.TURNTABLE_STORE_HOUSE_DIALOG);
      sKeys.put("layout/turntable_store_house_vh_0", LayoutIds.TURNTABLE_STORE_HOUSE_VH);
      // Like the matching entry in INTERNAL_LAYOUT_ID_LOOKUP, this last value is the resource id
      // from another package's R class rather than from LayoutIds.
      sKeys.put("layout/turntable_0", com.blind.date.pan.xin.R.layout.turntable);
    }
  }
}
