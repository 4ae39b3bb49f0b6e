package app.launcher2

/**
 * Which screen of a two-screen device a content tree stands on; the screen slot host provides it to
 * its children (`LocalVolumeState`), and the front end's grids pick their layout by it.
 */
enum class SwapStateHolder {
    TOP,
    BOTTOM,
}
