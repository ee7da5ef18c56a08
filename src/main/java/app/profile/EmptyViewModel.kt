/*
 * A BaseViewModel subclass adding no state or behaviour of its own.
 */
package app.profile

import com.basic.BaseViewModel

class EmptyViewModel : BaseViewModel()
