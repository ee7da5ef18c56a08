/*
 * Sits between PaymentPresenter and the screen: attachView registers this model as the presenter's
 * PaymentView, and each presenter callback is forwarded to the RecentVisitorsView held here. The
 * view is null until attachView, and every callback skips a null view, so results arriving before
 * attaching or after onDestroy are dropped.
 */
package visitor

import app.identity.PaymentPresenter
import app.payment.PaymentView
import com.app.user.beans.PaymentsResponseBean
import com.app.user.member.ui.member.center.RecentVisitorResponseBean
import com.basic.BaseViewModel

/**
 * The recent-visitors screen's model: loads who visited me (GET users/:id/visitors) through
 * PaymentPresenter and hands the answers to the attached RecentVisitorsView.
 */
class RecentVisitorsViewModel : BaseViewModel(), PaymentView {

    /**
     * Typed to PaymentView so this model can attach itself as the presenter's view.
     */
    private val presenter = PaymentPresenter<PaymentView>()

    private var view: RecentVisitorsView? = null

    fun attachView(view: RecentVisitorsView) {
        this.view = view
        presenter.attachView(this)
    }

    fun loadVisitors(userId: String, page: Int, pageSize: Int) {
        presenter.loadVisitors(userId, page, pageSize)
    }

    override fun onPaymentsLoaded(data: PaymentsResponseBean) {
        view?.onPaymentsLoaded(data)
    }

    /**
     * A payments failure reaches the screen as a warning, while a visitors failure arrives as an
     * error.
     */
    override fun onPaymentsFailed(code: Int, message: String) {
        view?.onWarning(code, message)
    }

    override fun onVisitorsLoaded(data: RecentVisitorResponseBean) {
        view?.onVisitorsLoaded(data)
    }

    override fun onVisitorsFailed(code: Int, message: String) {
        view?.onError(code, message)
    }

    /**
     * Clearing view as well means any callback that still arrives finds null and does nothing.
     */
    override fun onDestroy() {
        presenter.dispose()
        presenter.detachView(this)
        view = null
        super.onDestroy()
    }
}
