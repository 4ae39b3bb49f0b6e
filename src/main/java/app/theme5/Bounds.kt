package app.theme5

/** A theme element's box (x, y, width, height); the same class as [ThemeRect], as `Grid(Bounds(0f, 0f, 1f, 1f))` shows. */
typealias Bounds = ThemeRect
