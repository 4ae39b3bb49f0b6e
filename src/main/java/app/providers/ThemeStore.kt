package app.providers

import android.content.Context

object ThemeStore {

    fun loadStoredThemes(context: Context): StoredThemes {
        val prefs = context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
        val selectedId = prefs.getString("selected_theme", null)
        // A missing key or an empty string yields no custom themes.
        val themesString = prefs.getString("custom_themes", "") ?: ""

        // Themes are separated by "|||", their fields by ":::"
        val customThemes = if (themesString.isEmpty()) {
            emptyList()
        } else {
            // "a:::Blue:::#00F:::#0F0:::true" gives one solid theme; entries under five fields are
            // dropped, extras ignored.
            themesString.split("|||").mapNotNull { themeStr ->
                val parts = themeStr.split(":::")
                if (parts.size >= 5) {
                    // toBoolean is true only for "true", ignoring case.
                    StoredCustomTheme(
                        id = parts[0],
                        name = parts[1],
                        primaryHex = parts[2],
                        secondaryHex = parts[3],
                        isSolid = parts[4].toBoolean()
                    )
                } else {
                    null
                }
            }
        }

        return StoredThemes(selectedId = selectedId, custom = customThemes)
    }

    /**
     * Pairs with [loadStoredThemes] when the launcher's content leaves composition. Each load reads
     * the preferences afresh and keeps nothing, so there is nothing to free.
     */
    fun release() {
    }
}
