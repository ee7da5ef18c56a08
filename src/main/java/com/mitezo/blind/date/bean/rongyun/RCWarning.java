package com.mitezo.blind.date.bean.rongyun;

import java.io.Serializable;

/**
 * A warning the server pushes to the user, shown as is.
 */
public class RCWarning implements Serializable {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
