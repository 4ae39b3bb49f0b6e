package navigation

/** Where an activity places its content: the screen of [app.launcher2.SwapStateHolder]. */
typealias NavBarPlacement = app.launcher2.SwapStateHolder
