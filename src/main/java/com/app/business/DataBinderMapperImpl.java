/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id is turned
 * into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked
 * against the expected layout/<name>_0 string, and the matching binding class is built; unknown
 * ids give null. LayoutTagMap and IdNameMap answer the reverse lookups, by tag and by binding
 * variable id. collectDependencies lists the mappers of other modules.
 */
package com.app.business;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.BusinessNoticeRequestPermissionDialogBindingImpl;
import databinding.DialogLoadingBindingImpl;
import databinding.DialogRegisterWheelBindingImpl;
import databinding.DialogRequestPermissionBindingImpl;
import databinding.DialogWheelBindingImpl;

import app.base.fragment.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean unknown.
   */
  private static final int LAYOUT_BUSINESSNOTICEREQUESTPERMISSIONDIALOG = 1;

  private static final int LAYOUT_DIALOGLOADING = 2;

  private static final int LAYOUT_DIALOGREGISTERWHEEL = 3;

  private static final int LAYOUT_DIALOGREQUESTPERMISSION = 4;

  private static final int LAYOUT_DIALOGWHEEL = 5;

  /**
   * Keys are resource ids from LayoutIds; values are the local constants switched on below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.businessNoticeRequestPermissionDialog, LAYOUT_BUSINESSNOTICEREQUESTPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialogLoading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialogRegisterWheel, LAYOUT_DIALOGREGISTERWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialogRequestPermission, LAYOUT_DIALOGREQUESTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialogWheel, LAYOUT_DIALOGWHEEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // For several roots, this returns null when given no views or an unknown layout, and throws
    // when the first view has no tag.
    if (views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout, so this throws rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BUSINESSNOTICEREQUESTPERMISSIONDIALOG: {
          // Each case accepts only the exact tag of its layout. A view with a different tag for
          // the same id, such as layout/dialog_loading_1, throws instead of binding.
          if("layout/business_notice_request_permission_dialog_0".equals(tag)) {
            return new BusinessNoticeRequestPermissionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_notice_request_permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREGISTERWHEEL: {
          if("layout/dialog_register_wheel_0".equals(tag)) {
            return new DialogRegisterWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_register_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQUESTPERMISSION: {
          if("layout/dialog_request_permission_0".equals(tag)) {
            return new DialogRequestPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWHEEL: {
          if("layout/dialog_wheel_0".equals(tag)) {
            return new DialogWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wheel is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids outside the five known ones fall through to null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0. A known tag returns its id, so layout/dialog_wheel_0
    // gives LayoutIds.dialogWheel.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutTagIds.get(tag);
    return tmpVal == null ? 0 :tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids 0 to 2 return their names; any other id returns null.
    String tmpVal = IdNameMap.idNames.get(id);
    return (tmpVal == null) ? null : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.basic.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zenberix.DataBinderMapperImpl());
    result.add(new com.zhouyou.http.DataBinderMapperImpl());
    result.add(new person.alex.base.DataBinderMapperImpl());
    return result;
  }

  public static class IdNameMap {
    /**
     * Binding variable ids to names; id 0 is the _all entry.
     */
    public static final SparseArray<String> idNames = new SparseArray<String>(3);
    static {
      idNames.put(0, "_all");
      idNames.put(1, "commonWheelVM");
      idNames.put(2, "viewModel");
    }
  }

  public static class LayoutTagMap {
    /**
     * The inverse of the tag checks in getDataBinder: each tag string maps to the layout id it
     * belongs to.
     */
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(5);
    static {
      layoutTagIds.put("layout/business_notice_request_permission_dialog_0", LayoutIds.businessNoticeRequestPermissionDialog);
      layoutTagIds.put("layout/dialog_loading_0", LayoutIds.dialogLoading);
      layoutTagIds.put("layout/dialog_register_wheel_0", LayoutIds.dialogRegisterWheel);
      layoutTagIds.put("layout/dialog_request_permission_0", LayoutIds.dialogRequestPermission);
      layoutTagIds.put("layout/dialog_wheel_0", LayoutIds.dialogWheel);
    }
  }
}
