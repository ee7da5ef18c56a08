/*
 * Holds one coin package of the recharge list: coins granted, its money price, an id, explanatory
 * text and a checked flag for the picked row. It is Serializable so it can be passed in a Bundle.
 */
package com.app.business.runtime_parameter;

import java.io.Serializable;

/** One coin package of the recharge list (from the runtime parameters' payment options). */
public class DialogRechargeAdapterBean implements Serializable {
    private int coin;
    private int money;
    private String id;
    private String explain;
    /**
     * Choosing one package does not clear the others here; the caller does that.
     */
    private boolean checked;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
