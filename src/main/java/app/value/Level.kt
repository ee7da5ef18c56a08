/*
 * Level wraps an Int and names the values 0 through 14. normalize turns any raw Int back into one
 * of those constants. The companion's accessor functions expose the default's raw value, 7, as a
 * plain Int.
 */
package app.value

@JvmInline
value class Level(val value: Int) {
    companion object {
        val level0 = Level(0)

        val level1 = Level(1)

        val level2 = Level(2)

        val level3 = Level(3)

        val level4 = Level(4)

        val level5 = Level(5)

        val level6 = Level(6)

        val level7 = Level(7)

        val level8 = Level(8)

        val level9 = Level(9)

        val level10 = Level(10)

        val level11 = Level(11)

        val level12 = Level(12)

        val level13 = Level(13)

        val level14 = Level(14)

        /** The source the community pages' VIP dialogs send: the default one. */
        fun community(): Int = DEFAULT.value

        /**
         * Returns the raw Int 7 rather than a Level, so comparing it with Level constants needs
         * wrapping or normalize first.
         */
        fun vipList(): Int = DEFAULT.value

        fun defaultLevel(): Int = DEFAULT.value

        /** Unlisted values fall back to it (normalize). */
        val DEFAULT = level7

        // Maps a raw value to its constant; unknown values fall back to level7.
        fun normalize(value: Int): Level =
            when {
                // level7 has no branch of its own: normalize(7) reaches else and returns level7,
                // as do normalize(15) and normalize(-1).
                value == level0.value -> level0
                value == level1.value -> level1
                value == level2.value -> level2
                value == level3.value -> level3
                value == level4.value -> level4
                value == level5.value -> level5
                value == level6.value -> level6
                value == level8.value -> level8
                value == level9.value -> level9
                value == level10.value -> level10
                value == level11.value -> level11
                value == level12.value -> level12
                value == level13.value -> level13
                value == level14.value -> level14
                else -> level7
            }
    }

    /**
     * Prints the raw value under the name Source, so level3 gives Source(value=3).
     */
    override fun toString(): String =
        "Source(value=$value)"
}
