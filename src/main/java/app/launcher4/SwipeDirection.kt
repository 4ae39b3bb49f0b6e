package app.launcher4

/** The side of the screen the app drawer button sits on. */
enum class SwipeDirection {
    LEFT,
    RIGHT,
}
