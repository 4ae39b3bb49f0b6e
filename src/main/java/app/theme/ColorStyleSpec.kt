package app.theme

import androidx.compose.ui.graphics.Color

/**
 * One color theme: a preset, named by its string resource, or a custom theme the user made, named
 * by name. Java code reads the plain fields directly and the colors through their getters. isSolid
 * is set when the accent follows the background, so the secondary and accent colors are the same.
 */
data class ColorStyleSpec(
    @JvmField val id: String,
    @JvmField val nameResId: Int?,
    @JvmField val name: String?,
    val primaryColor: Color,
    val secondaryColor: Color,
    val accentColor: Color,
    @JvmField val isCustom: Boolean,
    @JvmField val isSolid: Boolean,
)
