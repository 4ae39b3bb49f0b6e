package app.theme5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which date of a game a date element shows. */
@Serializable
enum class DateField {
    @SerialName("releaseDate") ReleaseDate,
    @SerialName("lastPlayed") LastPlayed,
}
