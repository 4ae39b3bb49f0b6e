package app.strings

/**
 * Joins three strings in order, as the generated toString and file-name code does.
 */
fun concat(prefix: String, value: String?, suffix: String): String = prefix + value + suffix
