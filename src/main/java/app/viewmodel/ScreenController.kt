package app.viewmodel

/**
 * The home's screen controller, as app/ui/AppsTab.kt names it: the pager's ToggleViewModel, which
 * the compiled page (LauncherPagerPage) hands to the apps tab in this parameter's place.
 */
typealias ScreenController = app.coroutines.ToggleViewModel
