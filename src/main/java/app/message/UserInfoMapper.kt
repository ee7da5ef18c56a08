/*
 * Turns either a server user record or a locally stored one into a RongIM UserInfo made of id,
 * display name and avatar Uri. Both paths compute the name with CommonUtils.applyMatchmakerAccount
 * from nick, account type and gender, so the two sources yield matching names.
 */
package app.message

import app.qrcode.UserInfoUtils
import app.util.AvatarUtils
import app.util.CommonUtils
import com.app.business.user.QueryUserResponseBean
import com.mitezo.blind.date.database.bean.AppUserInfoDbBean
import io.rong.imlib.model.UserInfo

/**
 * 用户信息映射：QueryUserResponseBean / AppUserInfoDbBean -> RongIM UserInfo。
 */
object UserInfoMapper {

    /**
     * 接口返回的用户信息转为RongIM的用户信息
     */
    fun fromQueryResponse(response: QueryUserResponseBean): UserInfo {
        return UserInfo(
            response._id,
            CommonUtils.applyMatchmakerAccount(
                response.profile.nick,
                response.type,
                response.profile.gender
            ),
            AvatarUtils.toAvatarUri(UserInfoUtils.getAvatarUrl(response))
        )
    }

    /**
     * 数据库存储的用户信息转为RongIM的用户信息
     */
    fun fromDbBean(dbBean: AppUserInfoDbBean): UserInfo {
        // The stored avatar string goes straight to the Uri conversion, whereas the server path
        // first extracts it with UserInfoUtils.getAvatarUrl.
        return UserInfo(
            dbBean.userId,
            CommonUtils.applyMatchmakerAccount(
                dbBean.userNick,
                dbBean.accountType,
                dbBean.userGender
            ),
            AvatarUtils.toAvatarUri(dbBean.userAvatar)
        )
    }
}
