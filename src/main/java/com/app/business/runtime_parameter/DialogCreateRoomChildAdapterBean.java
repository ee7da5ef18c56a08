/*
 * Holds one price option under a room type in the create-room dialog: label, coin price, display
 * unit and whether it is the chosen one. It is Serializable so it can travel with its parent bean.
 */
package com.app.business.runtime_parameter;

import java.io.Serializable;

/** One price option of a room type in the create-room dialog (from the runtime parameters). */
public class DialogCreateRoomChildAdapterBean implements Serializable {
    /**
     * Nothing here unchecks sibling options; the caller keeps a single selection.
     */
    private boolean checked;
    private String description;
    private int coin;
    private String unit;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
