package com.app.user;

/** Binding variable ids, as the data-binding compiler generates them for each module. */
public class BR {
  public static final int _all = 0;
  public static final int EVENT_LOAD = 1;
  public static final int bean = 2;
  public static final int bindingVariable = 3;
  public static final int eventLoad = 4;
  public static final int eventNone = 5;
  public static final int model = 6;
  public static final int sizeLimit = 7;
  public static final int value = 8;
  public static final int verificationViewModel = 9;
  public static final int vh = 10;
  public static final int viewHolder = 11;
  public static final int viewModel = 12;
  public static final int vm = 13;
}
