package app.theme5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which field of a system a text element shows. */
@Serializable
enum class LazyRegistryThree {
    @SerialName("title") Title,
    @SerialName("gameCount") GameCount,
    @SerialName("gameCountNumber") GameCountNumber,
    @SerialName("favoriteCount") FavoriteCount,
    @SerialName("playtime") Playtime,
}
