/*
 * Holds one recent visitor as a Serializable object with a getter and setter for each field. The
 * adapter reads the name, user id, avatar URL, visit time, location, age, hometown and online flag
 * from it when it binds a row. @Keep stops code shrinking from removing or renaming the class.
 */
package com.app.im.ui.recent_visitor;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RecentVisitorListAdapterBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable as long as it is left
     * unchanged.
     */
    private static final long serialVersionUID = 42L;
    private String name;
    private String userId;
    private String avatarUrl;
    /**
     * The adapter passes this value to DateFormatUtil.isoToShortDateTime.
     */
    private String visitTime;
    private String location;
    /**
     * The adapter shows a value of 0 as unknown instead of a number.
     */
    private int age; // 年龄
    /**
     * The adapter formats this integer code with HometownFormatter.
     */
    private int hometown; // 籍贯
    private int gender; // 性别
    private int filter; // 是否过滤
    /**
     * Controls both the visibility and the enabled state of the row's online dot.
     */
    private boolean online;
    private int accountType;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHometown() {
        return hometown;
    }

    public void setHometown(int hometown) {
        this.hometown = hometown;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
