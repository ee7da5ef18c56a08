package viewmodel

import com.basic.BaseViewModel

/**
 * View model of the teen-mode phone page (AdolescentPhoneCodeActivity): the page's own actions
 * live in the activity; the title bar's back goes through the base model's click.
 */
class PhoneCodeViewModel : BaseViewModel()
