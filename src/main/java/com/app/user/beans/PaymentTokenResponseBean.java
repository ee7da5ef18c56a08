/*
 * Holds a payment token response: an untyped token value plus a nested Payment record that carries
 * only an id.
 */
package com.app.user.beans;

import com.app.business.BaseResponseBean;

import app.base2.BaseMarker;

public class PaymentTokenResponseBean extends BaseResponseBean {

    private Object pay_token;
    private Payment payment;

    public Object getPay_token() {
        return pay_token;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPay_token(Object pay_token) {
        this.pay_token = pay_token;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public static class Payment implements BaseMarker {

        private String _id;

        public String get_id() {
            return _id;
        }

        /**
         * Returns this so calls can be chained, unlike the outer class's setters, which return
         * void.
         */
        public Payment set_id(String _id) {
            this._id = _id;
            return this;
        }

    }

}
