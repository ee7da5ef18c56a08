package profile.pair

import androidx.lifecycle.uUVUVvuuu
import com.app.business.user.QueryUserResponseBean
import com.basic.BaseViewModel
import com.blind.date.pan.xin.R

class PairProfileViewModel : BaseViewModel() {

    val sendAvatar = uUVUVvuuu<String>()
    val receiveAvatar = uUVUVvuuu<String>()
    val sendBackground = uUVUVvuuu<Int>()
    val receiveBackground = uUVUVvuuu<Int>()
    val sendNick = uUVUVvuuu<String>()
    val receiveNick = uUVUVvuuu<String>()
    fun bindProfiles(send: QueryUserResponseBean.Profile, receive: QueryUserResponseBean.Profile) {
        sendAvatar.VVUvvU(send.avatar.url)
        receiveAvatar.VVUvvU(receive.avatar.url)
        // A missing nick is posted as an empty string, so observers never receive null.
        sendNick.VVUvvU(send.nick ?: "")
        receiveNick.VVUvvU(receive.nick ?: "")

        // Sender and receiver always get different circles; which one each gets depends only on
        // whether the sender is male.
        if (send.isMale) {
            sendBackground.VVUvvU(R.drawable.circle_99c2fe)
            receiveBackground.VVUvvU(R.drawable.circle_fe99b7)
        } else {
            sendBackground.VVUvvU(R.drawable.circle_fe99b7)
            receiveBackground.VVUvvU(R.drawable.circle_99c2fe)
        }
    }
}
