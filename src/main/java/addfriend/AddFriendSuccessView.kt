/*
 * A stateless builder: the single lazily created instance makes a new styled TextView on each call
 * to build.
 */
package addfriend

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.app.room.AddFriendSuccessBean

/**
 * 三人房里男女嘉宾互加好友成功时在画面中间飘过的提示
 */
class AddFriendSuccessView private constructor() {

    /**
     * A null nickname becomes an empty string, so a null male name and "Amy" give " ❤ Amy" on the
     * first line. The padding values are pixels.
     */
    fun build(context: Context, bean: AddFriendSuccessBean): View {
        return TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#CCFF6685"))
            setPadding(24, 16, 24, 16)
            text = "${bean.maleNickName ?: ""} ❤ ${bean.femaleNickName ?: ""}\n成为好友啦"
        }
    }

    companion object {
        val instance: AddFriendSuccessView by lazy { AddFriendSuccessView() }
    }
}
