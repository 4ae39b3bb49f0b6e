/*
 * Pairs the selected theme id, null when unset, with saved custom themes.
 */
package app.providers

data class StoredThemes(
    val selectedId: String?,
    val custom: List<StoredCustomTheme>
)
