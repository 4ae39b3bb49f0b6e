/*
 * The ten color roles a theme can name. Each is read and written in JSON by its short camel-case
 * serial name, so bg decodes to Bg and textHigh to TextHigh.
 */
package app.theme5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Role of a theme color. */
@Serializable
enum class EditorColorRole {
    @SerialName("bg") Bg,
    @SerialName("surface") Surface,
    @SerialName("raised") Raised,
    @SerialName("line") Line,
    @SerialName("textHigh") TextHigh,
    @SerialName("textMid") TextMid,
    @SerialName("textLow") TextLow,
    @SerialName("accent") Accent,
    @SerialName("danger") Danger,
    @SerialName("success") Success,
}
