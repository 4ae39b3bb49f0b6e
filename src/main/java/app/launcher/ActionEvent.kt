package app.launcher

/**
 * Which display an action opens on.
 */
enum class ActionEvent {
    CURRENT_DISPLAY,
    PRIMARY_DISPLAY,
}
