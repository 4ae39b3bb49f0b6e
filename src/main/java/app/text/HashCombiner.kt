package app.text

/**
 * Joins three strings in order, as the generated toString code does.
 */
fun concat(prefix: String, value: String?, suffix: String): String = prefix + value + suffix

/** Same as [concat]. */
fun concatThree(prefix: String, value: String?, suffix: String): String = prefix + value + suffix
