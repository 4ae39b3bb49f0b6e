/*
 * An alignment choice that JSON stores under the lower-case names start, center and end.
 */
package app.theme5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Alignment along a line. */
@Serializable
enum class Alignment2 {
    @SerialName("start") Start,
    @SerialName("center") Center,
    @SerialName("end") End,
}
