/*
 * Serializable pairing of an optional theme id and JarnThemeEsdeSourceConfig, both null by
 * default.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class JarnThemeConfig(
    var id: String? = null,
    var esde: JarnThemeEsdeSourceConfig? = null
)
