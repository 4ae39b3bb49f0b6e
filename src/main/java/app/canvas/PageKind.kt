package app.canvas

/**
 * What a home page shows.
 */
enum class PageKind {
    Apps,
    AppsAndWidgets,
    AppDrawer,
    Rss,
    Canvas,
}
