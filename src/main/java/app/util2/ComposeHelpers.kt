package app.util2

/** Outlined steps of hand-written equals, hashCode and toString code. */
object ComposeHelpers {
    /** One step of a hash: adds [value]'s hash to [hash] and multiplies by [factor]. */
    @JvmStatic
    fun mixBooleanHash(hash: Int, factor: Int, value: Boolean): Int = (hash + value.hashCode()) * factor

    /** Starts a toString builder with [prefix], [first], [middle], [second] and [suffix] in turn. */
    @JvmStatic
    fun startBuilder(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
}
