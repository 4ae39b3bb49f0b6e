/*
 * Serializable theme source folder with optional variant, colour scheme and aspect ratio, each
 * null by default.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class JarnThemeEsdeSourceConfig(
    var sourceFolder: String = "",
    var variant: String? = null,
    var colorScheme: String? = null,
    var aspectRatio: String? = null,
)
