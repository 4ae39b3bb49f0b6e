package app.launcher4

/**
 * Which display something is shown on.
 */
enum class DisplayTarget {
    CURRENT_DISPLAY,
    PRIMARY_DISPLAY,
}
