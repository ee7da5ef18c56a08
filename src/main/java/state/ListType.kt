package state

/**
 * The two-person room's lists a ModelListUpdate fills: the online ranking and the quick replies.
 */
object ListType {
    const val guest = 1
    const val gift = 2
}
