package app.theme5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which field of a game a text element shows. */
@Serializable
enum class GameMode {
    @SerialName("title") Title,
    @SerialName("system") System,
    @SerialName("description") Description,
    @SerialName("developer") Developer,
    @SerialName("publisher") Publisher,
    @SerialName("genre") Genre,
    @SerialName("players") Players,
    @SerialName("playCount") PlayCount,
    @SerialName("playtime") Playtime,
}
