/*
 * Holds a room role code as an Int value class. The companion derives a user's role from the
 * profile and three seat user ids, and instances classify and label the code. resolveRole returns
 * a raw Int for callers to wrap, while roleForGender returns a wrapped RoomRole or null.
 */
package app.room.attribute

import com.app.business.user.QueryUserResponseBean

/**
 * RoomRole - 房间角色定义
 *
 * 使用 Kotlin inline class 模式
 */
@JvmInline
value class RoomRole(val value: Int) {

    companion object {
        private val NONE: Int = 0
        private val FEMALE: Int = 1
        private val SPECIAL_A: Int = 2
        private val SPECIAL_B: Int = 3

        private val MALE_GUEST: Int = 4  // 男嘉宾
        private val FEMALE_GUEST: Int = 5 // 女嘉宾
        private val UNKNOWN: Int = -1     // 未知

        // 常量工厂（内联类中直接使用原始值）
        fun noneRole(): Int = NONE
        fun unknownRole(): Int = UNKNOWN
        fun femaleRole(): Int = FEMALE
        fun specialARole(): Int = SPECIAL_A
        fun specialBRole(): Int = SPECIAL_B
        fun maleGuestRole(): Int = MALE_GUEST
        fun femaleGuestRole(): Int = FEMALE_GUEST

        /** 按资料中的性别给出特殊角色，性别未知时返回 null */
        fun roleForGender(user: QueryUserResponseBean?): RoomRole? {
            // A null user, profile or isMale gives null. Male gives SPECIAL_A (2) and otherwise
            // SPECIAL_B (3).
            val male = user?.profile?.isMale ?: return null
            return if (male) RoomRole(specialARole()) else RoomRole(specialBRole())
        }

        /**
         * The checks run in order, so an id matching both the medium and the male guest id
         * resolves to the medium role.
         */
        fun resolveRole(self: QueryUserResponseBean?,
                        mediumUserId: String?,
                        maleUserId: String?,
                        femaleUserId: String?
        ): Int {
            // Gender 1 is male and 2 female, as in the user's profile; any other or missing gender
            // leaves both false.
            val isMale = self?.profile?.gender == 1
            val isFemale = self?.profile?.gender == 2

            // 自身ID信息缺失时，直接返回未知角色
            if (self?._id == null) {
                return unknownRole()
            }

            // 按优先级进行角色判定
            return when {
                // A female medium user gets SPECIAL_A (2), and a male or unknown-gender one gets
                // SPECIAL_B (3), which is the reverse of roleForGender's mapping.
                self._id.equals(mediumUserId) ->
                    if (isFemale) specialARole() else specialBRole()

                // 优先判断男/女嘉宾，再判断普通用户
                self._id.equals(maleUserId) -> maleGuestRole()
                self._id.equals(femaleUserId) -> femaleGuestRole()

                // 兜底逻辑：既非中介也非上麦嘉宾的普通用户
                isMale -> unknownRole()
                // Non-matching users: male gives UNKNOWN (-1), female gives FEMALE (1), unknown
                // gender gives NONE (0).
                isFemale -> femaleRole()
                else -> noneRole()
            }
        }
    }

    // 判断（UNKNOWN 也视为普通角色）
    fun isPlainRole() = value == NONE || value == FEMALE || value == UNKNOWN

    /**
     * The guest codes 4 and 5 count as neither plain nor special.
     */
    fun isSpecialRole() = value == SPECIAL_A || value == SPECIAL_B

    fun isMaleGuest() = value == MALE_GUEST
    fun isFemaleGuest() = value == FEMALE_GUEST

    /**
     * NONE (0), UNKNOWN (-1) and any unlisted code all fall through to the male label.
     */
    fun describeGender(): String = when {
        value == FEMALE -> "女"
        value == SPECIAL_A || value == SPECIAL_B -> ""
        value == MALE_GUEST -> "男嘉宾"
        value == FEMALE_GUEST -> "女嘉宾"
        else -> "男"
    }
}
