package app.launcher4

/**
 * Where focus is held on the home screen; stored by constant name.
 */
enum class FocusLockMode {
    Off,
    FollowWatchState,
    AlwaysTop,
    AlwaysBottom,
}
