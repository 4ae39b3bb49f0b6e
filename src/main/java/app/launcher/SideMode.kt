package app.launcher

/** Which sides a setting applies to: the left only, both, or the right only. */
enum class SideMode {
    LEFT_ONLY,
    LEFT_RIGHT,
    RIGHT_ONLY,
}
