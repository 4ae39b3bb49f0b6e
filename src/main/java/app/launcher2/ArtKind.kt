package app.launcher2

import kotlinx.serialization.Serializable

/**
 * A kind of game art; covers, marquees (logos), fanart and screenshots have a media folder of
 * their own, named by [directoryName] as in ES-DE's downloaded_media.
 */
@Serializable
enum class ArtKind(@JvmField val directoryName: String) {
    Cover("covers"),
    Marquee("marquees"),
    Fanart("fanart"),
    Screenshot("screenshots"),
    Titlescreen("titlescreens"),
    Miximage("miximages"),
    PhysicalMedia("physicalmedia"),
    Video("videos"),
}
