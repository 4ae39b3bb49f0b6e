package app.home.tasks

/**
 * Style of the badge a settings row may carry; a row without one passes null.
 */
enum class ActionStyle {
    Default
}
