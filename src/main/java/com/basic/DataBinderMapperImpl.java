/*
 * Resolves layout resource ids to data-binding classes for the androidx data binding runtime, plus
 * the reverse lookups it uses. getDataBinder turns the incoming layout id into a local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, requires the root view's tag to equal the "layout/<name>_0" string
 * for that layout, and constructs the matching binding class. getLayoutId goes the other way, from
 * tag to layout id, through InnerLayoutIdLookup, and convertBrIdToString names variable ids
 * through InnerBrLookup. The local-id constants, both tables and the switch must list the same
 * layouts, and collectDependencies returns two further mappers.
 */
package com.basic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.LoadingDialogBindingImpl;
import basicbinding.BasicDialogCommonCenterBindingImpl;
import basicbinding.BasicListMenuVhBindingImpl;
import basicbinding.DefaultPullDownViewBindingImpl;
import basicbinding.DefaultPullUpViewBindingImpl;
import basicbinding.DialogIosPromptBindingImpl;
import basicbinding.DialogListBottomBindingImpl;
import basicbinding.PageEmptyBindingImpl;
import basicbinding.PageErrorBindingImpl;
import basicbinding.PageLoadingBindingImpl;
import basicbinding.PageNetworkNoBindingImpl;
import basicbinding.PageNetworkWeakBindingImpl;
import com.basic.databinding.VhListBottomItemBindingImpl;
import databinding.ConfirmDialogBindingImpl;
import databinding.ErrorActivityBindingImpl;
import databinding.ListMenuDialogBindingImpl;
import dialogmodel.DialogModelImpl;

