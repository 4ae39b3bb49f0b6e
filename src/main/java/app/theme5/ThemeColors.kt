/*
 * Serializable set of named theme colour slots, where line and focus may be null and every other
 * slot is required.
 */
package app.theme5

import kotlinx.serialization.Serializable

@Serializable
data class ThemeColors(
    var bg: ThemeColor, var surface: ThemeColor, var raised: ThemeColor,
    var textHigh: ThemeColor, var textMid: ThemeColor, var textLow: ThemeColor,
    var accent: ThemeColor, var danger: ThemeColor, var success: ThemeColor,
    var line: ThemeColor?, var focus: ThemeColor?,
)
