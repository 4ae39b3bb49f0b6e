package app.prefs

/** How a background video is scaled; stored by constant name, FillScreen by default. */
enum class VideoScaleMode {
    FillScreen,
}
