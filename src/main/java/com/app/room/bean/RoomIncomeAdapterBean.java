package com.app.room.bean;

import app.common.NumberFormatUtil;

import com.app.business.user.QueryUserResponseBean;

import java.io.Serializable;

/**
 * Pairs a user profile with a coin total. getTotalCoinsText divides the total by 100 as a double
 * before NumberFormatUtil.formatMoney, so 12345 is formatted from 123.45.
 */
public class RoomIncomeAdapterBean implements Serializable {

    private QueryUserResponseBean.Profile profile;
    private int totalCoins;

    public RoomIncomeAdapterBean() {
    }

    public QueryUserResponseBean.Profile getProfile() {
        return profile;
    }

    public int getTotalCoins() {
        return totalCoins;
    }

    public String getTotalCoinsText() {
        return NumberFormatUtil.formatMoney((double)totalCoins / 100);
    }

    public void setProfile(QueryUserResponseBean.Profile profile) {
        this.profile = profile;
    }

    public void setTotalCoins(int totalCoins) {
        this.totalCoins = totalCoins;
    }
}
