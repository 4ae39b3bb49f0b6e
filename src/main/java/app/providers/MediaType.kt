package app.providers

/**
 * What the wallpaper currently shows: nothing (the default), a picked image, GIF or video, a
 * transparent window, the ES-DE media of the focused system or game, or the launcher's own setting.
 */
enum class MediaType {
    NONE,
    IMAGE,
    GIF,
    VIDEO,
    TRANSPARENT,
    ESDE,
    LAUNCHER,
}
