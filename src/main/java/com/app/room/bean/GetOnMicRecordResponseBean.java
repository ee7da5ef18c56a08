/*
 * Holds the list of on-mic records from a response. Each record has a broker user, a creation time
 * string, elapsed seconds, an evaluation and a can-evaluate flag. getEvvaNixRecordList flattens
 * the records into adapter beans for display: it copies the broker's id, avatar, nick,
 * availability and room, and formats the time and the duration. Evaluation carries a result and a
 * status, and only the status is interpreted here.
 */
package com.app.room.bean;

import app.common.DurationFormatter;
import app.common.DateFormatUtil;

import com.app.business.BaseResponseBean;
import com.app.business.user.QueryUserResponseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.base2.BaseMarker;

/**
 * 我的上麦记录接口返回
 */
public class GetOnMicRecordResponseBean extends BaseResponseBean {

    private List<OnMicRecord> array;

    public List<OnMicRecord> getArray() {
        return array;
    }

    public void setArray(List<OnMicRecord> array) {
        this.array = array;
    }

    /**
     * Builds a new list on each call. A null or empty array yields an empty list. Records whose
     * broker or broker profile is null are skipped, so the output can be shorter than array and
     * its indexes need not match.
     */
    public List<EvvaNixRecordAdapterBean> getEvvaNixRecordList() {
        List<EvvaNixRecordAdapterBean> list = new ArrayList<>();
        if (array != null && array.size() > 0) {
            for (int i = 0; i < array.size(); i++) {
                OnMicRecord onMicRecord = array.get(i);
                EvvaNixRecordAdapterBean evvaNixRecordAdapterBean = new EvvaNixRecordAdapterBean();
                QueryUserResponseBean broker = onMicRecord.getBroker();
                if (broker != null && broker.getProfile() != null) {
                    QueryUserResponseBean.Profile profile = broker.getProfile();
                    evvaNixRecordAdapterBean.set_id(broker.get_id());
                    evvaNixRecordAdapterBean.setAvatar(profile.getAvatar().getUrl());
                    evvaNixRecordAdapterBean.setName(profile.getNick());
                    // The raw ISO-style string is converted for display here, so the adapter bean
                    // holds only the formatted text and not the original timestamp.
                    evvaNixRecordAdapterBean.setLastTime(DateFormatUtil.isoToShortDateTime(onMicRecord.getCreated_at()));
                    // The cast truncates the fractional seconds before formatting, so 95.7 seconds
                    // is formatted as 95.
                    evvaNixRecordAdapterBean.setLastDuration(DurationFormatter.formatDuration((int)onMicRecord.getElapsed_seconds()));
                    evvaNixRecordAdapterBean.setCan_evaluate(onMicRecord.isCan_evaluate());
                    // The Evaluation object is passed by reference and may be null, so the adapter
                    // bean and this record share the same instance.
                    evvaNixRecordAdapterBean.setEvaluation(onMicRecord.getEvaluation());
                    evvaNixRecordAdapterBean.setAvailable(broker.getAvailable());
                    evvaNixRecordAdapterBean.setRoom(broker.getRoom());
                    list.add(evvaNixRecordAdapterBean);
                }
            }
        }
        return list;
    }


    /**
     * One entry of the response array. getEvvaNixRecordList reads every one of its fields, but
     * only when the broker and its profile are present.
     */
    public static class OnMicRecord implements Serializable {

        private QueryUserResponseBean broker;
        private String created_at;
        /** 时长，单位：秒 */
        private double elapsed_seconds;
        private Evaluation evaluation;
        private boolean can_evaluate;

        public boolean isCan_evaluate() {
            return can_evaluate;
        }

        public void setCan_evaluate(boolean can_evaluate) {
            this.can_evaluate = can_evaluate;
        }

        public void setBroker(QueryUserResponseBean broker) {
            this.broker = broker;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setEvaluation(Evaluation evaluation) {
            this.evaluation = evaluation;
        }

        public void setElapsed_seconds(double elapsed_seconds) {
            this.elapsed_seconds = elapsed_seconds;
        }

        public QueryUserResponseBean getBroker() {
            return broker;
        }

        public String getCreated_at() {
            return created_at;
        }

        public Evaluation getEvaluation() {
            return evaluation;
        }

        public double getElapsed_seconds() {
            return elapsed_seconds;
        }
    }


    /**
     * Evaluation attached to a record. result and status are plain ints, and only status gets a
     * meaning in this class.
     */
    public static class Evaluation implements BaseMarker {

        private String _id;
        private int result;
        private int status;

        public int getResult() {
            return result;
        }

        public int getStatus() {
            return status;
        }

        public String get_id() {
            return _id;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * 是否可修改评价
         */
        public boolean isCan_modify() {
            // Only status 0 counts as modifiable, and any other value returns false. Because
            // status defaults to 0, a newly built Evaluation with no status set reports true.
            return status == 0;
        }
    }
}
