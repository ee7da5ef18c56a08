package com.mitezo.blind.date.bean.cons;

import app.base2.BaseMarker;

/** One banner as the banner views show it: its image and the address a tap opens. */
public class BannerBean implements BaseMarker {
    private String imageUrl;
    private String redirectUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
