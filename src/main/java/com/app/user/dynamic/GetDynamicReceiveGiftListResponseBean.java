/*
 * Converts a list of gift records received on a dynamic post into adapter rows for a gift panel.
 * The conversion walks the raw array and drops records with no gift. It copies sender, receiver,
 * gift, quantity and date fields, checking each nested object it guards before use.
 */
package com.app.user.dynamic;

import app.common.DateFormatUtil;

import com.app.business.BaseResponseBean;
import com.app.business.user.QueryUserResponseBean;
import com.app.sdk.gift.model.GiftBean;
import com.app.user.gift.dynamic_gift_panel.DynamicReceiveGiftListAdapterBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetDynamicReceiveGiftListResponseBean extends BaseResponseBean {

    private List<DynamicReceiveGiftListBean> array;

    public List<DynamicReceiveGiftListBean> getArray() {
        return array;
    }

    /**
     * Output order follows array order, and dropped records leave no gap. A null or empty array
     * returns an empty list.
     */
    public List<DynamicReceiveGiftListAdapterBean> getDynamicReceiveGiftListAdapterBeanList() {
        List<DynamicReceiveGiftListAdapterBean> beanList = new ArrayList<>();
        if(array != null && array.size() > 0) {
            for(int i = 0; i < array.size(); i ++) {
                DynamicReceiveGiftListBean giftBean = array.get(i);
                // Null records, and records whose gift is null, are skipped, so the result can be
                // shorter than array.
                if(giftBean == null || giftBean.getGift() == null) continue;
                DynamicReceiveGiftListAdapterBean listAdapterBean = new DynamicReceiveGiftListAdapterBean();
                if(giftBean.getFrom_user() != null) {
                    listAdapterBean.setSenderUserId(giftBean.getFrom_user().get_id());
                    // Avatar and nick are copied only when the sender has a profile. getAvatar()
                    // is dereferenced without a check, so a profile with a null avatar throws
                    // NullPointerException.
                    if(giftBean.getFrom_user().getProfile() != null) {
                        listAdapterBean.setAvatarUrl(giftBean.getFrom_user().getProfile().getAvatar().getUrl());
                        listAdapterBean.setSenderNick(giftBean.getFrom_user().getProfile().getNick());
                        // The receiver nick is set only inside the sender-profile branch. A record
                        // whose sender is missing or has no profile gets no receiver nick, even
                        // when to_user has one.
                        if(giftBean.getTo_user() != null && giftBean.getTo_user().getProfile() != null) {
                            listAdapterBean.setReceiverNick(giftBean.getTo_user().getProfile().getNick());
                        }
                    }
                }
                // Copied whether or not a sender is present; an int field left unset stays 0.
                listAdapterBean.setGiftCount(giftBean.getQty());
                if(giftBean.getGift() != null) {
                    listAdapterBean.setGiftName(giftBean.getGift().getName());
                    listAdapterBean.setGiftUrl(giftBean.getGift().getImage_url());
                }
                listAdapterBean.setDate(DateFormatUtil.isoToMonthDay(giftBean.getCreated_at()));
                beanList.add(listAdapterBean);
            }
        }
        return beanList;
    }

    public void setArray(List<DynamicReceiveGiftListBean> array) {
        this.array = array;
    }

    /**
     * One raw gift record as received. Only created_at, from_user, to_user, gift and qty feed the
     * adapter conversion. The int fields amount, qty and type default to 0 when unset.
     */
    public static class DynamicReceiveGiftListBean implements Serializable {

        private int amount;
        private String created_at;
        private QueryUserResponseBean from_user;
        private GiftBean gift;
        private String moment;
        private int qty;
        private QueryUserResponseBean to_user;
        private int type;

        public int getAmount() {
            return amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public QueryUserResponseBean getFrom_user() {
            return from_user;
        }

        public GiftBean getGift() {
            return gift;
        }

        public String getMoment() {
            return moment;
        }

        public int getQty() {
            return qty;
        }

        public QueryUserResponseBean getTo_user() {
            return to_user;
        }

        public int getType() {
            return type;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setFrom_user(QueryUserResponseBean from_user) {
            this.from_user = from_user;
        }

        public void setGift(GiftBean gift) {
            this.gift = gift;
        }

        public void setMoment(String moment) {
            this.moment = moment;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setTo_user(QueryUserResponseBean to_user) {
            this.to_user = to_user;
        }

        public void setType(int type) {
            this.type = type;
        }

    }

}
