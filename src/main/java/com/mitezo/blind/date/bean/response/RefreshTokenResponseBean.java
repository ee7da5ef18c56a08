/*
 * Carries the reply to a token refresh: a numeric code, two message strings, and a Data record
 * holding the new access token and refresh token. The class only stores these values and runs no
 * checks.
 */
package com.mitezo.blind.date.bean.response;

import com.app.business.BaseResponseBean;

import app.base2.BaseMarker;

public class RefreshTokenResponseBean extends BaseResponseBean {

    /**
     * Stored as a plain int; this class never tests its value.
     */
    private int code;
    private Data data;
    private String error_message;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getError_message() {
        return error_message;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Both tokens stay null until they are set, so readers should check getData() and each token
     * before use.
     */
    public static class Data implements BaseMarker{
        private String refresh_token;
        private String token;

        public String getRefresh_token() {
            return refresh_token;
        }

        public String getToken() {
            return token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

}
