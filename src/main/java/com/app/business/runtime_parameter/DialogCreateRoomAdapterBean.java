/*
 * Holds one room type of the create-room dialog: its label, type code, coin price, selection flag
 * and the price options under it. It is Serializable, and so are its child beans, so the whole
 * tree can travel in a Bundle if the list type allows it.
 */
package com.app.business.runtime_parameter;

import java.io.Serializable;
import java.util.List;

/** One room type of the create-room dialog (type 0 three-person, 1 private) with its price options. */
public class DialogCreateRoomAdapterBean implements Serializable {
    private String description;
    private int type;
    /**
     * Only a flag: nothing here keeps a single type checked; whoever sets it must clear the
     * others.
     */
    private boolean checked;
    private int coin;
    private List<DialogCreateRoomChildAdapterBean> childAdapterBeanList;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public List<DialogCreateRoomChildAdapterBean> getChildAdapterBeanList() {
        return childAdapterBeanList;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through the getter.
     */
    public void setChildAdapterBeanList(List<DialogCreateRoomChildAdapterBean> childAdapterBeanList) {
        this.childAdapterBeanList = childAdapterBeanList;
    }
}
