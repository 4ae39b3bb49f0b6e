package system

/*
 * The view models the canvas tab takes, under the names its source gives them. The home page hands
 * it its widget view model (whose AppWidgetHost places and deletes widgets), the media view model
 * (the now playing manager's title, position and duration) and its toggle view model.
 */
typealias WidgetHostManager = app.coroutines.ColorScheme
typealias MediaControlsViewModel = app.coroutines.SettingsViewModel
typealias WidgetPermissionHandler = app.coroutines.ToggleViewModel
