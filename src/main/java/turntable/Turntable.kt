package turntable

/** The two turntables: the lucky turntable and the black-gold exchange shop. */
enum class Turntable {
    NORMAL, BLACK_GOLD
}
