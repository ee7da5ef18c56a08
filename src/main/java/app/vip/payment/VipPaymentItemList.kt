/*
 * Declares a payment list contract that adds nothing beyond PayCallback.
 */
package app.vip.payment

import app.payment.PayCallback

interface VipPaymentItemList : PayCallback
