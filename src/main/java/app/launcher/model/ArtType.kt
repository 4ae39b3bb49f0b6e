package app.launcher.model

/**
 * The art kind that older art items stored in place of an image type.
 */
enum class ArtType {
    MARQUEE,
    FANART,
}
