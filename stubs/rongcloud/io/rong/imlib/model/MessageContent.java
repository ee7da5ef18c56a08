// Stand-in for RongCloud IM 5.x io.rong.imlib.model.MessageContent: the base of every message type.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    protected String extra;

    public MessageContent() {
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The wire form the hub carries to the other side, read back by the type's byte[] constructor. */
    public abstract byte[] encode();
}
