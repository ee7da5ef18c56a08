/*
 * Serializable row model for one record. Besides plain fields with getters and setters, it has
 * derived checks: isOnMic compares available with two constants of QueryUserResponseBean. The
 * three rating checks each read evaluation's result.
 */
package com.app.room.bean;

import com.app.business.user.QueryUserResponseBean;

import java.io.Serializable;

/**
 * One row of my on-mic records: the matchmaker, when and how long I was on mic, and my rating of
 * the matchmaker (result 2 good, 1 normal, 0 bad).
 */
public class EvvaNixRecordAdapterBean implements Serializable {

    private String _id;
    private String avatar;
    private String name;
    private String lastTime;
    private String lastDuration;
    /**
     * Because of the underscore in the field name, the getter is isCan_evaluate rather than
     * isCanEvaluate.
     */
    private boolean can_evaluate;
    private GetOnMicRecordResponseBean.Evaluation evaluation;
    /**
     * This is read only by isOnMic, and it is compared there against the two QueryUserResponseBean
     * room constants.
     */
    private int available;
    private String room;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastDuration() {
        return lastDuration;
    }

    public void setLastDuration(String lastDuration) {
        this.lastDuration = lastDuration;
    }

    public boolean isCan_evaluate() {
        return can_evaluate;
    }

    public void setCan_evaluate(boolean can_evaluate) {
        this.can_evaluate = can_evaluate;
    }

    public GetOnMicRecordResponseBean.Evaluation getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(GetOnMicRecordResponseBean.Evaluation evaluation) {
        this.evaluation = evaluation;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    /**
     * The matchmaker is in a room now, as its owner or on mic.
     */
    public boolean isOnMic() {
        // Any value of available other than these two constants makes this false.
        return available == QueryUserResponseBean.AVAILABLE_ROOM_OWNER
                || available == QueryUserResponseBean.AVAILABLE_ROOM_MIC;
    }

    public boolean isGoodEvaluation() {
        // Each rating check first tests evaluation for null. With no evaluation, all three return
        // false. With result 2, only isGoodEvaluation is true. A result outside 0 to 2 leaves all
        // three false.
        return evaluation != null && evaluation.getResult() == 2;
    }

    public boolean isNormalEvaluation() {
        return evaluation != null && evaluation.getResult() == 1;
    }

    public boolean isBadEvaluation() {
        // A missing evaluation counts as not bad, while a present one with result 0 counts as bad.
        // Callers must treat "no rating" separately from "bad".
        return evaluation != null && evaluation.getResult() == 0;
    }
}
