/*
 * Marks a VIP payment option row as a payment callback, adding no members.
 */
package app.user.vip

import app.payment.PayCallback

interface VipPaymentOptionItem : PayCallback {

}
