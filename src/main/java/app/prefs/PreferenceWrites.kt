package app.prefs

import android.content.SharedPreferences

// Single-value writes to SharedPreferences; each one is applied in the background.

/** Drops [key], so a later read finds it absent. */
fun SharedPreferences.removeKey(key: String) = edit().remove(key).apply()

/** Stores [value] under [key]. */
fun SharedPreferences.saveString(key: String, value: String) = edit().putString(key, value).apply()

/** Stores [value] under [key]. */
fun SharedPreferences.saveBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()
