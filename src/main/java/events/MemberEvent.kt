package events

/** What MemberManager.consume hands its listeners: changes of the user's membership. */
sealed class MemberEvent

/** Membership began or ended; isMember is the new state. */
class VipStatusChanged(val isMember: Boolean) : MemberEvent()