import app.base2.AttrRes;
import com.blind.date.pan.xin.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 17 and must stay above 0. SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as "not one of ours".
   */
  private static final int LAYOUT_BASICDIALOGCOMMONCENTER = 1;

  private static final int LAYOUT_BASICLISTMENUBOTTOMDIALOG = 2;

  private static final int LAYOUT_BASICLISTMENUVH = 3;

  private static final int LAYOUT_BASICLOADINGDIALOG = 4;

  private static final int LAYOUT_CUSTOMACTIVITYONCRASHDEFAULTERRORACTIVITY = 5;

  private static final int LAYOUT_DEFAULTPULLDOWNVIEW = 6;

  private static final int LAYOUT_DEFAULTPULLUPVIEW = 7;

  private static final int LAYOUT_DIALOGIOSPROMPT = 8;

  private static final int LAYOUT_DIALOGLISTBOTTOM = 9;

  private static final int LAYOUT_PAGEEMPTY = 10;

  private static final int LAYOUT_PAGEERROR = 11;

  private static final int LAYOUT_PAGELOADING = 12;

  private static final int LAYOUT_PAGENETWORKNO = 13;

  private static final int LAYOUT_PAGENETWORKWEAK = 14;

  private static final int LAYOUT_UIXMLCONFIRMDIALOG = 15;

  private static final int LAYOUT_VHLISTBOTTOMITEM = 16;

  /**
   * Unlike the other sixteen entries, this layout's key in both tables comes from R.layout instead
   * of AttrRes, and its case sits between 7 and 8 in the switch; switch order has no effect on
   * which case matches.
   */
  private static final int LAYOUT_DIALOGIMAGE = 17;

  /**
   * Sized for the 17 entries below. Every layout id here needs a matching case in getDataBinder
   * and a tag entry in InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Keys are the layout resource ids passed to getDataBinder; values are the local ids above.
    // SparseIntArray.put replaces an existing key, so if two of these resource ids were equal the
    // later put would win and the earlier layout would resolve to the wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(AttrRes.basic_dialog_common_center, LAYOUT_BASICDIALOGCOMMONCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AttrRes.basic_list_menu_bottom_dialog, LAYOUT_BASICLISTMENUBOTTOMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AttrRes.basic_list_menu_vh, LAYOUT_BASICLISTMENUVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AttrRes.basic_loading_dialog, LAYOUT_BASICLOADINGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AttrRes.customactivityoncrash_default_error_activity, LAYOUT_CUSTOMACTIVITYONCRASHDEFAULTERRORACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AttrRes.default_pull_down_view, LAYOUT_DEFAULTPULLDOWNVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AttrRes.default_pull_up_view, LAYOUT_DEFAULTPULLUPVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AttrRes.dialog_ios_prompt, LAYOUT_DIALOGIOSPROMPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AttrRes.dialog_list_bottom, LAYOUT_DIALOGLISTBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AttrRes.page_empty, LAYOUT_PAGEEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AttrRes.page_error, LAYOUT_PAGEERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AttrRes.page_loading, LAYOUT_PAGELOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AttrRes.page_network_no, LAYOUT_PAGENETWORKNO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AttrRes.page_network_weak, LAYOUT_PAGENETWORKWEAK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AttrRes.ui_xml_confirm_dialog, LAYOUT_UIXMLCONFIRMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AttrRes.vh_list_bottom_item, LAYOUT_VHLISTBOTTOMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image, LAYOUT_DIALOGIMAGE);
      }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: AttrRes.page_empty yields 10 and reaches the LAYOUT_PAGEEMPTY case; any layout id
    // not put in the static block yields 0, skips the block and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant that was inflated. Once the layout id is
      // known to be one of these, a missing tag is an exception rather than a null result, so it
      // cannot be mistaken for an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout; any other tag, even one naming a
      // different layout from this table, throws IllegalArgumentException carrying the received
      // tag. All seventeen local ids have a case, so no known id leaves the switch without
      // returning or throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_BASICDIALOGCOMMONCENTER: {
          if ("layout/basic_dialog_common_center_0".equals(tag)) {
            return new BasicDialogCommonCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basic_dialog_common_center is invalid. Received: " + tag);
        }
        case  LAYOUT_BASICLISTMENUBOTTOMDIALOG: {
          if ("layout/basic_list_menu_bottom_dialog_0".equals(tag)) {
            // The binding class here does not follow the layout name; the same holds for the
            // loading dialog, crash error activity, dialog_image and confirm dialog cases, so the
            // pairing is fixed by these cases, not by naming.
            return new ListMenuDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basic_list_menu_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BASICLISTMENUVH: {
          if ("layout/basic_list_menu_vh_0".equals(tag)) {
            return new BasicListMenuVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basic_list_menu_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_BASICLOADINGDIALOG: {
          if ("layout/basic_loading_dialog_0".equals(tag)) {
            return new LoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basic_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYONCRASHDEFAULTERRORACTIVITY: {
          if ("layout/customactivityoncrash_default_error_activity_0".equals(tag)) {
            return new ErrorActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customactivityoncrash_default_error_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DEFAULTPULLDOWNVIEW: {
          if ("layout/default_pull_down_view_0".equals(tag)) {
            return new DefaultPullDownViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_pull_down_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DEFAULTPULLUPVIEW: {
          if ("layout/default_pull_up_view_0".equals(tag)) {
            return new DefaultPullUpViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_pull_up_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGE: {
          if ("layout/dialog_image_0".equals(tag)) {
            return new DialogModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIOSPROMPT: {
          if ("layout/dialog_ios_prompt_0".equals(tag)) {
            return new DialogIosPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ios_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTBOTTOM: {
          if ("layout/dialog_list_bottom_0".equals(tag)) {
            return new DialogListBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEEMPTY: {
          if ("layout/page_empty_0".equals(tag)) {
            return new PageEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEERROR: {
          if ("layout/page_error_0".equals(tag)) {
            return new PageErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_error is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGELOADING: {
          if ("layout/page_loading_0".equals(tag)) {
            return new PageLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGENETWORKNO: {
          if ("layout/page_network_no_0".equals(tag)) {
            return new PageNetworkNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_network_no is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGENETWORKWEAK: {
          if ("layout/page_network_weak_0".equals(tag)) {
            return new PageNetworkWeakBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_network_weak is invalid. Received: " + tag);
        }
        case  LAYOUT_UIXMLCONFIRMDIALOG: {
          if ("layout/ui_xml_confirm_dialog_0".equals(tag)) {
            return new ConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_xml_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VHLISTBOTTOMITEM: {
          if ("layout/vh_list_bottom_item_0".equals(tag)) {
            return new VhListBottomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_list_bottom_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper has no binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns before any lookup, so views[0] below is never read from an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the only work is the tag check on views[0], which throws if the tag is
    // null; the method then returns null for known and unknown ids alike, so none of these layouts
    // gets a binding from this overload.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so callers read 0 as no layout.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/page_error_0" gives AttrRes.page_error; a tag without the "_0" suffix, or
    // for a layout not listed, misses the map and returns 0 instead of unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 1, the only keys InnerBrLookup holds.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Both mappers are new instances on each call, listed in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenberix.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Variable id 0 is named "_all" and id 1 "viewModel"; convertBrIdToString reads these names
     * directly.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Its 17 entries mirror INTERNAL_LAYOUT_ID_LOOKUP, so
   * adding a layout means updating both tables and the switch.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against; a tag changed in one
     * place but not the other makes getLayoutId and getDataBinder disagree about the same layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/basic_dialog_common_center_0", AttrRes.basic_dialog_common_center);
      sKeys.put("layout/basic_list_menu_bottom_dialog_0", AttrRes.basic_list_menu_bottom_dialog);
      sKeys.put("layout/basic_list_menu_vh_0", AttrRes.basic_list_menu_vh);
      sKeys.put("layout/basic_loading_dialog_0", AttrRes.basic_loading_dialog);
      sKeys.put("layout/customactivityoncrash_default_error_activity_0", AttrRes.customactivityoncrash_default_error_activity);
      sKeys.put("layout/default_pull_down_view_0", AttrRes.default_pull_down_view);
      sKeys.put("layout/default_pull_up_view_0", AttrRes.default_pull_up_view);
      sKeys.put("layout/dialog_ios_prompt_0", AttrRes.dialog_ios_prompt);
      sKeys.put("layout/dialog_list_bottom_0", AttrRes.dialog_list_bottom);
      sKeys.put("layout/page_empty_0", AttrRes.page_empty);
      sKeys.put("layout/page_error_0", AttrRes.page_error);
      sKeys.put("layout/page_loading_0", AttrRes.page_loading);
      sKeys.put("layout/page_network_no_0", AttrRes.page_network_no);
      sKeys.put("layout/page_network_weak_0", AttrRes.page_network_weak);
      sKeys.put("layout/ui_xml_confirm_dialog_0", AttrRes.ui_xml_confirm_dialog);
      sKeys.put("layout/vh_list_bottom_item_0", AttrRes.vh_list_bottom_item);
      sKeys.put("layout/dialog_image_0", R.layout.dialog_image);
    }
  }
}
