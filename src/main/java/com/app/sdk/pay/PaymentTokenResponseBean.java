/*
 * Response model for a payment-token request, extending the shared base response with a Payment
 * holding only an id and a pay_token typed as Object, so callers must cast the token themselves.
 */
package com.app.sdk.pay;

import com.app.business.BaseResponseBean;

import app.base2.BaseMarker;

public class PaymentTokenResponseBean extends BaseResponseBean {

  private Payment payment;
  private Object pay_token;

  public Object getPay_token() {
    return pay_token;
  }

  public void setPay_token(Object pay_token) {
    this.pay_token = pay_token;
  }

  public Payment getPayment() {
    return payment;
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
     * Returns this so the id can be set inside a chained expression.
     */
    public Payment set_id(String _id) {
      this._id = _id;
      return this;
    }
  }
}
