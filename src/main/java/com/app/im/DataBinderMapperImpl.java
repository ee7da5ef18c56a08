/*
 * Maps data-binding layout ids and view tags to binding classes for this module and lists the
 * mappers of the modules it depends on. One layout is registered: the static block maps
 * DialogAddFriendBinding.layoutId to the local constant 1. The single-view getDataBinder checks
 * the view's tag against one expected string and, on a match, builds an
 * ImMessageListDialogBindingImpl. getLayoutId resolves a tag back to that same id through
 * LayoutTagMap, and convertBrIdToString reads names from the InnerBrLookup table.
 */
package com.app.im;

import state.DialogAddFriendBinding;

import databinding.ImMessageListDialogBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_IMMESSAGELISTDIALOG = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // An id that is not put here reads back as 0 from SparseIntArray.get, and both getDataBinder
    // overloads treat 0 as a layout this mapper does not handle.
    layoutIds.put(DialogAddFriendBinding.layoutId, LAYOUT_IMMESSAGELISTDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array returns null before any tag is looked at.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the tag is validated; no multi-view bindings exist in this module
    if(layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Once the tag check passes, null is returned even for the registered layout, because this
    // overload builds no binding.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A result of 0 skips the whole block, so layouts from other modules fall through to the final
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IMMESSAGELISTDIALOG: {
          // The tag must match exactly, so a tag such as "layout/im_message_list_dialog_1" throws
          // rather than returning null.
          if("layout/im_message_list_dialog_0".equals(tag)) {
            return new ImMessageListDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for im_message_list_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same answer as an unknown tag.
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of mappers added below.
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

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 10, for example 11.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class LayoutTagMap {
    public static final HashMap<String, Integer> layoutIdsByTag;

    static {
      layoutIdsByTag = new HashMap<String, Integer>(1);
      // The id stored here is the same key that was put in layoutIds, so getLayoutId and
      // getDataBinder resolve this tag to the same layout.
      layoutIdsByTag.put("layout/im_message_list_dialog_0", DialogAddFriendBinding.layoutId);
    }
  }

  public static class InnerBrLookup {
    /**
     * Keys are consecutive ids from 0 to 10, and each one maps to its property name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "commonWheelVM");
      sKeys.put(2, "doubleWheelVM");
      sKeys.put(3, "info");
      sKeys.put(4, "normalLoginVM");
      sKeys.put(5, "passwordLoginVM");
      sKeys.put(6, "payFaithConsumeRecordAdapterBean");
      sKeys.put(7, "phoneLoginVM");
      sKeys.put(8, "verificationVM");
      sKeys.put(9, "viewModel");
      sKeys.put(10, "viewModelDynamicList");
    }
  }
}
