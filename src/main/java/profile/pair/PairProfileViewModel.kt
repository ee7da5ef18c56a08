/*
 * Holds LiveData for two paired profiles, sender and receiver, and fills it in one call from
 * profile beans: avatar URLs, nicknames (an empty string when null) and background drawable ids
 * chosen by the sender's gender. setValue is LiveData's main-thread setter, so bindProfiles must
 * run on the main thread.
 */
package profile.pair

import androidx.lifecycle.MutableLiveData
import com.app.business.user.QueryUserResponseBean
import com.basic.BaseViewModel
import com.blind.date.pan.xin.R

class PairProfileViewModel : BaseViewModel() {

    val sendAvatar = MutableLiveData<String>()
    val receiveAvatar = MutableLiveData<String>()
    val sendBackground = MutableLiveData<Int>()
    val receiveBackground = MutableLiveData<Int>()
    val sendNick = MutableLiveData<String>()
    val receiveNick = MutableLiveData<String>()
    fun bindProfiles(send: QueryUserResponseBean.Profile, receive: QueryUserResponseBean.Profile) {
        sendAvatar.setValue(send.avatar.url)
        receiveAvatar.setValue(receive.avatar.url)
        sendNick.setValue(send.nick ?: "")
        receiveNick.setValue(receive.nick ?: "")

        // The two drawables are always swapped between the sides, so both never share one; the
        // receiver's own gender is not checked.
        if (send.isMale) {
            sendBackground.setValue(R.drawable.circle_99c2fe)
            receiveBackground.setValue(R.drawable.circle_fe99b7)
        } else {
            sendBackground.setValue(R.drawable.circle_fe99b7)
            receiveBackground.setValue(R.drawable.circle_99c2fe)
        }
    }
}
