/*
 * Holds one saved custom theme's fields as plain strings and a flag.
 */
package app.providers

data class StoredCustomTheme(
    val id: String,
    val name: String,
    val primaryHex: String,
    val secondaryHex: String,
    val isSolid: Boolean
)
