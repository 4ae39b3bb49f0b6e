package app.util2

/** Outlined steps of hand-written equals, hashCode and toString code. */
object ComposeHelpers {
    /** One step of a hash: adds [value]'s hash to [hash] and multiplies by [factor]. */
    @JvmStatic
    fun mixBooleanHash(hash: Int, factor: Int, value: Boolean): Int = app.nodes.combineBooleanHash(hash, factor, value)

    /** Starts a toString builder with [prefix], [first], [middle], [second] and [suffix] in turn. */
    @JvmStatic
    fun startBuilder(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder =
        app.nodes.newBuilderWithInts(prefix, first, middle, second, suffix)
}
