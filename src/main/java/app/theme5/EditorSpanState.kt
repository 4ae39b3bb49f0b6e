package app.theme5

import kotlinx.serialization.Serializable

/**
 * The descriptive part of a theme: its name, whether it ships with the app (built-in themes are not
 * editable), whether its own colors are ignored for the app's defaults, and whether it follows the
 * current look's colors.
 */
@Serializable
data class EditorSpanState(
    val name: String = "",
    val builtIn: Boolean = false,
    val useDefaultColors: Boolean = false,
    val followLook: Boolean = false,
)
