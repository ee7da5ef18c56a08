package com.app.user.dynamic.ui.list;

import java.io.Serializable;

/**
 * One of a moment's top gifts: the gift's image and how many were given.
 */
public class DynamicGiftAdapterBean implements Serializable {

    private String url;
    private int count;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
