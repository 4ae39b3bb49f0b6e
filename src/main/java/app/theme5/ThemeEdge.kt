/*
 * Each edge is read and written under its lowercase serial name, such as "top" or "end".
 */
package app.theme5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Edge of a theme element. */
@Serializable
enum class ThemeEdge {
    @SerialName("top") Top,
    @SerialName("bottom") Bottom,
    @SerialName("start") Start,
    @SerialName("end") End,
}
