package canvas.ui

/** What the canvas add menu can place; the home screen handles each by its ordinal. */
enum class CanvasAddOptionType {
    WIDGET,
    APP,
    LAST_PLAYED,
    ROM,
    ESDE_DISPLAY,
    RSS_LAUNCHER,
    RSS_MUSIC,
    FOLDER,
    PHOTO_CONTAINER,
}
