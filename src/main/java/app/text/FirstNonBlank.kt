package app.text

/** The first of [values] that has a non-blank character, or null when none has. */
fun firstNonBlank(vararg values: String?): String? = values.firstOrNull { !it.isNullOrBlank() }
