package app.home

import android.content.Context
import app.coroutines.ColorScheme
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** The widget view model as Hilt builds it and the Kotlin screens name it; its members are ColorScheme's. */
@HiltViewModel
class WidgetViewModel @Inject constructor(
    @ApplicationContext context: Context,
) : ColorScheme(context)
