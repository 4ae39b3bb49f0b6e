package app.theme5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which art of a system an art element shows. */
@Serializable
enum class ArtKind {
    @SerialName("art") Art,
    @SerialName("logo") Logo,
    @SerialName("background") Background,
}
