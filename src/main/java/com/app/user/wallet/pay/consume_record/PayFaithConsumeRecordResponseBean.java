package com.app.user.wallet.pay.consume_record;

import java.util.List;

/**
 * One page of the spending records (GET expenses/my): the records under "array", each with its
 * description, the coins spent and the ISO time it was made.
 */
public class PayFaithConsumeRecordResponseBean {
    private List<PayFaithConsumeRecordResponseBean> array;
    private String desc;
    private long coin;
    private String created_at;

    public List<PayFaithConsumeRecordResponseBean> getArray() {
        return array;
    }

    public String getDesc() {
        return desc;
    }

    public long getCoin() {
        return coin;
    }

    public String getCreated_at() {
        return created_at;
    }
}
