package events

/** What the member manager tells its listeners (MemberManager.consume). */
sealed class MemberEvent

/** The current user's VIP status changed; [isVip] is the new one. */
data class VipStatusChanged(val isVip: Boolean) : MemberEvent()
