package app.launcher4

/**
 * How freely placed apps snap: not at all, to icon positions, or to the grid; stored by name.
 */
enum class DisplayMode {
    OFF,
    ICON,
    GRID,
}
