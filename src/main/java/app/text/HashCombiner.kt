package app.text

/**
 * Joins three strings in order, as the generated toString code does.
 */
fun concat(prefix: String, value: String?, suffix: String): String = prefix + value + suffix

/** Same as [concat]. */
fun concatThree(prefix: String, value: String?, suffix: String): String = prefix + value + suffix

/** Folds a long into a running hash as the generated hashCode does: (hash + its hash) * factor. */
fun combine(value: Long, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
