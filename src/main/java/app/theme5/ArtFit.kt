package app.theme5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How art is fitted into its box. */
@Serializable
enum class ArtFit {
    @SerialName("fit") Fit,
    @SerialName("crop") Crop,
    @SerialName("fill") Fill,
}
