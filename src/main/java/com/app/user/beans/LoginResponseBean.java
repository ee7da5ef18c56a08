/*
 * Plain getter and setter bean with snake_case field names. Any key the response leaves out keeps
 * its Java default: null for token, refresh_token and user, and false for is_register.
 */
package com.app.user.beans;

import com.app.business.BaseResponseBean;
import com.app.business.user.QueryUserResponseBean;

/**
 * Answer of every login call: the tokens, the user, and whether the account was created by this
 * login.
 */
public class LoginResponseBean extends BaseResponseBean {

    private String token;
    private String refresh_token;
    private boolean is_register;
    private QueryUserResponseBean user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    /**
     * The getter is isIs_register because JavaBeans naming puts the is prefix before the boolean
     * field is_register. JavaBeans introspection strips that prefix again, which gives back the
     * property name is_register.
     */
    public boolean isIs_register() {
        return is_register;
    }

    public void setIs_register(boolean is_register) {
        this.is_register = is_register;
    }

    public QueryUserResponseBean getUser() {
        return user;
    }

    public void setUser(QueryUserResponseBean user) {
        this.user = user;
    }
}
