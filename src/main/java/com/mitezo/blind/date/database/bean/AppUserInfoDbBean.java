/*
 * Converts a chat user's profile to and from the JSON object stored in the table. The JSONObject
 * constructor reads each key back with a default, and toJsonObject writes the same keys, so a
 * stored row round-trips. Callers read and write the public fields directly.
 */
package com.mitezo.blind.date.database.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A chat user's profile as the app_user_info table keeps it (the user_info column holds
 * toJsonObject()).
 */
public class AppUserInfoDbBean {
    public int accountType;
    public String userId;
    public String rongyunId;
    public String userNick;
    public String userAvatar;
    public int userGender;
    public int userAge;
    public int homeTown;
    public String location;
    public String introduction;

    public AppUserInfoDbBean() {
    }

    /**
     * Missing keys leave the ints at 0, the strings at null and homeTown at -1, so -1 marks an
     * unknown hometown apart from a stored 0.
     */
    public AppUserInfoDbBean(JSONObject json) {
        accountType = json.optInt("accountType");
        userId = json.optString("userId", null);
        rongyunId = json.optString("rongyunId", null);
        userNick = json.optString("userNick", null);
        userAvatar = json.optString("userAvatar", null);
        userGender = json.optInt("userGender");
        userAge = json.optInt("userAge");
        homeTown = json.optInt("homeTown", -1);
        location = json.optString("location", null);
        introduction = json.optString("introduction", null);
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("accountType", accountType);
            // putOpt skips a null string, so that key is absent and reads back as null through
            // optString(key, null).
            json.putOpt("userId", userId);
            json.putOpt("rongyunId", rongyunId);
            json.putOpt("userNick", userNick);
            json.putOpt("userAvatar", userAvatar);
            json.put("userGender", userGender);
            json.put("userAge", userAge);
            json.put("homeTown", homeTown);
            json.putOpt("location", location);
            json.putOpt("introduction", introduction);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public String toString() {
        // Builds a fresh JSONObject on each call, so the text follows the current field values.
        return toJsonObject().toString();
    }
}
