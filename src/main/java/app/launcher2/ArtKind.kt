package app.launcher2

import kotlinx.serialization.Serializable

/**
 * A kind of game art; covers, marquees (logos), fanart and screenshots have a media folder of
 * their own.
 */
@Serializable
enum class ArtKind {
    Cover,
    Marquee,
    Fanart,
    Screenshot,
    Titlescreen,
    Miximage,
    PhysicalMedia,
    Video,
}
