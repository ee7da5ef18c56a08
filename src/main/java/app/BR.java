package app;

/**
 * Binding variable ids, as the data-binding compiler generates them for each module. The Impls and
 * their callers use one id, 22 (EventCodes.eventLoad), for each layout's variable under whichever
 * name they give it, and 0 for a change of a whole observable (_all, also read as eventNone and value).
 */
public class BR {
  public static final int _all = 0;
  public static final int EVENT_LOAD = 22;
  public static final int bean = 22;
  public static final int bindingVariable = 22;
  public static final int eventLoad = 22;
  public static final int eventNone = 0;
  public static final int itemVM = 22;
  public static final int model = 22;
  public static final int sizeLimit = 22;
  public static final int value = 0;
  public static final int verificationViewModel = 22;
  public static final int vh = 22;
  public static final int viewHolder = 22;
  public static final int viewModel = 22;
  public static final int vm = 22;
}
