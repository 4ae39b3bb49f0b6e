/*
 * Holds appearance choices for kotlinx serialization; every field is nullable and defaults to
 * null.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class AppearanceConfig(
    var themeId: String? = null,
    var customThemes: List<String>? = null,
    var oledMode: Boolean? = null,
    var keyboardOledExempt: Boolean? = null,
    var iconShape: String? = null,
    var tabAnimation: Boolean? = null
)
