/*
 * Carries the profile fields a user changes in one update request: a caller sets only the fields
 * to change and sends the whole object. Values move through plain getters and setters with no
 * range or consistency checks. Images go as ProfileImage objects, a single avatar or an album
 * list, and spouse and teen-mode settings travel as nested objects.
 */
package com.app.business.user;

import com.app.business.BaseRequestBean;

import java.io.Serializable;
import java.util.List;

/**
 * Profile fields to change. Gson leaves null fields out, so only the fields that are set reach
 * the server.
 */
public class UpdateUserProfileRequestBean extends BaseRequestBean {

    /**
     * Strings are likewise left out only when null; an empty string is still sent as a value.
     */
    private String nick;
    /**
     * Integer, not int, here and for every numeric field below: a primitive would start at 0 and
     * so always be sent, turning an untouched field into a change to 0.
     */
    private Integer gender;
    private Integer age;
    private String location;
    /**
     * Longitude and latitude are each sent only if set, so setting one without the other sends a
     * lone coordinate.
     */
    private Double longitude;
    private Double latitude;
    private Integer height;
    private Integer hometown;
    private Integer income;
    private Integer child;
    private Integer marriage;
    private Integer house;
    private Integer car;
    private String job;
    private ProfileImage avatar;
    private List<ProfileImage> album;
    private String qrcode;
    private Long hide;
    private QueryUserResponseBean.Profile.Spouse spouse;
    private String invitation_code;
    /** Teen mode: its PIN and whether it is on (AdolescentModeHolder). */
    private YoungSters youngsters;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getHometown() {
        return hometown;
    }

    public void setHometown(Integer hometown) {
        this.hometown = hometown;
    }

    public Integer getIncome() {
        return income;
    }

    public void setIncome(Integer income) {
        this.income = income;
    }

    public Integer getChild() {
        return child;
    }

    public void setChild(Integer child) {
        this.child = child;
    }

    public Integer getMarriage() {
        return marriage;
    }

    public void setMarriage(Integer marriage) {
        this.marriage = marriage;
    }

    public Integer getHouse() {
        return house;
    }

    public void setHouse(Integer house) {
        this.house = house;
    }

    public Integer getCar() {
        return car;
    }

    public void setCar(Integer car) {
        this.car = car;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public ProfileImage getAvatar() {
        return avatar;
    }

    public void setAvatar(ProfileImage avatar) {
        this.avatar = avatar;
    }

    public List<ProfileImage> getAlbum() {
        return album;
    }

    /**
     * Stores the caller's list by reference; changing that list before the request is serialized
     * changes what is sent.
     */
    public void setAlbum(List<ProfileImage> album) {
        this.album = album;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public Long getHide() {
        return hide;
    }

    public void setHide(Long hide) {
        this.hide = hide;
    }

    public QueryUserResponseBean.Profile.Spouse getSpouse() {
        return spouse;
    }

    public void setSpouse(QueryUserResponseBean.Profile.Spouse spouse) {
        this.spouse = spouse;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    /**
     * Setting null leaves the teen-mode object out of the request; it does not switch teen mode
     * off.
     */
    public YoungSters getYoungsters() {
        return youngsters;
    }

    public void setYoungsters(YoungSters youngsters) {
        this.youngsters = youngsters;
    }

    /**
     * An uploaded image: its URL; an album photo also has its id and review status (0 under
     * review, 1 shown).
     */
    public static class ProfileImage implements Serializable {
        /**
         * Only url has a setter; _id and status can be filled only by deserialization or
         * reflection, so a ProfileImage built with setUrl alone has a null _id and status 0, which
         * reads as under review.
         */
        private String url;
        private String _id;
        private int status;

        public String get_id() {
            return _id;
        }

        /**
         * A primitive, unlike the outer class's fields, so a new image sends status 0 instead of
         * leaving it out.
         */
        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
