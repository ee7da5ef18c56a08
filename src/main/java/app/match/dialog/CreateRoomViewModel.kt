/*
 * A BaseViewModel subclass that adds no state or behavior.
 */
package app.match.dialog

import com.basic.BaseViewModel

class CreateRoomViewModel : BaseViewModel()
