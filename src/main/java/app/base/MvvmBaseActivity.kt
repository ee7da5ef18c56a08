package app.base

import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.base.fragment.BaseActivity
import com.basic.BaseViewModel

/**
 * A screen with a presenter (a ViewModel) that the subclass creates in [createViewModel]. A
 * BaseMvpPresenter gets this screen as its view and is told when the screen is destroyed.
 */
abstract class MvvmBaseActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity<V>() {
    lateinit var presenter: VM
    lateinit var context: Context

    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        context = this
        presenter = createViewModel()
        (presenter as? BaseMvpPresenter<Any, *>)?.attach(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        (presenter as? BaseMvpPresenter<*, *>)?.onDestroy()
        super.onDestroy()
    }
}
