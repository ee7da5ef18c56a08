package handle

/**
 * What IMModuleService.getUnreadMessageCount hands back: the live unread count it reports, which
 * the owner refreshes and releases.
 */
interface IMModuleHandle {
    fun refresh()

    fun onDestroy()
}
