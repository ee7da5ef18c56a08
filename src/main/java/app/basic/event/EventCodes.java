/*
 * Defines ten distinct int event codes and two aliases, meant to be compared by value.
 */
package app.basic.event;

import com.blind.date.pan.xin.R;

/**
 * Integer event code constants.
 */
public class EventCodes {
    public static final int eventStart = 23;
    public static final int eventStop = 12;
    public static final int eventPause = 11;
    public static final int eventResume = 13;
    /**
     * Zero is the default value of an int field, so an unset code reads as eventNone.
     */
    public static final int eventNone = 0;
    public static final int eventLoad = 22;
    public static final int eventSave = 14;
    public static final int eventError = 16;
    public static final int eventDone = 9;
    public static final int eventRetry = 21;

    /**
     * EVENT_LOAD equals eventLoad (22), so the two cannot both be case labels in one switch.
     */
    public static final int EVENT_LOAD = eventLoad;
    public static final int MODEL = app.BR.model;
}
