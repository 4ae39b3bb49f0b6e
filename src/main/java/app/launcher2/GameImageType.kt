package app.launcher2

import kotlinx.serialization.Serializable

/**
 * Which game image is shown; stored by constant name.
 */
@Serializable
enum class GameImageType {
    None,
    All,
    Screenshots,
    Fanart,
    Titlescreens,
    Covers,
    PhysicalMedia,
    Marquee,
    MixImages,
    Description;

    companion object {
        /** The types that are art images, in declaration order. */
        fun artTypes(): ArrayList<GameImageType> =
            entries.filterTo(ArrayList()) { it != None && it != All && it != Description }
    }
}
