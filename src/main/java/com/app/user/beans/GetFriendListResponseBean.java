/*
 * Splits a friend list into two lists of invite-dialog adapter beans, using UserInfoUtils.isMale
 * on each user. Both split methods build a fresh list on each call, wrapping every user in a new
 * adapter bean.
 */
package com.app.user.beans;

import app.qrcode.UserInfoUtils;

import com.app.business.BaseResponseBean;
import com.app.business.user.QueryUserResponseBean;

import java.util.ArrayList;
import java.util.List;

public class GetFriendListResponseBean extends BaseResponseBean {

    private List<QueryUserResponseBean> array;

    public List<QueryUserResponseBean> getArray() {
        return array;
    }

    /**
     * Collects every user for whom isMale is false. getMaleList takes exactly the complement, so
     * each user lands in exactly one of the two lists. A null array gives an empty list, and input
     * order is kept.
     */
    public List<DialogRoomInviteFriendAdapterBean> getFemaleList() {
        List<DialogRoomInviteFriendAdapterBean> beanList = new ArrayList<>();
        if(array != null) {
            for(int i = 0; i < array.size(); i ++) {
                DialogRoomInviteFriendAdapterBean friendBean = new DialogRoomInviteFriendAdapterBean();
                QueryUserResponseBean userBean = array.get(i);
                if(UserInfoUtils.isMale(userBean)) continue;
                friendBean.setUserInfo(userBean);
                beanList.add(friendBean);
            }
        }
        return beanList;
    }

    public List<DialogRoomInviteFriendAdapterBean> getMaleList() {
        List<DialogRoomInviteFriendAdapterBean> beanList = new ArrayList<>();
        if(array != null) {
            for(int i = 0; i < array.size(); i ++) {
                // The bean is created before the sex check, so users that are skipped just discard
                // it.
                DialogRoomInviteFriendAdapterBean friendBean = new DialogRoomInviteFriendAdapterBean();
                QueryUserResponseBean userBean = array.get(i);
                if(!UserInfoUtils.isMale(userBean)) continue;
                friendBean.setUserInfo(userBean);
                beanList.add(friendBean);
            }
        }
        return beanList;
    }

    public void setArray(List<QueryUserResponseBean> array) {
        this.array = array;
    }

}
