/*
 * Declares an empty subclass of BaseViewModel that adds no members of its own.
 */
package app.friendlist

import com.basic.BaseViewModel

class FriendListViewModel : BaseViewModel() {
}
