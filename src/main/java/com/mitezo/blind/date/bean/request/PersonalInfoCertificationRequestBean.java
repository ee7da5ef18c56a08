package com.mitezo.blind.date.bean.request;

import com.app.business.BaseRequestBean;

/**
 * Real-name certification: the name and ID number to verify, the verifier's biz code and the URL
 * it returns to (query parameters of GET others/alipay_certify_url).
 */
public class PersonalInfoCertificationRequestBean extends BaseRequestBean {
    private String certName;
    private String certNo;
    private String bizCode;
    private String returnUrl;

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
