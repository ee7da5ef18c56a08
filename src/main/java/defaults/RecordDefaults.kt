package defaults

/** Starting values of the on-mic record screen. */
object RecordDefaults {
    /** The rating a record's evaluation starts at: 中评 (codes 2 好评, 1 中评, 0 差评). */
    const val RATING = 1
}
