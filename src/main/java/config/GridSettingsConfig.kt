/*
 * Keeps launcher grid, snapping and shade appearance settings as one mutable serializable record,
 * with a default for every property.
 */
package config
import kotlinx.serialization.Serializable

@Serializable
public data class GridSettingsConfig(
    public var columnCount: Int = 4,
    public var rowCount: Int = 6,
    public var unlimitedMode: Boolean = true,
    public var notificationShadeEnabled: Boolean = false,
    public var tabTransitionAnimationName: String = "",
    public var iconSnapEnabled: Boolean = true,
    public var snapMode: String = "ICON",
    public var bottomFlingAppDrawerEnabled: Boolean = true,
    public var shadeBackgroundColorArgb: Long = 0xFF111111L,
    public var shadeCornerRadiusDp: Int = 20,
    public var shadeBackgroundAlpha: Float = 1.0f,
    public var shadeAccentColorArgb: Long = 0x0L
)
