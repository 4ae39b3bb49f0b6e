package app.prefs

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from stored data decode to these values.
 */
@Serializable
data class SystemCustomization(
    // Card background image URI.
    var backgroundUri: String? = null,
    // Whether to show the system name. Default: false.
    var showName: Boolean = false,
    // Optional solid background color (ARGB).
    var solidColorArgb: Long? = null,
    // Optional background image URI for the focused state.
    var focusBackgroundUri: String? = null,
)
