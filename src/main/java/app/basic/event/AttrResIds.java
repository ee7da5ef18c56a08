package app.basic.event;

import com.blind.date.pan.xin.R;

/**
 * Holds a single id: the login screen's shake animation. Its number (type 01) can't be kept under
 * aapt 1, which keeps type 01 for attributes, so it points at the resource.
 */
public final class AttrResIds {
    public static final int attrStyleable = R.anim.shake;
}
