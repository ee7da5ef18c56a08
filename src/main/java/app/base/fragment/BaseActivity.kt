package app.base.fragment

import androidx.databinding.ViewDataBinding
import app.base2.BaseDataBindingActivity

/**
 * Adds no members; screens extend it with their binding type.
 */
abstract class BaseActivity<Binding : ViewDataBinding> : BaseDataBindingActivity<Binding>()
