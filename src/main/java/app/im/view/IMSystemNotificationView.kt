/*
 * Callbacks a presenter uses to hand the system-notification screen its results: recent visitors,
 * payment data, and two kinds of failure, each failure with a type code and a message.
 */
package app.im.view

import app.base.MvpView
import com.app.user.beans.PaymentsResponseBean
import com.app.user.member.ui.member.center.RecentVisitorResponseBean

/**
 * What the system-notification screen hears from its presenter.
 */
interface IMSystemNotificationView : MvpView {
    /**
     * This one is for failures other than payment, which has its own callback.
     */
    fun onError(msgType: Int, msg: String)

    fun onRecentVisitors(bean: RecentVisitorResponseBean)

    fun onPaymentSuccess(response: PaymentsResponseBean)

    fun onPaymentError(msgType: Int, msg: String)
}
