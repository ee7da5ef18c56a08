/*
 * Holds a room's female and male user groups. It offers two views per gender. One view wraps every
 * user except the current one, matched by id, in an adapter bean. The other returns the raw users
 * for which UserInfoUtils.isTypeNone is true. Each call builds a fresh list, and a null or empty
 * group gives an empty list.
 */
package com.app.room.bean;

import app.qrcode.UserInfoUtils;

import com.app.business.BaseResponseBean;
import com.app.business.user.QueryUserResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间男女嘉宾对象
 */
public class GetRoomUsersGenderResponseBean extends BaseResponseBean {
    private List<QueryUserResponseBean> female_group;
    private List<QueryUserResponseBean> male_group;

    /**
     * Needs a non-null MeInfo_id whenever the female group has entries, because equals is called
     * on it and a null id throws NullPointerException. getMaleList instead checks for null first.
     */
    public List<DialogRoomActiveUserAdapterBean> getFemaleList(String MeInfo_id) {
        List<DialogRoomActiveUserAdapterBean> list = new ArrayList<DialogRoomActiveUserAdapterBean>();
        if (female_group != null && female_group.size() > 0) {
            for (int i = 0; i < female_group.size(); i++) {
                // 除去自己
                if (!MeInfo_id.equals(female_group.get(i).get_id())) {
                    DialogRoomActiveUserAdapterBean bean = new DialogRoomActiveUserAdapterBean();
                    bean.setUserInfo(female_group.get(i));
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * 找出机器人
     */
    public List<QueryUserResponseBean> getFemaleRobotList() {
        List<QueryUserResponseBean> list = new ArrayList<QueryUserResponseBean>();
        if (female_group != null && female_group.size() > 0) {
            for (int i = 0; i < female_group.size(); i++) {
                QueryUserResponseBean response = female_group.get(i);
                // The same user objects are added, not copies, so changes made through this list
                // show in female_group too.
                if (UserInfoUtils.isTypeNone(response)) {
                    list.add(response);
                }
            }
        }
        return list;
    }

    /**
     * Returns the stored list itself, which may be null, and not a filtered copy.
     */
    public List<QueryUserResponseBean> getFemale_group() {
        return female_group;
    }

    public List<DialogRoomActiveUserAdapterBean> getMaleList(String MeInfo_id) {
        List<DialogRoomActiveUserAdapterBean> list = new ArrayList<DialogRoomActiveUserAdapterBean>();
        // A null MeInfo_id makes this return an empty list rather than every male user.
        if (MeInfo_id != null && male_group != null && male_group.size() > 0) {
            for (int i = 0; i < male_group.size(); i++) {
                // 除去自己
                if (!MeInfo_id.equals(male_group.get(i).get_id())) {
                    DialogRoomActiveUserAdapterBean bean = new DialogRoomActiveUserAdapterBean();
                    bean.setUserInfo(male_group.get(i));
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * 找出机器人
     */
    public List<QueryUserResponseBean> getMaleRobotList() {
        List<QueryUserResponseBean> list = new ArrayList<QueryUserResponseBean>();
        if (male_group != null && male_group.size() > 0) {
            for (int i = 0; i < male_group.size(); i++) {
                QueryUserResponseBean response = male_group.get(i);
                // Same filter as the female variant. The order follows male_group.
                if (UserInfoUtils.isTypeNone(response)) {
                    list.add(response);
                }
            }
        }
        return list;
    }

    public List<QueryUserResponseBean> getMale_group() {
        return male_group;
    }

    public void setFemale_group(List<QueryUserResponseBean> female_group) {
        this.female_group = female_group;
    }

    public void setMale_group(List<QueryUserResponseBean> male_group) {
        this.male_group = male_group;
    }
}
