package app.theme5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Axis along which a theme element lays out. */
@Serializable
enum class Orientation {
    @SerialName("horizontal") Horizontal,
    @SerialName("vertical") Vertical,
}
