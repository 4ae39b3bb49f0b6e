package app.options

import app.launcher4.DisplayTarget

/**
 * Per-app launch and presentation options.
 */
data class JarnAppOptions(
    /** Display this app launches to. */
    val display: DisplayTarget,
    /** Whether to ask for a display on launch. */
    val askOnLaunch: Boolean,
    /** Label shown instead of the app's own. */
    val customName: String?,
    /** Whether the device has a second display. */
    val hasSecondDisplay: Boolean,
    val pinned: Boolean,
    val hidden: Boolean,
)
