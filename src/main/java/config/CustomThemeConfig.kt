/*
 * Plugin-serialized theme record; no property has a default, so every key is required.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class CustomThemeConfig(
    val id: String,
    val name: String,
    val primaryHex: String,
    val secondaryHex: String,
    val isSolid: Boolean,
)
