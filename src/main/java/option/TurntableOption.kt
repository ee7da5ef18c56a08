package option

/**
 * The bit of the user's option flags (users/option/my) that hides the turntable's win broadcasts;
 * a set bit turns the turntable's notices off.
 */
object TurntableOption {
    fun optionBit(): Int = 0
}
