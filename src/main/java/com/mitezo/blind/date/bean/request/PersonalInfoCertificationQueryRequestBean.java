package com.mitezo.blind.date.bean.request;

import com.app.business.BaseRequestBean;

/**
 * Asks for the result of a real-name certification (body of POST users/identity/face).
 */
public class PersonalInfoCertificationQueryRequestBean extends BaseRequestBean {
    private String out_trade_id;

    public String getOut_trade_id() {
        return out_trade_id;
    }

    public void setOut_trade_id(String out_trade_id) {
        this.out_trade_id = out_trade_id;
    }
}
