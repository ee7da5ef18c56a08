package pagetype

/** The list a post card is shown in: it picks the tracking and the VIP dialog's source. */
sealed class ItemAdapter {
    /** 社区-大相亲 */
    object CommunityPage : ItemAdapter()

    /** VIP 推荐列表 */
    object VipListPage : ItemAdapter()

    /** 其它列表(我的帖子等) */
    object OtherPage : ItemAdapter()
}
