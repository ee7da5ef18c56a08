package com.app.room.bean;

import com.app.business.BaseResponseBean;

/**
 * How many free mic cards the user has left.
 */
public class GetFreeOnMicCountResponseBean extends BaseResponseBean {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
