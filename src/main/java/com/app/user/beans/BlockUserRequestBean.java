package com.app.user.beans;

import com.app.business.BaseRequestBean;

/**
 * Body of a block request: the user to block.
 */
public class BlockUserRequestBean extends BaseRequestBean {

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
