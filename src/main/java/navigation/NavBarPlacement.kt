package navigation

/** Where an activity places its navigation bar. */
enum class NavBarPlacement {
    BOTTOM,
}
