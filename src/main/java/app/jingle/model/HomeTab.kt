package app.jingle.model

/**
 * The kind of content a home page shows. Pages store the constant's name, and the pager picks what
 * to draw by declaration order, so constants are neither renamed nor reordered.
 */
enum class HomeTab {
    APPS_TAB,
    APPS_AND_WIDGETS_TAB,
    APP_DRAWER_TAB,
    RSS_TAB,
    UNIFIED_CANVAS,
}
