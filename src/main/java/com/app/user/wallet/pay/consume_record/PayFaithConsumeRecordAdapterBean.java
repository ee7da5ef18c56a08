/*
 * Holds one spending-record row as three display strings, each set separately. The getters return
 * them as stored, and each is null until its setter runs.
 */
package com.app.user.wallet.pay.consume_record;

/** A row of the spending-record list: title, amount and time, already formatted. */
public class PayFaithConsumeRecordAdapterBean {
    private String title;
    private String amount;
    private String datetime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
