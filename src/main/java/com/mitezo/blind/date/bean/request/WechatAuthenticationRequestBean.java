package com.mitezo.blind.date.bean.request;

import com.app.business.BaseRequestBean;

/**
 * WeChat verification: the authorization code the WeChat SDK gave, signed (body of POST
 * users/identity/wechat).
 */
public class WechatAuthenticationRequestBean extends BaseRequestBean {
    private String code;
    private String sign;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
