/*
 * Resolves data-binding objects for six layouts by translating between layout resource ids, small
 * local codes and the "layout/<name>_0" tags stored on root views. getDataBinder maps a layout id
 * to its local code, checks the root view's tag and builds the matching binding class. getLayoutId
 * goes the other way through LayoutTagMap, and collectDependencies lists other modules' mappers to
 * consult.
 */
package com.teltarex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.binding.AdolescentModelBindingImpl;
import ui.binding.FrameListBindingImpl;
import ui.binding.VerificationOpenBindingImpl;
import ui.binding.VerificationPhoneBinding2Impl;
import databinding.MainActivityAdolescentPhoneCodeBindingImpl;
import databinding.MainActivityAdolescentVerificationCloseBindingImpl;

import resources.LayoutIdConstants;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because looking up an unregistered layout id returns 0, which the
   * methods below read as "not handled here".
   */
  private static final int LAYOUT_DIALOGADOLESCENTMODEL = 1;

  private static final int LAYOUT_MAINACTIVITYADOLESCENTMODEL = 2;

  private static final int LAYOUT_MAINACTIVITYADOLESCENTPHONECODE = 3;

  private static final int LAYOUT_MAINACTIVITYADOLESCENTVERIFICATIONCLOSE = 4;

  private static final int LAYOUT_MAINACTIVITYADOLESCENTVERIFICATIONOPEN = 5;

  private static final int LAYOUT_MAINACTIVITYADOLESCENTVERIFICATIONPHONE = 6;

  /**
   * Keys are layout resource ids and values are the local codes above; it is filled once in the
   * static block and only read afterwards.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.DIALOG_ADOLESCENT_MODEL, LAYOUT_DIALOGADOLESCENTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.MAIN_ACTIVITY_ADOLESCENT_MODEL, LAYOUT_MAINACTIVITYADOLESCENTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.MAIN_ACTIVITY_ADOLESCENT_PHONE_CODE, LAYOUT_MAINACTIVITYADOLESCENTPHONECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.MAIN_ACTIVITY_ADOLESCENT_VERIFICATION_CLOSE, LAYOUT_MAINACTIVITYADOLESCENTVERIFICATIONCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.MAIN_ACTIVITY_ADOLESCENT_VERIFICATION_OPEN, LAYOUT_MAINACTIVITYADOLESCENTVERIFICATIONOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.MAIN_ACTIVITY_ADOLESCENT_VERIFICATION_PHONE, LAYOUT_MAINACTIVITYADOLESCENTVERIFICATIONPHONE);
  }

  /**
   * Returns the binding for a single-root layout, or null for any layout id outside the six
   * registered. It throws RuntimeException on an untagged view and IllegalArgumentException on a
   * mismatched tag, e.g. a view tagged "layout/main_activity_adolescent_model_0" passed with the
   * phone-code layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so an unknown layoutId skips straight to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one local code with its expected tag and binding class; a new layout needs
      // an entry in both static maps and a case here.
      switch(localizedLayoutId) {
        case LAYOUT_DIALOGADOLESCENTMODEL:
          if(!"layout/dialog_adolescent_model_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_adolescent_model is invalid. Received: " + tag);
          }
          return new FrameListBindingImpl(component, view);
        case LAYOUT_MAINACTIVITYADOLESCENTMODEL:
          if(!"layout/main_activity_adolescent_model_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for main_activity_adolescent_model is invalid. Received: " + tag);
          }
          return new AdolescentModelBindingImpl(component, view);
        case LAYOUT_MAINACTIVITYADOLESCENTPHONECODE:
          if(!"layout/main_activity_adolescent_phone_code_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for main_activity_adolescent_phone_code is invalid. Received: " + tag);
          }
          return new MainActivityAdolescentPhoneCodeBindingImpl(component, view);
        case LAYOUT_MAINACTIVITYADOLESCENTVERIFICATIONCLOSE:
          if(!"layout/main_activity_adolescent_verification_close_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for main_activity_adolescent_verification_close is invalid. Received: " + tag);
          }
          return new MainActivityAdolescentVerificationCloseBindingImpl(component, view);
        case LAYOUT_MAINACTIVITYADOLESCENTVERIFICATIONOPEN:
          if(!"layout/main_activity_adolescent_verification_open_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for main_activity_adolescent_verification_open is invalid. Received: " + tag);
          }
          return new VerificationOpenBindingImpl(component, view);
        case LAYOUT_MAINACTIVITYADOLESCENTVERIFICATIONPHONE:
          if(!"layout/main_activity_adolescent_verification_phone_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for main_activity_adolescent_verification_phone is invalid. Received: " + tag);
          }
          return new VerificationPhoneBinding2Impl(component, view);
        default:
          break;
      }
    }
    return null;
  }

  /**
   * No multi-root layouts are handled, so every call returns null, but a registered layout whose
   * first view is untagged still throws first.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id; null and unrecognised tags both
   * give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for missing keys, so any id other than 0, 1 or 2 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return PropertyNames.names.get(localId);
  }

  /**
   * Builds a fresh list on each call naming seven mappers from other modules.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> binderList = new ArrayList<>(7);
    binderList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    binderList.add(new com.app.business.DataBinderMapperImpl());
    binderList.add(new com.basic.DataBinderMapperImpl());
    binderList.add(new com.chad.library.DataBinderMapperImpl());
    binderList.add(new com.zenberix.DataBinderMapperImpl());
    binderList.add(new com.zhouyou.http.DataBinderMapperImpl());
    binderList.add(new person.alex.base.DataBinderMapperImpl());
    return binderList;
  }

  /**
   * The keys are the tags compared in getDataBinder and each value is also a key in
   * INTERNAL_LAYOUT_ID_LOOKUP, so the two maps must stay in step.
   */
  public static class LayoutTagMap {

    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(6);

    static {
      tagToLayoutId.put("layout/dialog_adolescent_model_0", LayoutIdConstants.DIALOG_ADOLESCENT_MODEL);
      tagToLayoutId.put("layout/main_activity_adolescent_model_0", LayoutIdConstants.MAIN_ACTIVITY_ADOLESCENT_MODEL);
      tagToLayoutId.put("layout/main_activity_adolescent_phone_code_0", LayoutIdConstants.MAIN_ACTIVITY_ADOLESCENT_PHONE_CODE);
      tagToLayoutId.put("layout/main_activity_adolescent_verification_close_0", LayoutIdConstants.MAIN_ACTIVITY_ADOLESCENT_VERIFICATION_CLOSE);
      tagToLayoutId.put("layout/main_activity_adolescent_verification_open_0", LayoutIdConstants.MAIN_ACTIVITY_ADOLESCENT_VERIFICATION_OPEN);
      tagToLayoutId.put("layout/main_activity_adolescent_verification_phone_0", LayoutIdConstants.MAIN_ACTIVITY_ADOLESCENT_VERIFICATION_PHONE);
    }
  }

  /**
   * Index 0 is "_all", the name data binding uses for a change to every property.
   */
  public static class PropertyNames {

    public static final SparseArray<String> names = new SparseArray<String>(3);

    static {
      names.put(0, "_all");
      names.put(1, "commonWheelVM");
      names.put(2, "viewModel");
    }
  }
}
