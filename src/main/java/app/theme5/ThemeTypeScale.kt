/*
 * Named text roles from display through captionStrong, each an optional style defaulting to null,
 * so an empty scale is valid.
 */
package app.theme5

import kotlinx.serialization.Serializable

@Serializable
data class ThemeTypeScale(
    val display: ThemeTextStyle? = null,
    val title: ThemeTextStyle? = null,
    val heading: ThemeTextStyle? = null,
    val body: ThemeTextStyle? = null,
    val label: ThemeTextStyle? = null,
    val labelStrong: ThemeTextStyle? = null,
    val caption: ThemeTextStyle? = null,
    val captionStrong: ThemeTextStyle? = null
) {
    companion object {
    }
}
