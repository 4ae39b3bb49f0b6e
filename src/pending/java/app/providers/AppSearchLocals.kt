package app.providers

import android.content.Context
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import app.launcher4.AppRepository
import app.launcher4.JingleLoader
import app.launcher4.NameStore

// The app search screen's stores (app/ui/AppSearchComposables.kt). Reading one with no provider
// throws, as the build's other locals do; the custom-icon store is optional (null: the app's own
// icon).

/** The apps' display preferences: the display preference manager's (ruling 10). */
val LocalAppRepository = LocalAppDisplayPreferenceManager

/** The custom-icon store that AppIconImage reads, when the program has one. */
val LocalIconSettings = staticCompositionLocalOf<JingleLoader?> { null }

/** The names the user gave apps (custom_app_names), as the apps' view model keeps them. */
val LocalNameStore = compositionLocalOf<NameStore> { error("No NameStore provided") }

val LocalSearchSettings = compositionLocalOf<SearchSettings> { error("No SearchSettings provided") }

/** The app search's layout (the vertical one unless switched) and whether its onboarding was shown. */
class SearchSettings(context: Context) {
    private val prefs = context.getSharedPreferences("app_search_settings", Context.MODE_PRIVATE)
    val horizontalLayout = mutableStateOf(prefs.getBoolean("horizontal_layout", false))
    val onboardingShown = mutableStateOf(prefs.getBoolean("onboarding_shown", false))

    fun toggleLayout() {
        horizontalLayout.value = !horizontalLayout.value
        prefs.edit().putBoolean("horizontal_layout", horizontalLayout.value).apply()
    }

    fun markOnboardingShown() {
        onboardingShown.value = true
        prefs.edit().putBoolean("onboarding_shown", true).apply()
    }
}
