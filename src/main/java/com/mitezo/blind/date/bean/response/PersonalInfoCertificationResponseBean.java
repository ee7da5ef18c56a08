package com.mitezo.blind.date.bean.response;

import com.app.business.BaseResponseBean;

/**
 * A started real-name certification: the verifier's URL and id, and the trade id to ask for its
 * result with.
 */
public class PersonalInfoCertificationResponseBean extends BaseResponseBean {
    private String certify_url;
    private String certify_id;
    private String out_trade_id;

    public String getCertify_url() {
        return certify_url;
    }

    public String getCertify_id() {
        return certify_id;
    }

    public String getOut_trade_id() {
        return out_trade_id;
    }
}
