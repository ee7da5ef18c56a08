package app.base.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseMvpPresenter
import com.basic.BaseViewModel

/**
 * A fragment with a presenter (a ViewModel) that the subclass creates in [createViewModel]. A
 * BaseMvpPresenter gets this fragment as its view; [onViewCreated] runs once the view exists.
 */
abstract class BaseFragment2<Binding : ViewDataBinding, VM : BaseViewModel> : DataBindingFragment<Binding>() {
    lateinit var presenter: VM

    abstract fun createViewModel(): VM

    open fun onViewCreated() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = createViewModel()
        (presenter as? BaseMvpPresenter<Any, *>)?.attach(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }

    override fun onDestroy() {
        (presenter as? BaseMvpPresenter<*, *>)?.onDestroy()
        super.onDestroy()
    }
}
