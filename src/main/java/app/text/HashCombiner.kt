package app.text

/**
 * Joins three strings in order, as the generated toString code does.
 */
fun concat(prefix: String, value: String?, suffix: String): String = prefix + value + suffix

/** Same as [concat]. */
fun concatThree(prefix: String, value: String?, suffix: String): String = prefix + value + suffix

/** Folds a long into a running hash as the generated hashCode does: (hash + its hash) * factor. */
fun combine(value: Long, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

/** Same as [combine]. */
fun combineLongHash(value: Long, hash: Int, factor: Int): Int = combine(value, hash, factor)

/** Same as [combine]. */
fun hashLong(value: Long, hash: Int, factor: Int): Int = combine(value, hash, factor)

/** Ends a generated toString: appends the last value and the closing character and gives the text. */
fun appendClosing(builder: StringBuilder, value: Boolean, end: Char): String = builder.append(value).append(end).toString()

/** Writes one int preference; the write is applied in the background. */
fun putInt(preferences: android.content.SharedPreferences, key: String, value: Int) = preferences.edit().putInt(key, value).apply()

/** Writes one string preference; the write is applied in the background. */
fun putString(preferences: android.content.SharedPreferences, key: String, value: String?) = preferences.edit().putString(key, value).apply()

/** Drops one preference; the write is applied in the background. */
fun remove(preferences: android.content.SharedPreferences, key: String) = preferences.edit().remove(key).apply()

/** Same as [remove]. */
fun removeKey(preferences: android.content.SharedPreferences, key: String) = remove(preferences, key)
