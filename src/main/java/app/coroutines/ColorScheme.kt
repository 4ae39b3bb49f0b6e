package app.coroutines

import androidx.lifecycle.ViewModel

/**
 * The home's widget view model as the compiled pager, tabs and widget lambdas name it; the build's
 * app.home.WidgetViewModel is it, so the Kotlin screens and the compiled calls hand on one instance.
 */
abstract class ColorScheme : ViewModel()
