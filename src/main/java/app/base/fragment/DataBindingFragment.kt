/*
 * Abstract fragment base that pins BaseFragment's type parameter to a data-binding class.
 */
package app.base.fragment

import androidx.databinding.ViewDataBinding

import com.basic.BaseFragment

abstract class DataBindingFragment<Binding : ViewDataBinding> : BaseFragment<Binding>()
